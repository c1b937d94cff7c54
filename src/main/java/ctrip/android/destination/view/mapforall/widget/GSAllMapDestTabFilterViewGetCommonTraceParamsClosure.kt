/*
 * Each call builds a new empty HashMap, so callers can fill it without sharing.
 */
package ctrip.android.destination.view.mapforall.widget

internal object GSAllMapDestTabFilterViewGetCommonTraceParamsClosure : () -> HashMap<String, Any> {
    override fun invoke(): HashMap<String, Any> = HashMap<String, Any>()
}
