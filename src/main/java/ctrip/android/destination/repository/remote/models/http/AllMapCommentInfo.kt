package ctrip.android.destination.repository.remote.models.http

/**
 * 目的地地图评论
 */
data class AllMapCommentInfo(
        var source:String? = null,
        var avgScore:String? = null,
        var totalCount:String? = null, // 总条数
        var scoreList:MutableList<AllMapCommentScore>? = null,
        var tagList:MutableList<AllMapCommentTag>? = null,
        var commentList:MutableList<AllMapCommentItem>? = null,
        var commentListUrl:String? = null // 评论列表Url
)
