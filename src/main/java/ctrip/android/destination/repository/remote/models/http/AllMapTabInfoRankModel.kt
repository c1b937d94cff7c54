/*
 * Models one rank entry inside a map tab. Equality needs a non-empty rankName and a non-null
 * rankId, and both must match the other entry.
 */
package ctrip.android.destination.repository.remote.models.http

import android.text.TextUtils

data class AllMapTabInfoRankModel(
    var isActive: Boolean? = null,
    var rankId: Long? = null,
    var rankName: String? = null
) {
    /**
     * Same Java-facing accessor pair as on AllMapTabInfo.
     */
    fun setIsActive(isActive: Boolean?) {
        this.isActive = isActive
    }

    fun getIsActive(): Boolean? {
        return isActive
    }

    override fun equals(other: Any?): Boolean {
        // An entry with an empty rankName or a null rankId never equals anything, itself included.
        return (!TextUtils.isEmpty(rankName) && ((other as? AllMapTabInfoRankModel)?.rankName == this.rankName))
                && (rankId != null && ((other as? AllMapTabInfoRankModel)?.rankId == this.rankId))
    }

    override fun hashCode(): Int {
        // Null fields hash to 0, so rankId 5 with a null rankName gives 5.hashCode() * 31.
        return (rankId.hashCode() * 31) + (rankName.hashCode())
    }

    override fun toString(): String {
        return "rank(rankName=$rankName,isActive=$isActive)"
    }

    /**
     * Builds a new entry with the same values. AllMapTabInfo.deepCopy calls this for each rank.
     */
    fun deepCopy(): AllMapTabInfoRankModel {
        return AllMapTabInfoRankModel(
            isActive = isActive,
            rankId = rankId,
            rankName = rankName
        )
    }
}
