/*
 * A LinearLayout that lets an outside callback see each touch event at the intercept stage without
 * changing how the layout intercepts.
 */
package ctrip.android.destination.view.mapforall.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * LinearLayout that passes every intercepted touch event to an optional handler.
 */
class GSAllMapLinearLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private var onInterceptTouchEventHandler: ((MotionEvent?) -> Unit)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The handler only observes: nothing it does changes the return value, so interception
        // behaves as if no handler were set.
        onInterceptTouchEventHandler?.invoke(ev)
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Only one handler is kept, and a later call replaces the earlier one.
     */
    fun setOnInterceptTouchEventHandler(onInterceptTouchEventHandler: (MotionEvent?) -> Unit) {
        this.onInterceptTouchEventHandler = onInterceptTouchEventHandler
    }
}
