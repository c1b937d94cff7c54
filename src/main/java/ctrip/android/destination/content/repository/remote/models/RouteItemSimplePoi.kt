/*
 * Brief point-of-interest entry in a route. It gives the POI's name, how it is played, and H5 and
 * app links for opening it.
 */
package ctrip.android.destination.content.repository.remote.models

data class RouteItemSimplePoi @JvmOverloads constructor(
    /**
     * POI ID
     */
    var poiId: Int? = null,
    /**
     * POI名称
     */
    var poiName: String? = null,
    /**
     * 游玩方式说明
     */
    var playType: String? = null,
    /**
     * h5 地址
     */
    var h5Url: String? = null,
    /**
     * app跳转地址
     */
    var appUrl: String? = null
)
