/*
 * Thin objects that forward to the module's utils under the names content pages call.
 * DensityUtils.dp2px, dip2px and DimenUtil.dpToPx all return the same getPxFromDp result. They
 * hold no state; logging goes through GSLogUtil, so nothing prints while its debug flag is off.
 */
package ctrip.android.destination.content.base.utils

import android.content.Context
import android.view.View
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.library.utils.GSValueUtil

// The content pages' small helpers, over the module's own log, size and value helpers.

object ContentUtil {
    /**
     * The tag logError uses; Logger takes the caller's tag instead.
     */
    private const val TAG = "gs_content"

    /** A content page opened: its logs are kept while it is open. */
    @JvmStatic
    fun onPageEnter() = GSLogUtil.openPage()

    /**
     * Writes "closePage" at debug level under GSLogUtil's own tag, not this file's TAG.
     */
    @JvmStatic
    fun onPageExit() = GSLogUtil.closePage()

    @JvmStatic
    fun logError(message: String?) = GSLogUtil.e(TAG, message)
}

object Logger {
    @JvmStatic
    fun info(tag: String?, message: String?) = GSLogUtil.i(tag, message)

    @JvmStatic
    fun error(tag: String?, message: String?) = GSLogUtil.e(tag, message)

    @JvmStatic
    fun error(tag: String?, message: String?, t: Throwable?) = GSLogUtil.e(tag, message, t)
}

object ContextChecker {
    /** A context that can still show things. */
    @JvmStatic
    fun isValid(context: Context?): Boolean = GSValueUtil.isValid(context)
}

object DensityUtils {
    @JvmStatic
    fun dp2px(dp: Float): Float = GSSystemUtil.getPxFromDp(dp)

    /**
     * Same result as dp2px; both names are kept for callers.
     */
    @JvmStatic
    fun dip2px(dp: Float): Float = GSSystemUtil.getPxFromDp(dp)
}

object DimenUtil {
    @JvmStatic
    fun dpToPx(dp: Float): Float = GSSystemUtil.getPxFromDp(dp)
}

object ViewAnimUtil {
    /** Fades the views in (VISIBLE) or out (any other visibility, set when the fade ends). */
    @JvmStatic
    fun animateVisibility(visibility: Int, duration: Long, vararg views: View?) {
        for (view in views) {
            view ?: continue
            // Cancelling first stops an earlier fade-out before its end action runs, so a view
            // being shown again is not hidden afterwards.
            view.animate().cancel()
            if (visibility == View.VISIBLE) {
                if (view.visibility != View.VISIBLE) {
                    // Only a view that was not visible restarts from transparent; a visible one
                    // fades up from its current alpha.
                    view.alpha = 0f
                    view.visibility = View.VISIBLE
                }
                // Sets no end action, so no earlier hide step is attached to this fade-in.
                view.animate().alpha(1f).setDuration(duration).withEndAction(null)
            } else {
                // Visibility changes only once the fade has ended normally. Alpha is reset to 1 so
                // that a view later made visible by other code appears opaque.
                view.animate().alpha(0f).setDuration(duration).withEndAction {
                    view.visibility = visibility
                    view.alpha = 1f
                }
            }
        }
    }
}
