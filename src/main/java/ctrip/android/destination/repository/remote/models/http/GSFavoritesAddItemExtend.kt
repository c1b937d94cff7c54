/*
 * One custom name/value pair on a favorite item; both default to empty.
 */
package ctrip.android.destination.repository.remote.models.http

data class GSFavoritesAddItemExtend(
    var Name: String = "",
    var Value: String = "",
)
