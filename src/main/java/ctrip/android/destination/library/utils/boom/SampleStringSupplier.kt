/*
 * Wraps a fixed string as a StringSupplier and returns it unchanged, null included.
 */
package ctrip.android.destination.library.utils.boom

class SampleStringSupplier(val str: String?) : StringSupplier {

    override fun get(): String? {
        return str
    }
}
