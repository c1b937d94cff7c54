/*
 * Acts as a predicate on sight play routes that is true only when the route has at least one path
 * coordinate.
 */
package ctrip.android.destination.content.modules.mapforscenicroute.view

import ctrip.android.destination.content.repository.remote.models.http.SightPlayRoute

internal object GSScenicMapRouteViewResetClosure : (SightPlayRoute) -> Boolean {
    /**
     * A null pathCoorList and an empty one both give false.
     */
    override fun invoke(route: SightPlayRoute): Boolean =
        !route.pathCoorList.isNullOrEmpty()
}
