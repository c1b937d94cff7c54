package ctrip.android.destination.repository.remote.models.http

/**
 * 目的地地图评论
 */
data class AllMapCommentItem(
        var content:String? = null,
        var imageCount:String? = null,
        var imageList:MutableList<AllMapCommentImage>? = null,
        var author:AllMapCommentAuthor? = null,
        var commentDate:String? = null

)
