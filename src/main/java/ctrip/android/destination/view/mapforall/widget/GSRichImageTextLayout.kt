/*
 * Lays out two children, a TextView and a LinearLayout block, so that the block sits right after
 * the end of the text's last line. onMeasure measures both and then calls measureTextLayout, which
 * records the top and right edge of the last line; onLayout later places the block at that point.
 * If text and block fit on one row, the mode is fit. Otherwise the text is cut one character at a
 * time to at most two lines with room for the block, and the block's first TextView shows the
 * first removed character plus an ellipsis. The view rewrites its own child's text, so each
 * measure pass first puts the full text back.
 */
package ctrip.android.destination.view.mapforall.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import ctrip.android.destination.library.base.toPxFromDp2
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.view.util.GSStringUtil

class GSRichImageTextLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Set by onMeasure to modeFit or modeTruncate and read by onLayout to position the children;
     * while it is 0, onLayout places nothing.
     */
    private var layoutMode = 0

    /**
     * Top in pixels of the text's last line, from measureTextLayout; the fallback branch sets it
     * to the text's height so the block moves to a new row.
     */
    private var lastLineTop = 0

    /**
     * Right edge of the last line, which onLayout uses as the block's left coordinate; the cut
     * loop lowers it by one average character width for each removed character.
     */
    private var lastLineRight = 0f

    private val modeFit = 1

    private val modeTruncate = 2

    private val modeStack = 3

    /**
     * Line count from the latest measureTextLayout run; truncation is tried only when it is above
     * 1.
     */
    private var lineCount = 1

    /** The text and the block's first text as given, kept while the text is shown cut to cutText. */
    private var fullText: CharSequence = ""

    private var blockText: CharSequence? = null

    /**
     * The cut string last put into the text; comparing it with the current text separates this
     * view's own cut from new text set by a caller.
     */
    private var cutText: String? = null

    /**
     * With parent 300 px, text 200 and block 80, the total of 280 fits and the mode is fit; a
     * wider total goes to truncation or the fallback.
     */
    @SuppressLint("SetTextI18n")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val childCount = childCount
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)

        if (childCount != 2) {
            GSLogUtil.e("GSRichImageTextLayout", "child count must is 2")
        }

        val mainText = getChildAt(0) as? TextView ?: run {
            GSLogUtil.e("GSRichImageTextLayout", " first child view not a TextView")
            return
        }

        val richTextLayout = getChildAt(1) as? LinearLayout ?: run {
            GSLogUtil.e("GSRichImageTextLayout", " second child view not a TextView")
            return
        }

        val bugeti = richTextLayout.getChildAt(0) as? TextView
        // A text this layout cut in an earlier pass is put back whole, so each pass measures the
        // text as given.
        if (cutText != null && cutText == mainText.text.toString()) {
            mainText.text = fullText
            bugeti?.text = blockText
        }
        val oldText = mainText.text
        fullText = oldText
        blockText = bugeti?.text
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Uses the width from the current measure pass, so lastLineTop and lastLineRight reflect
        // the incoming spec.
        measureTextLayout(oldText, mainText.measuredWidth, mainText.paint)
        // 满足舍一法方式
        if (mainText.measuredWidth + richTextLayout.measuredWidth <= parentWidth) {
            setMeasuredDimension(mainText.measuredWidth + richTextLayout.measuredWidth, mainText.measuredHeight.coerceAtLeast(richTextLayout.measuredHeight))
            layoutMode = modeFit
            return
        }

        GSLogUtil.e("GSRichImageTextLayout", " onMeasure1 $lastLineRight ${richTextLayout.measuredWidth} $parentWidth")

        // 满足截断方式
        val mainTextWidth22 = GSStringUtil.getTextWidthV2(22.toPxFromDp2().toFloat(), mainText.text.toString(), mainText.paint)
        // Average width of one character at that size, used to estimate how much room each removed
        // character frees.
        val perChatLength = mainTextWidth22 / mainText.text.length

        // Cutting runs only on multi-line text when the block misses the last line, the text
        // exceeds two lines, or text plus block exceed two rows.
        if ((lastLineRight + richTextLayout.measuredWidth > parentWidth || mainText.lineCount > 2 || mainTextWidth22 + richTextLayout.measuredWidth > parentWidth * 2) && lineCount > 1) {

            // 正文超过 2 行时，逐字截短，直到不超过 2 行
            if (mainText.lineCount > 2) {

                val mainTextStr = mainText.text.toString()

                GSLogUtil.e("GSRichImageTextLayout", "mainText.lineCount > ${mainText.lineCount}")

                for (i in 0 until mainTextStr.length - 1) {

                    // Drops one more trailing character per iteration and stops before fewer than
                    // 3 characters remain.
                    val endIndex = mainTextStr.length - i - 1

                    if (endIndex < 3) {
                        break
                    }

                    mainText.text = mainTextStr.substring(0, endIndex)
                    measureTextLayout(mainText.text, mainText.measuredWidth, mainText.paint)

                    if (mainText.lineCount <= 2) {
                        break
                    }
                }
            }

            // 逐字裁剪，直到末行能放下右侧内容且总宽度不超过两行
            var cut = 0
            val string = mainText.text.toString()
            val length = string.length
            for (i in 0 until length - 1) {
                if (string.length <= 1) {break}
                // Example: parent 300, block 80, last line right 260, character width 20; 340 and
                // then 320 exceed 300, so two characters are cut and 220 + 80 fits, provided the
                // two-row check also passes.
                if (lastLineRight + richTextLayout.measuredWidth <= parentWidth && (length - cut - 2) * perChatLength + richTextLayout.measuredWidth <= parentWidth * 2) {
                    break
                }
                ++cut
                lastLineRight -= perChatLength
                GSLogUtil.e("GSRichImageTextLayout", "$lastLineRight ${richTextLayout.measuredWidth}")
            }

            GSLogUtil.e("GSRichImageTextLayout", "cutLength > $cut")
            val mainTextIndex = length - cut

            if (cut > 0) {
                // The first dropped character moves into the block, ahead of the ellipsis.
                bugeti?.text = "${string.substring(mainTextIndex, mainTextIndex + 1)}···"
            } else {
                bugeti?.text = "···"
            }

            cutText = string.substring(0, mainTextIndex)
            mainText.text = cutText
            setMeasuredDimension(mainText.measuredWidth, mainText.measuredHeight.coerceAtLeast(richTextLayout.measuredHeight + lastLineTop))
            layoutMode = modeTruncate
            return
        }

        // 兜底预处理逻辑
        if (lastLineTop == 0 || mainText.measuredHeight == richTextLayout.measuredHeight) {
            lastLineTop = mainText.measuredHeight
            lastLineRight = 0f
        }

        setMeasuredDimension(mainText.measuredWidth, mainText.measuredHeight.coerceAtLeast(lastLineTop + richTextLayout.measuredHeight))
        layoutMode = modeTruncate
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        when (layoutMode) {
            modeFit, modeTruncate -> {
                val mainText = getChildAt(0) as TextView
                val richText = getChildAt(1)

                mainText.layout(0, 0, mainText.measuredWidth, mainText.measuredHeight)

                val l1 = lastLineRight.toInt()
                var t1 = lastLineTop
                val bottom = mainText.bottom - mainText.paddingBottom - lastLineTop

                // A block shorter than the space below lastLineTop is centred in it and then moved
                // down to at least that space's height. Example: lastLineTop 0, text bottom 100,
                // block 30 gives 35, which becomes 100.
                if (richText.measuredHeight < bottom) {
                    t1 += ((bottom - richText.measuredHeight) / 2)
                    if (t1 < bottom) {
                        t1 = bottom
                    }
                }

                val r1 = l1 + richText.measuredWidth
                val b1 = t1 + richText.measuredHeight

                richText.layout(l1, t1, r1, b1)
            }
            // Block goes under the text at the left edge.
            modeStack -> {
                val mainText = getChildAt(0)
                val richText = getChildAt(1)

                mainText.layout(0, 0, mainText.measuredWidth, mainText.measuredHeight)

                val l1 = 0
                val t1 = mainText.measuredHeight
                val r1 = l1 + richText.measuredWidth
                val b1 = t1 + richText.measuredHeight

                richText.layout(l1, t1, r1, b1)
            }
        }
    }

    /**
     * Lays the text out at the given width without touching the TextView and stores the line
     * count, the last line's top and its right edge.
     */
    @Suppress("DEPRECATION")
    private fun measureTextLayout(text: CharSequence, width: Int, paint: TextPaint) {
        val staticLayout = StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)

        lineCount = staticLayout.lineCount
        lastLineTop = staticLayout.getLineTop(lineCount - 1)
        lastLineRight = staticLayout.getLineRight(lineCount - 1)
    }
}
