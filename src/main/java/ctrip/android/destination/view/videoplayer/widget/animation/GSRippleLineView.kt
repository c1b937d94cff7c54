/*
 * Draws a horizontal bar that grows out from the centre and fades. A ValueAnimator writes its
 * value, from 0 to 1, into fraction and invalidates on every frame. start restarts the run from
 * zero, and detaching from the window cancels it.
 */
package ctrip.android.destination.view.videoplayer.widget.animation

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A line that ripples out from its middle towards both ends and fades as it goes, three times
 * over each time [start] is called: it draws the eye to the card pocket beside it.
 */
class GSRippleLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    /** How far the ripple has run, 0 to 1; nothing is drawn before the first start. */
    private var fraction = -1f

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000L
        // A repeatCount of 2 gives three runs of 1000 ms each, 3 s in all.
        repeatCount = 2
        addUpdateListener {
            fraction = it.animatedValue as Float
            invalidate()
        }
    }

    fun start() {
        animator.cancel()
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Once the animator has stopped, the next redraw draws nothing.
        if (fraction < 0f || !animator.isRunning) return
        // For example, at width 200 and fraction 0.25 the half-length is 25, so the line spans 75
        // to 125 with alpha 191 (255 × 0.75, truncated).
        val half = width / 2f * fraction
        paint.alpha = (255 * (1f - fraction)).toInt()
        // The stroke is as thick as the view is tall, so the line fills the view's height.
        paint.strokeWidth = height.toFloat()
        canvas.drawLine(width / 2f - half, height / 2f, width / 2f + half, height / 2f, paint)
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
