/*
 * Callback that stores the location it receives in GSScenicUtil.cachedLatLng, where later map code
 * can read it.
 */
package ctrip.android.destination.view.mapforscenicroute

import com.baidu.mapapi.model.LatLng

import ctrip.android.destination.view.mapforscenicroute.manager.util.GSScenicUtil

internal object GSScenicMapActivityLocationClosure2x1 : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {
       GSScenicUtil.cachedLatLng = latLng
    }
}
