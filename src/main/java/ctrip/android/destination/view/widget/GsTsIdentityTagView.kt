/*
 * Shows an author tag as a single-line, centred, 10sp label whose text and background colours
 * depend on the tag style. updateData hides the view for a null tag or for any style other than 1
 * or 2. For those two styles it sets the text, picks a colour resource and a fixed ARGB background
 * string, and rebuilds the rounded background only when that string differs from the one last
 * applied.
 */
package ctrip.android.destination.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

import androidx.core.content.ContextCompat

import ctrip.android.destination.R
import ctrip.android.destination.library.base.setHidden
import ctrip.android.destination.view.story.entity.GsTripShootAuthorTag
import ctrip.android.destination.view.story.util.GSDisplayUtil

class GsTsIdentityTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr) {

    private val horizonPadding = GSDisplayUtil.dp2px(1.5f)
    private val verticalPadding = GSDisplayUtil.dp2px(3f)

    private val radius8 = GSDisplayUtil.dp2px(8f)
    private val radius1 = GSDisplayUtil.dp2px(1f)

    var backColor = ""

    init {
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.CENTER
        maxLines = 1
        // The 3dp value goes to left and right, and the 1.5dp value to top and bottom.
        setPadding(verticalPadding, horizonPadding, verticalPadding, horizonPadding)
        textSize = 10f
    }

    fun updateData(tag: GsTripShootAuthorTag?) {
        if (tag == null) {
            setHidden(true)
            return
        }
        if (tag.tagStyle == 1 || tag.tagStyle == 2) {
            setHidden(false)
            text = tag.tagName
            setTextColor(getTextColor(tag.tagStyle))
            val color = getBgColor(tag.tagStyle)
            // backColor caches the last applied string, so repeated updates with the same style
            // reuse the existing drawable instead of allocating a new one.
            if (color != backColor) {
                backColor = color
                background = createRectangleDrawable(color)
            }
        } else {
            setHidden(true)
        }
    }

    private fun getTextColor(type: Int): Int {
        return if (type == 1) {
            ContextCompat.getColor(context, R.color.gs_trip_share_f1972a)
        } else {
            ContextCompat.getColor(context, R.color.gs_trip_share_0086f6)
        }
    }

    private fun createRectangleDrawable(color: String): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(Color.parseColor(color))
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, giving
        // 8dp on top-left and bottom-right and 1dp on the other two corners.
        drawable.cornerRadii = floatArrayOf(radius8.toFloat(), radius8.toFloat(), radius1.toFloat(), radius1.toFloat(), radius8.toFloat(), radius8.toFloat(), radius1.toFloat(), radius1.toFloat())

        return drawable
    }

    private fun getBgColor(type: Int): String {
        return if (type == 1) "#14CC8408" else "#140086F6"
    }


}
