/*
 * Wraps any data model as a gateway request aimed at a fixed service path.
 */
package ctrip.android.destination.repository.remote.models

import ctrip.foundation.util.JsonUtils

class GSAllMapRequest<T>(serviceName: String, dataModel: T) : GSGatewayRequest() {
    override fun getServicePath(): String {
        return "18498/invokeOnDemand"
    }

    var serviceName = "poimapcoreservice.${serviceName}"

    /**
     * Serialized to JSON once, at construction.
     */
    var data: String = JsonUtils.toJson(dataModel).toString()
}
