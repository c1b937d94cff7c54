package ctrip.android.destination.content.repository.remote.models.http

/**
 * One point of a route's path as the server sends it; either value may be missing.
 */
data class LatLng(
    var lat: Double? = null,
    var lng: Double? = null
)
