/*
 * Handles a tap on a tab shown with a bordered circular image. Rapid repeat taps are dropped;
 * other taps run clearActive first, then report or reset the tab depending on its active flag, and
 * always end by dismissing the popup.
 */
package ctrip.android.destination.view.mapforall.widget

import android.graphics.Color
import android.view.View
import android.widget.TextView
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationTabInfo
import ctrip.android.destination.view.util.GsClickUtils
import ctrip.base.ui.image.CtripCircleImageView

internal class BorderedTabClickListener(
    private val textView: TextView,
    private val circleImage: CtripCircleImageView,
    private val filterView: GSAllMapDestTabFilterView,
    private val info: AllMapDestinationTabInfo,
    private val list: List<AllMapDestinationTabInfo?>
): View.OnClickListener {
    override fun onClick(v: View) {
        if (GsClickUtils.isFastDoubleClick()) return
        filterView.clearActive(info, list)
        // isActive is read after clearActive has run, so the branch follows whatever state that
        // call leaves; a null flag takes the reset path.
        if (info.isActive == true) {
            filterView.innerResultListener.invoke(false, info)
        } else {
            textView.isSelected = false
            circleImage.setBorderColor(Color.parseColor("#eaeaea"))
            filterView.setTabContainerText(false, null)
            filterView.onPopResultListener?.invoke(false, null)
        }
        filterView.dismissPopup()
    }
}
