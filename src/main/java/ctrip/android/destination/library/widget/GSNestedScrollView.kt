/*
 * A NestedScrollView that can have scrolling turned off and lets one caller observe every
 * intercept check. Each intercept call first reports the event to the handler, then decides based
 * on enableScroll.
 */
package ctrip.android.destination.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

/**
 * <p>
 *     滚动控件
 * </p>
 */
class GSNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    /**
     * Holds at most one observer; setting a new one replaces the old, and null means events go
     * unobserved.
     */
    private var interceptTouchEventHandler: ((event: MotionEvent?) -> Unit)? = null
    // 是否允许滚动，默认支持
    var enableScroll: Boolean = true
    fun setOnInterceptTouchEventHandler(onInterceptTouchEventHandler: (event: MotionEvent?) -> Unit) {
        this.interceptTouchEventHandler = onInterceptTouchEventHandler
    }

    /**
     * The handler sees every event, even while scrolling is off.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        interceptTouchEventHandler?.invoke(ev)
        return if (enableScroll) {
            super.onInterceptTouchEvent(ev)
        } else {
            // Here enableScroll is false, so the view never intercepts, and touches stay with its
            // children.
            enableScroll
        }
    }
}
