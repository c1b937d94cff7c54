/*
 * Holds a video author's nickname, image URL and VIP flag, with empty defaults.
 */
package ctrip.android.destination.repository.remote.models

data class GSVideoAuthor(
    var nickName: String? = "",
    var imageUrl: String? = "",
    var hasVip: Boolean = false
)
