/*
 * Models a map tab that holds an optional list of rank entries. Two tabs are equal only when both
 * name and type are non-empty and match. The deep copy gives the copy its own rank objects, so
 * changing a rank on the copy leaves the original alone.
 */
package ctrip.android.destination.repository.remote.models.http

import android.text.TextUtils

open class AllMapTabInfo @JvmOverloads constructor(
    var type: String? = null,
    var name: String? = null,
    var isActive: Boolean? = null,
    var description: String? = null,
    var rankList: MutableList<AllMapTabInfoRankModel>? = null,
) {
    /**
     * Gives Java callers setIsActive and getIsActive names next to the accessors Kotlin generates
     * for isActive.
     */
    fun setIsActive(isActive: Boolean?) {
        this.isActive = isActive
    }

    fun getIsActive(): Boolean? {
        return isActive
    }

    override fun equals(other: Any?): Boolean {
        // A tab whose own name or type is null or empty never equals anything. An object of
        // another class casts to null, and null never matches a non-empty name.
        return (!TextUtils.isEmpty(name) && ((other as? AllMapTabInfo)?.name == this.name))
                && (!TextUtils.isEmpty(type) && ((other as? AllMapTabInfo)?.type == this.type))
    }


    override fun hashCode(): Int {
        // The nullable hashCode extension gives 0 for null, so type null and name "a" yields
        // "a".hashCode().
        return (type.hashCode() * 31) + (name.hashCode())
    }

    override fun toString(): String {
        return "(name=$name,isActive=$isActive)"
    }

    open fun deepCopy(): AllMapTabInfo {
        return AllMapTabInfo(
            type = this.type,
            name = this.name,
            isActive = this.isActive,
            description = this.description,
            rankList = this.rankList?.map { it.deepCopy() }?.toMutableList()
        )
    }
}
