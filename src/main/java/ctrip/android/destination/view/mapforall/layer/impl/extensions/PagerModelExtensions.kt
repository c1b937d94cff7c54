package ctrip.android.destination.view.mapforall.layer.impl.extensions

import ctrip.android.destination.library.widget.GSRecyclerPagerView

/**
 * A copy of a pager page that later changes to the page don't reach: its own data list and
 * extras map, the same first and last request and reply, and the last snapped position. The
 * collection and nearby layers keep such copies to restore a page after a tab switch.
 */
fun <T> GSRecyclerPagerView.PagerModel<T>.deepCopy(): GSRecyclerPagerView.PagerModel<T> =
    GSRecyclerPagerView.PagerModel(
        dataList.toMutableList(),
        extrasData?.toMap(),
        firstRequestModel,
        firstResponseModel,
        lastRequestModel,
        lastResponseModel
    ).also { it.lastPosition = lastPosition }
