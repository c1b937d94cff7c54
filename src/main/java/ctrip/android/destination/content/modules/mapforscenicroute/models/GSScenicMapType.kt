/*
 * Turns an integer mapType into NORMAL (0) or ROUTE (1).
 */
package ctrip.android.destination.content.modules.mapforscenicroute.models

/**
 * 景点地图类型,与mapType一致
 */
enum class GSScenicMapType(val type: Int) {
    NORMAL(0), ROUTE(1);

    companion object {
        @JvmStatic
        fun type(integer: Int?): GSScenicMapType {
            GSScenicMapType.values().forEach {
                if (integer != null && it.type == integer) return it
            }
            // Null or unmatched input, for example 5, falls back to NORMAL.
            return NORMAL
        }
    }

}
