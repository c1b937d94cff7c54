/*
 * Comment attached to a play route. It pairs the author's name and avatar with the comment text
 * and the business ID and type it belongs to.
 */
package ctrip.android.destination.content.repository.remote.models

data class RouteComment @JvmOverloads constructor(
    /**
     * 评论ID
     */
    var commentId: Int? = null,
    /**
     * 业务ID
     */
    var businessId: Int? = null,
    /**
     * 业务类型
     */
    var businessType: Int? = null,
    /**
     * 作者名
     */
    var authorName: String? = null,
    /**
     * 作者头像
     */
    var authorHeadImage: String? = null,
    /**
     * 内容
     */
    var content: String? = null
)
