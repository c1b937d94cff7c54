/*
 * Request listing favorite IDs to delete, with UID defaulting to User.getUserID() when
 * constructed.
 */
package ctrip.android.destination.repository.remote.models.http

import ctrip.business.login.User

data class FavoritesDeleteRequest(
    var UID: String = User.getUserID(),
    var FavoriteIdList: MutableList<String?> = mutableListOf()
)
