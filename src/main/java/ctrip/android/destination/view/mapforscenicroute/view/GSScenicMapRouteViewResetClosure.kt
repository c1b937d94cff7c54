/*
 * Accepts a SightPlayRoute only when its pathCoorList is both non-null and non-empty, so routes
 * that have no path coordinates can be filtered out.
 */
package ctrip.android.destination.view.mapforscenicroute.view

import ctrip.android.destination.repository.remote.models.http.SightPlayRoute

object GSScenicMapRouteViewResetClosure : (SightPlayRoute) -> Boolean {
    override fun invoke(route: SightPlayRoute): Boolean {
        val pathCoorList = route.pathCoorList
        return pathCoorList != null && !pathCoorList.isEmpty()
    }
}
