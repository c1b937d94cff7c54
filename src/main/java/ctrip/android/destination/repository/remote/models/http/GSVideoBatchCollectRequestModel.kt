/*
 * Batch-collect request: required cardInfo list, nullable districtId and videoId.
 */
package ctrip.android.destination.repository.remote.models.http

data class GSVideoBatchCollectRequestModel(
    var cardInfo: List<GSVideoBatchCollectCardInfo>, // 收藏卡片信息列表
    var districtId: Long?,    // 目的地ID
    var videoId: Long?        // 视频ID
)
