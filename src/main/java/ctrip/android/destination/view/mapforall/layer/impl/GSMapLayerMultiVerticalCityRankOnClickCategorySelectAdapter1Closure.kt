/*
 * Reacts to a chosen category tab by storing it in a shared reference and refilling the
 * sub-category adapter with that tab's rank list.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.repository.remote.models.http.AllMapTabInfo
import ctrip.android.destination.repository.remote.models.http.AllMapTabInfoRankModel
import java.util.concurrent.atomic.AtomicReference

class GSMapLayerMultiVerticalCityRankOnClickCategorySelectAdapter1Closure(
    private val selectedTab: AtomicReference<AllMapTabInfo?>,
    private val adapter: GSMapLayerMultiVerticalCityRank.TabSubCategoryAdapter,
    private val info: AllMapTabInfo,
    private val selectedRank: AtomicReference<AllMapTabInfoRankModel?>): (AllMapTabInfo) -> Unit {

    override fun invoke(clickTab: AllMapTabInfo) {
        // The shared reference is written first, so the comparison and the list below both see the
        // clicked tab.
        selectedTab.set(clickTab)
        // The selected rank is only kept when the original tab is clicked again
        var rank: AllMapTabInfoRankModel? = null
        if (selectedTab.get() == info) {
            rank = selectedRank.get()
        }
        adapter.selectedRank = rank
        // A tab whose rankList is null shows an empty list, and the non-null assertion holds
        // because the reference was just set to a non-null tab.
        adapter.resetDataSource(selectedTab.get()!!.rankList ?: arrayListOf())
    }
}
