/*
 * Holds a travel entry's title, subtitle and jump URL, all defaulting to empty.
 */
package ctrip.android.destination.repository.remote.models

data class GSVideoTravel(
    var title: String? = "",
    var jumpUrl: String? = "",
    var subTitle: String? = ""
)
