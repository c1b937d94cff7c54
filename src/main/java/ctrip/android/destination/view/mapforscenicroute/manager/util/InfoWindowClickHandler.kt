/*
 * Info window click listener that forwards each tap to GSScenicUtil.onCardClick with the activity
 * and point of interest captured at construction.
 */
package ctrip.android.destination.view.mapforscenicroute.manager.util

import android.app.Activity

import com.baidu.mapapi.map.InfoWindow

import ctrip.android.destination.repository.remote.models.http.PoiDetail

/**
 * InfoWindow点击事件处理
 */
internal class InfoWindowClickHandler(
    private val activity: Activity,
    private val detail: PoiDetail
) : InfoWindow.OnInfoWindowClickListener {
    override fun onInfoWindowClick() {
        GSScenicUtil.onCardClick(activity, detail)
    }
}
