/*
 * One batch-collect result linking a cardId to its collectId; both nullable.
 */
package ctrip.android.destination.repository.remote.models.http

data class GSVideoBatchResponseCollectCard(
    var cardId: Long? = null,
    var collectId: Int? = null
)
