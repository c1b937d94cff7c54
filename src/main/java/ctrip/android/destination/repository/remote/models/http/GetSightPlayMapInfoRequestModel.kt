package ctrip.android.destination.repository.remote.models.http

/**
 * Request of the scenic-spot play map: the sight, the diversion flag and the user's location.
 */
data class GetSightPlayMapInfoRequestModel(
    var sightId: Int? = null,
    var diversion: Int? = null,
    var latitude: Double? = null,
    var longitude: Double? = null
)
