/*
 * Holds one point of interest on a route, with its ids, name, play details, links, images,
 * introduction, comments, photo spots and distance text. Every property is a nullable var that
 * defaults to null.
 */
package ctrip.android.destination.content.repository.remote.models

data class RoutePoiDetail @JvmOverloads constructor(var poiId: Int? = null,
                          var sightId: Int? = null,
                          var poiName: String? = null,
                          var playType: String? = null,
                          var h5Url: String? = null,
                          var appUrl: String? = null,
                          var playRestrictionList: List<String>? = null,
                          var hasSeparateCharge: Boolean? = null,
                          var playTime: String? = null,
                          var imageList: List<String>? = null,
                          var introduction: String? = null,
                          var routeCommentList: List<RouteComment>? = null,
                          var routePhotoPlaceList: List<RoutePhotoPlace>? = null,
                          var distance: Int? = null,
                          var distanceStr: String? = null,
                          var nextItemWalkingTime: String? = null)
