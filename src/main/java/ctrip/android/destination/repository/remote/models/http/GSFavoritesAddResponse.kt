/*
 * Holds an add-favorites reply; ResultCode defaults to -1 until set.
 */
package ctrip.android.destination.repository.remote.models.http

data class GSFavoritesAddResponse(
    var ResultCode: Int? = -1,
    var ResultMessage: String? = null,
    var FavoriteIdList: List<Int>? = ArrayList()
)
