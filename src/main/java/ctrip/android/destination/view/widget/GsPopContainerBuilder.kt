/*
 * Wraps one focusable PopupWindow around a given view and shows it as a drop-down under an anchor.
 * The constructor builds the window. The fluent anchorAt and offset calls store where it goes, and
 * a show call reads those stored values, so they must be set before showing. A second show while
 * the window is visible only refreshes it. The auto-dismiss variant schedules the hide on the
 * calling thread's Looper.
 */
package ctrip.android.destination.view.widget

import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

open class GsPopContainerBuilder @JvmOverloads constructor(popView: View, fillWidth: Boolean = false, fillHeight: Boolean = false) {

    private var mPopupWindow: PopupWindow? = null
    private var anchorView: View? = null
    private var offsetX: Int = 0
    private var offsetY: Int = 0


    init {
        initView(popView,fillWidth,fillHeight)
    }

    private fun initView(popView: View, fillWidth: Boolean, fillHeight: Boolean) {
        // Each fill flag picks MATCH_PARENT over WRAP_CONTENT for that axis; the final true makes
        // the window focusable.
        mPopupWindow = PopupWindow(popView, if (fillWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                 if (fillHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mPopupWindow?.contentView = popView
        mPopupWindow?.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        mPopupWindow?.isOutsideTouchable = true
    }

    fun anchorAt(anchorView: View): GsPopContainerBuilder {
        this.anchorView = anchorView
        return this
    }

    fun offset(offsetX: Int, offsetY: Int): GsPopContainerBuilder {
        this.offsetX = offsetX
        this.offsetY = offsetY
        return this
    }


    fun showAsDropDownAutoDismiss(delayMills: Long) {
        showAsDropDown()
        Handler().postDelayed(Runnable { dismissPop() }, delayMills)
    }

    fun showAsDropDown(): PopupWindow? {
        return showAsDropDown(Gravity.BOTTOM)
    }

    fun showAsDropDown(gravity: Int): PopupWindow? {
        // When the window is already visible, anchor, offset and gravity are not reapplied; only
        // update() runs.
        if (mPopupWindow != null && mPopupWindow!!.isShowing) {
            mPopupWindow?.isOutsideTouchable = true
            mPopupWindow?.update()
        } else {
            mPopupWindow?.showAsDropDown(anchorView, offsetX, offsetY, gravity)
        }

        return mPopupWindow
    }




    private fun dismissPop() {
        if (mPopupWindow == null) {
            return
        }
        mPopupWindow?.dismiss()
        mPopupWindow?.contentView = null
    }


}
