/*
 * Holds a delete-favorites reply; ResultCode defaults to -1, DeletedList to empty.
 */
package ctrip.android.destination.repository.remote.models.http

data class GSFavoritesDeleteResponse(
    var ResultCode: Int? = -1,
    var ResultMessage: String? = null,
    var DeletedList: List<Int>? = ArrayList()
)
