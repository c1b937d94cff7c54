/*
 * Pairs a cardId with its cardType; both default to null.
 */
package ctrip.android.destination.repository.remote.models.http

data class GSVideoBatchCollectCardInfo(
    var cardId: Long? = null,
    var cardType: Int? = null
)
