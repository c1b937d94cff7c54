/*
 * Opens the filter popup for a tab when it is tapped, after dropping rapid repeat taps.
 */
package ctrip.android.destination.view.mapforall.widget

import android.view.View
import android.widget.LinearLayout
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationTabInfo
import ctrip.android.destination.view.util.GsClickUtils

internal class TabFilterPopClickListener(
    private val list: List<AllMapDestinationTabInfo?>,
    private val info: AllMapDestinationTabInfo,
    private val layout: LinearLayout,
    private val filterView: GSAllMapDestTabFilterView,
    private val otherInfo: AllMapDestinationTabInfo,
    private val tabLayout: LinearLayout,
): View.OnClickListener {
    override fun onClick(v: View) {
        if (GsClickUtils.isFastDoubleClick()) return
        // The argument order matters: otherInfo goes first, then this tab's info, then the full
        // list.
        filterView.showTabFilterPop(otherInfo, info, list)
    }
}
