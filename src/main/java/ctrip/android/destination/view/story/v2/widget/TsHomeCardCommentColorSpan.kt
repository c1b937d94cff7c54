/*
 * Draws a run of text as a badge, with a filled rounded rectangle or a drawable behind it and the
 * text centred in a fixed-height box. Spans come only from the nested Builder, which copies
 * colours, drawable and padding into a new instance. getSize measures the text and stores the
 * badge width in bgWidth, which draw then reads, so draw depends on getSize having run for the
 * same text.
 */
package ctrip.android.destination.view.story.v2.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.view.story.util.GSDisplayUtil

class TsHomeCardCommentColorSpan private constructor(): ReplacementSpan(){

    private var bgColor:Int = 0

    private var textColor:Int = Color.WHITE

    private var drawableBg:Drawable? = null

    private var bgWidth:Float = 0f
    /**
     * Fixed box height and text size; the Builder cannot change them.
     */
    private var bgHeight:Int = GSDisplayUtil.dp2px(12f)

    private var textSize:Int = GSDisplayUtil.sp2px(10f)

    private var paddingLeft:Int = 0
    private var paddingRight:Int = 0


    /**
     * Width uses the caller's paint, not textSize: text measuring 40px with padding 6 and 6 gives
     * 52.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val subText:String = text.subSequence(start, end).toString()
        bgWidth = paint.measureText(subText) + paddingLeft  + paddingRight
        return bgWidth.toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Read before textSize changes below, so these metrics match the paint's incoming size.
        val paintfmi: Paint.FontMetrics = paint.fontMetrics
        val h = bgHeight
        // (h - h) / 2 is zero, so the box top is the baseline plus ascent.
        val d = y + paintfmi.ascent + (h - h) / 2
        val rectF = RectF(x, d, x + bgWidth, d + h)
        // A drawable, when set, replaces the bgColor rectangle.
        if (drawableBg != null){
            drawableBg?.bounds = Rect(rectF.left.toInt(),rectF.top.toInt(),rectF.right.toInt(),rectF.bottom.toInt())
            drawableBg?.draw(canvas)
        }else {
            paint.color = bgColor
            canvas.drawRoundRect(rectF,GSDisplayUtil.dp2px(7f).toFloat(),GSDisplayUtil.dp2px(7f).toFloat(),paint)
        }
        // Changes size, colour and alignment on the caller's paint object.
        paint.textSize = textSize.toFloat()
        paint.color = textColor
        paint.textAlign = Paint.Align.CENTER
        val fontHeight: Float = paintfmi.bottom - paintfmi.top

        // With h 24px, metrics top -11 and bottom 3, fontHeight is 14 and yPos is d + 5 + 11 = d +
        // 16.
        val subSequence = text.subSequence(start, end)
        // centre the text vertically inside the background box
        val yPos: Float = d + (h - fontHeight) / 2 - paintfmi.top
        // CENTER alignment makes x + bgWidth / 2 the text's horizontal centre.
        canvas.drawText(subSequence.toString(), x + bgWidth / 2, yPos, paint)
        GSLogUtil.d("carrey==>", "$h - $h - $fontHeight")
        GSLogUtil.d("carrey==>", "start:$start - end:$end - x:$x -y:$y - top:$top - bottom:$bottom")
    }

    class Builder(){
        private var bgColor:Int = 0

        private var textColor:Int = Color.WHITE

        private var drawableBg:Drawable? = null

        private var paddingLeft:Int = 0
        private var paddingRight:Int = 0


        fun setPaddingLeft(left:Int): Builder{
            this.paddingLeft = left
            return this;
        }

        fun setPaddingRight(right:Int): Builder{
            this.paddingRight = right
            return this;
        }

        fun setTextColor(color:Int): Builder{
            this.textColor = color
            return this;
        }

        fun setBgColor(color:Int): Builder {
            this.bgColor = color
            return this;
        }

        fun setDrawableBg(bg: Drawable): Builder {
            this.drawableBg = bg
            return this;
        }


        /**
         * Unset values keep the defaults above: bgColor 0, white text, no drawable, no padding.
         */
        fun build(): TsHomeCardCommentColorSpan {
            val span = TsHomeCardCommentColorSpan()
            span.bgColor = bgColor
            span.drawableBg = drawableBg
            span.textColor = textColor
            span.paddingLeft = paddingLeft
            span.paddingRight = paddingRight
            return span
        }

    }

}
