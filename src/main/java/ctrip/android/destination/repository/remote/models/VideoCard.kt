/*
 * Holds one video card's display, collect and count fields, each nullable with a default that is
 * non-null for every field except author.
 */
package ctrip.android.destination.repository.remote.models

/**
 * Every property but likeNum is a var, so callers can change a card in place.
 */
data class VideoCard(
    var cardId: Long? = 0,
    var cardType: Int? = 0,
    var cardTypeName: String? = "",
    var title: String? = "",
    var subTitle: String? = "",
    var imageUrl: String? = "",
    var showTime: Int? = 0,
    var canCollect: Boolean? = false,
    var hasCollected: Boolean? = false,
    var collectNum: Int? = 0,
    var collectId: Int? = 0,
    var viewNum: Int? = 0,
    val likeNum: Int? = 0,
    var days: Int? = 0,
    var jumpUrl: String? = "",
    var author: GSVideoAuthor? = null,
)
