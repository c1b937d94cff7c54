/*
 * Turns an integer play type into one of four marker kinds, numbered 0 through 3.
 */
package ctrip.android.destination.content.modules.mapforscenicroute.models

/**
 * Route标记地图类型
 */
enum class GSScenicNormalMapType(val playType: Int) {
    SIGHT(0), PROJECT(1), ACT(2), TAKE_PICTURE(3);
    companion object {
        fun getByPlayType(integer: Int?): GSScenicNormalMapType {
            GSScenicNormalMapType.values().forEach {
                if (integer != null && it.playType == integer) return it
            }
            // Null or any value outside 0..3, such as -1, falls back to SIGHT.
            return SIGHT
        }
    }

}
