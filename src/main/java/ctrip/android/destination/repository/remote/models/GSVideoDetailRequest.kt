/*
 * Carries the single video id that a video detail request needs.
 */
package ctrip.android.destination.repository.remote.models

class GSVideoDetailRequest (
    val videoId: Long
)
