/*
 * Holds a video reply: result code, message, detail and node list, which starts empty and mutable.
 */
package ctrip.android.destination.repository.remote.models

data class GSVideoResponse(
    var result: Int? = null,
    var msg: String? = "",
    var videoDetail: VideoDetail? = null,
    var nodeList: MutableList<VideoNode>? = mutableListOf()
)
