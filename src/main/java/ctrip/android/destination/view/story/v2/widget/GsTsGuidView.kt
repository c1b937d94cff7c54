/*
 * Shows a one-time message bubble just below a target view, centred on it horizontally, inside
 * this full-size overlay. showGuide sets the text and makes the overlay visible. It then waits one
 * layout pass to place the container from the target's screen position. Placement is dropped if
 * the bubble would come within 16dp of either screen edge. A shown bubble hides itself after 3
 * seconds or on any tap, and reports its text to callBack.
 */
package ctrip.android.destination.view.story.v2.widget



import ctrip.android.destination.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ctrip.android.destination.library.base.setHidden
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.foundation.util.threadUtils.ThreadUtils

class GsTsGuidView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val messageView: TextView
    private val container: View

    /**
     * Only ever set to true in this class, so every call after the first returns early, even after
     * the guide has hidden.
     */
    private var isShow = false
    var callBack: TraceCallBack? = null
    /**
     * Kept as a field so the click listener can remove this exact instance from the main handler.
     */
    private val runnable: () -> Unit = {
        this@GsTsGuidView.setHidden(true)
    }

    init {
        inflate(context, R.layout.a_res_0x7f0d1261, this)
        // A tap anywhere on the overlay hides it and cancels the pending 3-second auto-hide.
        setOnClickListener {
            this.setHidden(true)
            ThreadUtils.getMainHandler().removeCallbacks(runnable)
        }
        container = findViewById(R.id.gs_ts_guide_container)
        messageView = findViewById(R.id.gs_ts_guide_message)
    }

    fun showGuide(targetView: View, message: String?){
        if(isShow){
            return
        }
        isShow = true
        messageView.text = message
        this.setHidden(false)
        // Deferred until after layout, so the target's measured size and screen location are
        // current.
        post{
            val location = IntArray(2)
            targetView.getLocationOnScreen(location)
            val targetTop = location[1]
            val viewHeight = targetView.measuredHeight
            val viewWidth = targetView.measuredWidth

            val top = targetTop + viewHeight - GSSystemUtil.getPxFromDp(4f)
            // Passing 0 for both specs means UNSPECIFIED, which yields the container's natural
            // width before it is placed.
            container.measure(0,0)
            val conWidth = container.measuredWidth
            // Example: a target at x=100 with width 200 and a container width of 120 gives left =
            // 100 + (200 - 120) / 2 = 140.
            val left = location[0] + ((viewWidth - conWidth) / 2)
            // Hide the guide when it would come closer than 16dp to either screen edge
            val range = GSSystemUtil.getPxFromDp(16f)
            if(left - range < 0){
                this.setHidden(true)
                return@post
            }
            if(GSSystemUtil.getScreenWidth() - left - conWidth < range){
                this.setHidden(true)
                return@post
            }
            val lp = container.layoutParams as LayoutParams
            lp.leftMargin = left
            lp.topMargin = top.toInt()
            container.layoutParams = lp
            // Exposure is reported only when the bubble is actually placed, not when either edge
            // check hides it.
            ThreadUtils.getMainHandler().postDelayed(runnable, 3000)
            callBack?.exposeView(message)
        }
    }

    interface TraceCallBack{
        fun exposeView(content: String?)
    }
}
