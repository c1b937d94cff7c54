/*
 * Categories of points on the normal map, keyed by play type code.
 */
package ctrip.android.destination.view.mapforscenicroute.models

//普通地图分类枚举

enum class GSScenicNormalMapType(val playType: Int) {
    ALL(-1000),      //全部类型
    SIGHT(0),        //景区景点类型
    PROJECT(1),      //游乐项目类型
    ACT(2),          //演出活动类型
    TAKE_PICTURE(3); //拍照类型

    companion object {
        /**
         * Null or an unmatched code falls back to SIGHT, not ALL; for example,
         * findByPlayType(-1000) gives ALL and findByPlayType(7) gives SIGHT.
         */
        fun findByPlayType(int: Int?): GSScenicNormalMapType {
            for (type in values()) {
                if (int != null && type.playType == int)
                    return type
            }
            return SIGHT
        }
    }
}
