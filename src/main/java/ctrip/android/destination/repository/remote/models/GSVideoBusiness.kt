/*
 * Holds a video's business id and name, defaulting to zero and empty.
 */
package ctrip.android.destination.repository.remote.models

data class GSVideoBusiness(
    var businessId: Long? = 0L,
    var businessName: String? = ""
)
