/*
 * Handles a click on one category tab: marks its label selected, stores the tab as the adapter's
 * selection, passes it to the adapter's tab callback, then asks the adapter to rebind its rows.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.view.View
import android.widget.TextView
import ctrip.android.destination.repository.remote.models.http.AllMapTabInfo

class CategoryTabClickListener(
    private val textView: TextView,
    private val adapter: GSMapLayerMultiVerticalCityRank.TabCategoryAdapter,
    private val info: AllMapTabInfo) : View.OnClickListener {

    override fun onClick(view: View) {
        textView.isSelected = true
        adapter.selectedTab = info
        adapter.onTabItemClick.invoke(info)
        adapter.notifyDataSetChanged()
    }
}
