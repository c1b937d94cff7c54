/*
 * A comment author's nickname, avatar and medal name; each one defaults to null.
 */
package ctrip.android.destination.repository.remote.models.http

data class AllMapCommentAuthor(
    var nickName: String? = null,
    var avatar: String? = null,
    var medalName: String? = null
)
