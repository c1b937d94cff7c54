/*
 * Acts as a predicate on Baidu map coordinates that returns true only for points
 * MapOverlayUtils.LatLngValidator accepts; what counts as valid is decided entirely by that
 * validator.
 */
package ctrip.android.destination.content.modules.mapforscenicroute.view

import ctrip.android.destination.content.modules.mapforscenicroute.manager.util.MapOverlayUtils

internal object GSScenicMapRouteViewAddToMapClosure2 : (com.baidu.mapapi.model.LatLng) -> Boolean {
    override fun invoke(point: com.baidu.mapapi.model.LatLng): Boolean =
        MapOverlayUtils.LatLngValidator.isValid(point)
}
