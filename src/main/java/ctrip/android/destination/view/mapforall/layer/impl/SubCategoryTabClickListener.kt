/*
 * Handles a click on one rank tab: marks its label selected, records the rank as the adapter's
 * selection and passes it to the adapter's sub-tab callback, without asking the adapter to rebind.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.view.View
import android.widget.TextView
import ctrip.android.destination.repository.remote.models.http.AllMapTabInfoRankModel

class SubCategoryTabClickListener(
    private val textView: TextView,
    private val adapter: GSMapLayerMultiVerticalCityRank.TabSubCategoryAdapter,
    private val model: AllMapTabInfoRankModel) : View.OnClickListener {

    override fun onClick(view: View) {
        textView.isSelected = true
        adapter.selectedRank = model
        adapter.onSubTabItemClick.invoke(model)
    }
}
