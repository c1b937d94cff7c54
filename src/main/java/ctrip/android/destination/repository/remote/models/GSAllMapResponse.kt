/*
 * Response model holding a nullable string payload and a response status.
 */
package ctrip.android.destination.repository.remote.models

import ctrip.android.http.ResponseStatus

class GSAllMapResponse {
    var data: String? = null
    var ResponseStatus: ResponseStatus? = null
}
