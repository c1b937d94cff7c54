/*
 * Request model for fetching one sight's play routes. It carries sightId, which defaults to 0, and
 * is sent by POST to a fixed service path.
 */
package ctrip.android.destination.content.repository.remote.models

import ctrip.android.http.BaseHTTPRequest

data class GetSightPlayRouteListRequestModel @JvmOverloads constructor(
    var sightId: Int = 0
) : BaseHTTPRequest() {
    override fun getPath(): String {
        return "13342/getSightPlayRouteList"
    }

    override fun getMethod(): ctrip.android.http.BaseHTTPRequest.Method {
        return ctrip.android.http.BaseHTTPRequest.Method.POST
    }
}
