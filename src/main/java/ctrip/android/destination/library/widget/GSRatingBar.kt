/*
 * Draws five stars as paths and turns touches into a whole-star rating. onMeasure asks for one 24
 * dp square per star, and onDraw splits the inner width into five equal cells and fills the first
 * rating stars. onTouchEvent maps the finger's x through ratingAt and reports when a gesture
 * begins, finishes or is cancelled. Touch and code both assign through the rating setter, which
 * clamps the value and redraws.
 */
package ctrip.android.destination.library.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Five stars to rate by tapping or sliding across them: the rating is the number of stars up to
 * the finger. The listener hears when a slide starts, ends and is cancelled.
 */
class GSRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnRatingSliderChangeListener {
        fun onBeginRating(ratingBar: GSRatingBar, rating: Int)

        fun onCancelRating()

        fun onFinishRating(ratingBar: GSRatingBar, rating: Int)
    }

    private val stars = 5
    private val onPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xff, 0x95, 0x00) }
    private val offPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xdd, 0xdd, 0xdd) }
    /**
     * One path is reused for every star and reset each time, so drawing allocates nothing.
     */
    private val star = Path()
    private var listener: OnRatingSliderChangeListener? = null

    /** Stars on, 0 to 5. */
    var rating: Int = 0
        set(value) {
            // Out-of-range values are clamped, not rejected: 7 becomes 5 and -1 becomes 0.
            field = value.coerceIn(0, stars)
            invalidate()
        }

    fun setOnRatingSliderChangeListener(listener: OnRatingSliderChangeListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With density 3 a star is 72 px, so the wanted width is 360 plus padding. resolveSize
        // lets an exact or tighter parent spec win.
        val size = (24 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            resolveSize(size * stars + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(size + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val cell = (width - paddingLeft - paddingRight) / stars.toFloat()
        // The radius is 45% of the smaller of cell width and inner height, which leaves a gap
        // between neighbouring stars.
        val radius = min(cell, (height - paddingTop - paddingBottom).toFloat()) * 0.45f
        for (i in 0 until stars) {
            drawStar(canvas, paddingLeft + cell * (i + 0.5f), paddingTop + (height - paddingTop - paddingBottom) / 2f,
                radius, if (i < rating) onPaint else offPaint)
        }
    }

    private fun drawStar(canvas: Canvas, cx: Float, cy: Float, radius: Float, paint: Paint) {
        star.reset()
        // Ten points, 36° apart, alternate between the outer radius and 0.4 of it. The minus π/2
        // puts the first point straight up.
        for (point in 0 until 10) {
            val r = if (point % 2 == 0) radius else radius * 0.4f
            val angle = Math.PI / 5 * point - Math.PI / 2
            val x = cx + (r * cos(angle)).toFloat()
            val y = cy + (r * sin(angle)).toFloat()
            if (point == 0) star.moveTo(x, y) else star.lineTo(x, y)
        }
        star.close()
        canvas.drawPath(star, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar returns false, so the touch goes to views behind or above it.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling or paging parent from taking over a horizontal slide across
                // the stars.
                parent?.requestDisallowInterceptTouchEvent(true)
                rating = ratingAt(event.x)
                listener?.onBeginRating(this, rating)
            }
            // Moves only update the stars; the listener hears nothing until up or cancel.
            MotionEvent.ACTION_MOVE -> rating = ratingAt(event.x)
            MotionEvent.ACTION_UP -> {
                rating = ratingAt(event.x)
                listener?.onFinishRating(this, rating)
            }
            // Cancel leaves the rating wherever the slide had moved it.
            MotionEvent.ACTION_CANCEL -> listener?.onCancelRating()
        }
        return true
    }

    /** The stars up to x: a touch within a star turns it on, so the first star can always be chosen. */
    private fun ratingAt(x: Float): Int {
        val cell = (width - paddingLeft - paddingRight) / stars.toFloat()
        // Before layout the width is 0, so the current rating is kept rather than dividing by
        // zero.
        if (cell <= 0f) return rating
        // With 72 px cells and no padding, x 10 gives ceil(0.14)=1 and x 150 gives ceil(2.08)=3.
        // Touches left of the first star give 0 or less and become 1; past the end they become 5.
        return ceil((x - paddingLeft) / cell).toInt().coerceIn(1, stars)
    }
}
