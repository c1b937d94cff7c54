/*
 * Passes every touch event that this layout is asked to intercept to an optional outside callback.
 * It then returns ConstraintLayout's own decision, so watching the events leaves the intercept
 * result as it was.
 */
package ctrip.android.destination.view.mapforall.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 用于拦截手势事件的布局
 */
class GSAllMapConstrainLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var interceptTouchEventHandler: ((MotionEvent?) -> Unit)? = null
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The handler runs before the default check; if no handler is set, nothing extra happens.
        interceptTouchEventHandler?.invoke(ev)
        return super.onInterceptTouchEvent(ev)
    }

    fun setOnInterceptTouchEventHandler(onInterceptTouchEventHandler: (MotionEvent?) -> Unit){
        this.interceptTouchEventHandler = onInterceptTouchEventHandler
    }

}
