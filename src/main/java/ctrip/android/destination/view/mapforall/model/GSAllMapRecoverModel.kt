package ctrip.android.destination.view.mapforall.model

import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail

/**
 * Holds a list of pager items with a page index; as a data class, its equality, hashing and copy()
 * cover both fields.
 */
data class GSAllMapRecoverModel(
    val allData: List<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>,
    val pageIndex: Int,
)
