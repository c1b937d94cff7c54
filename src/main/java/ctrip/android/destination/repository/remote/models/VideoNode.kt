/*
 * Holds video node data; every field accepts null but defaults to zero, an empty string or an
 * empty list.
 */
package ctrip.android.destination.repository.remote.models

data class VideoNode(
    var nodeId: Long?=0,
    var title: String?="",
    var imageUrl: String? ="",
    var showTime: Int? =0,
    var cardList: List<VideoCard>?= ArrayList(),

)
