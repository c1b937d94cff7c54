/*
 * Draws a rounded progress bar whose ends are semicircles with radius equal to half the view
 * height. onMeasure and onSizeChanged store the size, and setProgress stores the percentage and
 * style. onDraw clips to a white pill-shaped track and fills it up to the given percentage, either
 * solid grey or with a horizontal gradient. The gradient depends on the width, so updateShader
 * runs again when the size changes.
 */
package ctrip.android.destination.view.story.v2.waterflow.cardview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class GsTsCardVoteProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var vHeight = 0
    private var vWidth = 0
    /**
     * Half the view height; it is the radius of both end caps and of the leading cap of the fill.
     */
    private var circleRadius = 0
    private val bgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bgPath: Path = Path()
    private val progressPath: Path = Path()

    /**
     * Used as a percentage of vWidth; values outside 0–100 are not clamped.
     */
    private var progress = 0f // 进度 0-100
    private var shader: LinearGradient? = null
    private var style = 0
    private val grey: Int = Color.parseColor("#EEF1F6")
    private val startColor: Int = Color.parseColor("#1A2DCCC1")
    private val endColor: Int = Color.parseColor("#1A0086F6")

    companion object {
        const val STYLE_BLUE = 1
        const val STYLE_GREY = 2
    }


    init {
        bgPaint.style = Paint.Style.FILL_AND_STROKE
        bgPaint.color = Color.WHITE
        progressPaint.style = Paint.Style.FILL_AND_STROKE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredHeight = measuredHeight
        val measuredWidth = measuredWidth
        this.vHeight = measuredHeight
        this.vWidth = measuredWidth
        circleRadius = vHeight / 2
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Filled length in pixels, e.g. a 200 px width at 30 gives 60.
        val progressWidth = vWidth * progress / 100

        bgPath.reset()
        // The track is a circle at each end joined by a rectangle; clipping to this shape keeps
        // the square-ended fill inside the rounded outline.
        bgPath.addCircle(
            circleRadius.toFloat(),
            circleRadius.toFloat(),
            circleRadius.toFloat(),
            Path.Direction.CW
        )
        bgPath.addCircle(
            (vWidth - circleRadius).toFloat(),
            circleRadius.toFloat(),
            circleRadius.toFloat(),
            Path.Direction.CW
        )
        bgPath.addRect(
            circleRadius.toFloat(),
            0f,
            (vWidth - circleRadius).toFloat(),
            vHeight.toFloat(),
            Path.Direction.CW
        )
        bgPath.close()

        canvas?.clipPath(bgPath)
        canvas?.drawPath(bgPath, bgPaint)


        progressPath.reset()
        // reset() clears the previous shader or color, so grey and gradient settings do not carry
        // over between draws.
        progressPaint.reset()
        if (style == STYLE_GREY) {
            progressPaint.color = grey
        } else {
            // Every style other than grey uses the stored gradient, which updateShader rebuilds
            // only for STYLE_BLUE.
            progressPaint.setShader(shader)
        }
        // The cap is centred one radius back from progressWidth, so the fill ends exactly at
        // progressWidth; with a 20 px height and a 60 px fill it is centred at 50 and the
        // rectangle covers 0–50. Below one height only the cap is drawn, and its part left of zero
        // is clipped.
        if (progressWidth < vHeight) {
            progressPath.addCircle(
                progressWidth - circleRadius,
                circleRadius.toFloat(),
                circleRadius.toFloat(),
                Path.Direction.CW
            )
        } else {
            progressPath.addCircle(
                progressWidth - circleRadius,
                circleRadius.toFloat(),
                circleRadius.toFloat(),
                Path.Direction.CW
            )
            progressPath.addRect(
                0f,
                0f,
                progressWidth - circleRadius,
                vHeight.toFloat(),
                Path.Direction.CW
            )
        }
        canvas?.drawPath(progressPath, progressPaint)
    }


    /**
     * Calling this before layout is harmless: the gradient is built with a zero width here and
     * rebuilt when onSizeChanged runs.
     */
    fun setProgress(progress: Float, style: Int) {
        this.progress = progress
        this.style = style
        updateShader()
        invalidate() // 触发重绘
    }

    private fun updateShader() {
        if (style == STYLE_BLUE) {
            val progressWidth = vWidth * progress / 100
            // The gradient runs from x=0 to the end of the fill, so the whole color range spans
            // the filled part; CLAMP keeps the end color beyond it.
            shader = LinearGradient(
                0f,
                this.vHeight.toFloat(),
                progressWidth,
                this.vHeight.toFloat(),
                startColor,
                endColor,
                Shader.TileMode.CLAMP
            )
        }
    }

    /**
     * Takes the size from measuredWidth and measuredHeight rather than w and h, then rebuilds the
     * gradient for the new width.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val measuredHeight = measuredHeight
        val measuredWidth = measuredWidth
        this.vHeight = measuredHeight
        this.vWidth = measuredWidth
        circleRadius = vHeight / 2
        updateShader()
    }
}
