/*
 * One comment image as a source URL and a thumbnail URL, both null by default.
 */
package ctrip.android.destination.repository.remote.models.http

data class AllMapCommentImage(
    var imageSrcUrl: String? = null,
    var imageThumbUrl: String? = null
)
