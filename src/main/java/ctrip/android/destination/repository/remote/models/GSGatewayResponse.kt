/*
 * Holds a gateway reply: a response status plus a raw string payload.
 */
package ctrip.android.destination.repository.remote.models

import ctrip.android.http.ResponseStatus

class GSGatewayResponse {
    var ResponseStatus: ResponseStatus? = null
    var data: String? = null
}
