/*
 * Wraps GSScenicUtil.isValidLatLng as a function object, so the coordinate check can be passed
 * wherever a LatLng predicate is expected.
 */
package ctrip.android.destination.view.mapforscenicroute.view

import com.baidu.mapapi.model.LatLng
import ctrip.android.destination.view.mapforscenicroute.manager.util.GSScenicUtil

object GSScenicMapRouteViewAddToMapClosure2 : (LatLng) -> Boolean {
    override fun invoke(latLng: LatLng): Boolean = GSScenicUtil.isValidLatLng(latLng)
}
