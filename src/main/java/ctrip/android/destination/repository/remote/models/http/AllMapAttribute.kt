/*
 * A title and value pair; both start as null, and data-class equality compares both.
 */
package ctrip.android.destination.repository.remote.models.http

data class AllMapAttribute(
    var title: String? = null,
    var value: String? = null
)
