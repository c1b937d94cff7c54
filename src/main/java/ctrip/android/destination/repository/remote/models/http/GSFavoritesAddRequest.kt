/*
 * Request carrying favorite items to add, with UID defaulting to User.getUserID() when
 * constructed.
 */
package ctrip.android.destination.repository.remote.models.http

import ctrip.business.login.User

data class GSFavoritesAddRequest(
    var UID: String = User.getUserID(),
    var FavoriteList : MutableList<GSFavoritesAddItem> = mutableListOf()
)
