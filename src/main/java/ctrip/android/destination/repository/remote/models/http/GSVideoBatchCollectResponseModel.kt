/*
 * Batch-collect reply with status, message, travel data and per-card collectId results; every
 * field defaults to null.
 */
package ctrip.android.destination.repository.remote.models.http

import ctrip.android.destination.repository.remote.models.GSVideoTravel

data class GSVideoBatchCollectResponseModel(
    var result: Int? = null, // 结果状态码
    var msg: String? = null,     // 结果描述
    var travelList: GSVideoTravel? = null,
    var collectCardList: List<GSVideoBatchResponseCollectCard>? = null
)
