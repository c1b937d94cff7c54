/*
 * Every call reads the app context afresh and its current display metrics, so values follow
 * configuration changes such as rotation. dp and px conversions scale by metrics.density. Bar
 * heights come from the platform's own dimen resources, and are 0 when the resource is absent.
 */
package ctrip.android.destination.library.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.util.DisplayMetrics
import android.view.WindowManager
import ctrip.android.basebusiness.env.Env
import ctrip.foundation.FoundationContextHolder
import kotlin.math.roundToInt

/**
 * Screen sizes, unit conversion and a few system actions, for the app's context.
 */
object GSSystemUtil {

    private val context: Context
        get() = FoundationContextHolder.getContext()

    private val metrics: DisplayMetrics
        get() = context.resources.displayMetrics

    @JvmStatic
    fun getScreenWidth(): Int = metrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = metrics.heightPixels

    /** The whole display, bars included. */
    @JvmStatic
    fun getScreenRealHeight(): Int {
        val real = DisplayMetrics()
        // Without a WindowManager, the height from the display metrics is returned instead.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return getScreenHeight()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealMetrics(real)
        return real.heightPixels
    }

    @JvmStatic
    fun getStatusBarHeight(): Int = systemDimen("status_bar_height")

    @JvmStatic
    fun getNavigationBarHeight(): Int = systemDimen("navigation_bar_height")

    @JvmStatic
    fun getScreenContentHeightExcludeStatusAndNavigationBar(): Int =
        getScreenRealHeight() - getStatusBarHeight() - getNavigationBarHeight()

    private fun systemDimen(name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        // getIdentifier returns 0 when no such resource exists, which gives a size of 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * e.g. density 2.75 turns 16dp into 44px.
     */
    @JvmStatic
    fun getPxFromDp(dp: Float): Float = dp * metrics.density

    /** As getPxFromDp, in whole pixels, and at least one for any size above zero. */
    @JvmStatic
    fun getPxFromDp2(dp: Float): Float {
        val px = getPxFromDp(dp)
        // e.g. density 1.5: 0.5dp is 0.75px and becomes 1; 3dp is 4.5px and rounds to 5; 0 stays
        // 0.
        return if (px > 0 && px < 1) 1f else px.roundToInt().toFloat()
    }

    /**
     * The pixel count is an Int, so the result is exact only up to float precision.
     */
    @JvmStatic
    fun getDpFromPx(px: Int): Float = px / metrics.density

    /** Opens the dialler with the number filled in. */
    @JvmStatic
    fun dialPhone(context: Context, number: String) {
        // Encoding the number keeps characters such as '#' from cutting the tel: URI short.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number)))
        // Starting an activity from a context that is not an activity requires a new task.
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /** A developer's build: the app is debuggable. */
    @JvmStatic
    fun isAppOnDEVEnvironment(): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** The app talks to the test servers. */
    @JvmStatic
    fun isAppOnTestEnvironment(): Boolean = Env.isTestEnv()
}
