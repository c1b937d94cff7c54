/*
 * Small view helpers: a time-based double-click check shared by all callers, an alpha fade of
 * several views to a visibility, and a PopupWindow drop-down that on API 24 and later sets its
 * height to the screen space below the anchor. A posted TouchDelegate also widens a view's tap
 * area.
 */
package ctrip.android.destination.library.utils

import android.graphics.Rect
import android.os.Build
import android.view.TouchDelegate
import android.view.View
import android.view.ViewConfiguration
import android.widget.PopupWindow

import ctrip.android.destination.library.base.animateAlphaToVisibility
import kotlin.math.abs

object GSViewUtil {
    private val className: String = GSViewUtil::class.java.simpleName
    /**
     * One timestamp for every caller, written on each isDoubleClicked call whether it returns true
     * or not. The subtraction reads it before interval.also overwrites it, so the check compares
     * with the previous call: last 1000 ms, now 1200 ms, interval 300 gives 200 <= 300, true. The
     * first call compares with 0 and returns false.
     */
    @Volatile
    private var lastClickTime: Long = 0

    /**
     * @param interval
     * @return 两次的点击间隔不大于指定的点击间隔，则为true，否则为false。
     */
    @JvmStatic
    @JvmOverloads
    fun isDoubleClicked(interval: Int = ViewConfiguration.getDoubleTapTimeout()) =
        System.currentTimeMillis() - lastClickTime <= interval.also { lastClickTime = System.currentTimeMillis() }

    @JvmStatic
    fun animateAlphaToVisibility(visibility: Int /* View.VISIBLE,View.GONE */, duration: Long = 300, vararg views: View?) {
        for(view in views) {
            // Null entries in views are skipped.
            view?.animateAlphaToVisibility(visibility, duration)
        }
    }
    /** 解决PopupWindow高度不设置的情况下，不能适配的问题 */
    @JvmStatic
    fun adapterApiV24ForShowAsDropDown(window: PopupWindow?, parent: View?, offsetX: Int, offsetY: Int, gravity: Int) {
        if (window == null) {
            return
        }
        if (parent == null) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val rect = Rect()
            parent.getGlobalVisibleRect(rect)
            // Space from the anchor's visible bottom to the screen bottom, plus the size of
            // offsetY: screen 2000, bottom 500, offsetY -20 gives 1520.
            val h: Int= parent.resources.displayMetrics.heightPixels - rect.bottom + abs(offsetY)
            window.height = h
        }

        window.showAsDropDown(parent, offsetX, offsetY, gravity)
    }
    /* 扩大点击区域 */
    @JvmStatic
    fun expandClickRange(view: View?, expandSize: Int) {
        if(view != null && view.parent != null && view.parent is View) {
            val parentView = view.parent as View
            // Posted so the hit rect is read after the parent's pending layout. The rect then
            // grows only leftward and downward: (10,10,50,50) with 8 becomes (2,10,50,58). A
            // parent holds one TouchDelegate, so a later call for a sibling replaces this one.
            parentView.post(Runnable {
                val pt = Rect()
                view.setEnabled(true)
                view.getHitRect(pt)
                pt.bottom += expandSize
                pt.left -= expandSize
                val td: TouchDelegate = TouchDelegate(pt, view)
                parentView.touchDelegate = td
            })
        }
    }
}
