/*
 * Collection state of an item: its types, description, count, collected flag and favorite id, all
 * null by default.
 */
package ctrip.android.destination.repository.remote.models.http

data class AllMapCollectionInfo(
    var bizType: String? = null,
    var productType: String? = null,
    var description: String? = null,
    var collectionNum: Int? = null,
    var hasCollected: Boolean? = null,
    var favoriteId: Long? = null
)
