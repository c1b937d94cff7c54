/*
 * Map kinds paired with their numeric codes.
 */
package ctrip.android.destination.view.mapforscenicroute.models

/**
 * 景区触发类型枚举
 *
 * @param type 地图类型代码
 */
enum class GSScenicMapType(val type: Int) {
    NORMAL(0),           // 景区地图
    ROUTE(1);            // 路线图

    companion object {
        /**
         * Returns NORMAL for null or an unknown code; for example, type(1) gives ROUTE and type(5)
         * gives NORMAL.
         */
        @JvmStatic
        fun type(type: Int?): GSScenicMapType {
            for (mapType in values()) {
                if (type != null && mapType.type == type)
                    return mapType
            }
            return NORMAL
        }
    }
}
