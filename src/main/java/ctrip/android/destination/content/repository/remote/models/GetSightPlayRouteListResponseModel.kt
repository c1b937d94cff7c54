/*
 * Response model holding a sight's play routes. The list defaults to null, so callers must handle
 * a missing list.
 */
package ctrip.android.destination.content.repository.remote.models

import ctrip.android.http.BaseHTTPResponse

data class GetSightPlayRouteListResponseModel @JvmOverloads constructor(
    var sightPlayRouteList: List<SightPlayRoute>? = null
) : BaseHTTPResponse()
