/*
 * Static helpers that keep no state: whether a context can still host UI, fixed-scale decimal
 * text, and lenient whole-number parsing.
 */
package ctrip.android.destination.library.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Checks and conversions of plain values.
 */
object GSValueUtil {

    /** A context that can still show things: not null, and not an activity that is finishing or gone. */
    @JvmStatic
    fun isValid(context: Context?): Boolean {
        var base = context ?: return false
        // Unwraps wrapper layers until an Activity or a non-wrapper is reached, so a theme wrapper
        // around an activity is judged by that activity; a null base stops the walk at the last
        // wrapper.
        while (base is ContextWrapper && base !is Activity) {
            base = base.baseContext ?: break
        }
        // Non-activity contexts such as the application context always count as valid.
        return base !is Activity || !(base.isFinishing || base.isDestroyed)
    }

    /** The number with at most [scale] decimals, rounded half up, without trailing zeros: 1.25 and 1 give "1.3", 2.0 gives "2". */
    @JvmStatic
    fun formatDecimal(value: Double, scale: Int): String =
        BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /** The text as a whole number, 0 when it is none. */
    @JvmStatic
    fun toLong(value: String?): Long = value?.trim()?.toLongOrNull() ?: 0L
}
