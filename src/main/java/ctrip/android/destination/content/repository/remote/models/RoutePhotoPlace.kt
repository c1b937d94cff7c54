/*
 * Photo spot within a route, with its name, latitude, longitude and image URL. Every field is
 * nullable and defaults to null.
 */
package ctrip.android.destination.content.repository.remote.models

data class RoutePhotoPlace @JvmOverloads constructor(
    /**
     * 拍照点ID
     */
    var photoPlaceId: Int? = null,
    /**
     * 拍照点名称
     */
    var photoPlaceName: String? = null,
    /**
     * 拍照点纬度
     */
    var lat: Double? = null,
    /**
     * 拍照点经度
     */
    var lng: Double? = null,
    /**
     * 图片URL
     */
    var imageUrl: String? = null
)
