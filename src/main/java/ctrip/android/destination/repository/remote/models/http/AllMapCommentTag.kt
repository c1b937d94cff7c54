package ctrip.android.destination.repository.remote.models.http

/**
 * 目的地地图评论
 */
data class AllMapCommentTag(
        var tagId:Long? = null,
        var name:String? = null,
        var commentCount:String? = null,
        var jumpUrl:String? = null
)
