/*
 * Holds one filter as a name/value pair, both nullable and null by default.
 */
package ctrip.android.destination.repository.remote.models.http

data class AllMapFilter(
    var name: String? = null,
    var value: String? = null,
) {
    override fun toString(): String {
        return "AllMapFilter(name=$name, value=$value)"
    }
}
