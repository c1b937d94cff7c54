package ctrip.android.destination.repository.remote.models.http

/**
 * 目的地地图评论
 */
data class AllMapCommentScore(
        var name:String? = null,
        var score:String? = null

)
