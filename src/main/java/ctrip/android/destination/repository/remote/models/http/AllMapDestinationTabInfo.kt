/*
 * Holds a filter tab that adds filter fields, an icon and highlight text to AllMapTabInfo's type,
 * name, active flag, description and rank list. Sub-tabs nest as a tree of the same type. The
 * lookup methods pick the active sub-tab, deepCopy clones the whole tree, and equality and hashing
 * use only name, filterName and filterType.
 */
package ctrip.android.destination.repository.remote.models.http

import android.text.TextUtils

class AllMapDestinationTabInfo @JvmOverloads constructor(
    var filterName: String? = null,
    var filterType: String? = null,
    var icon: String? = null,
    var highLightText: MutableList<String>? = null,
    var subTabList: MutableList<AllMapDestinationTabInfo?>? = null,
    type: String? = null,
    name: String? = null,
    isActive: Boolean? = null,
    description: String? = null,
    rankList: MutableList<AllMapTabInfoRankModel>? = null
) : AllMapTabInfo(type, name, isActive, description, rankList) {

    fun isFirstSubTabHasIcon(): Boolean {
        // Returns false when the list is null or empty, when the first entry is null, or when its
        // icon is null or empty.
        return !TextUtils.isEmpty(this.subTabList?.getOrNull(0)?.icon ?: "")
    }

    /**
     * Copies both lists and recursively copies each sub-tab and rank entry, so edits to the copy's
     * lists stay out of the source; the strings are shared.
     */
    override fun deepCopy(): AllMapDestinationTabInfo {
        return AllMapDestinationTabInfo(
            filterName = filterName,
            filterType = filterType,
            icon = icon,
            highLightText = highLightText?.toMutableList(),
            subTabList = subTabList?.map { it?.deepCopy() }?.toMutableList(),
            type = type,
            name = name,
            isActive = isActive,
            description = description,
            rankList = rankList?.map { it.deepCopy() }?.toMutableList()
        )
    }

    fun getActiveSubTabInfo(): AllMapDestinationTabInfo? {
        this.subTabList?.forEach { info ->
            if (info?.isActive == true) {
                return info
            }
        }
        return null
    }

    fun getActiveOrFirstSubTabInfo(): AllMapDestinationTabInfo? {
        val subTabList = this.subTabList
        if (subTabList == null) {
            return null
        }
        // Starts at 0, so with no active sub-tab the first one is returned; flags [false, true,
        // true] give index 1.
        var index = 0
        run loop@ {
            subTabList.forEachIndexed { idx, info ->
                if (info?.isActive == true) {
                    index = idx
                    return@loop
                }
            }
        }
        // This is only true for an empty list, since index is either 0 or a valid position.
        if (index >= subTabList.size) {
            return null
        }
        return subTabList[index]
    }

    override fun hashCode(): Int {
        var result = filterName?.hashCode() ?: 0
        result = 31 * result + (filterType?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    /**
     * Equal only when name, filterName and filterType here are non-empty and match other's. Name
     * is compared through AllMapTabInfo, and the filter fields require other to be an
     * AllMapDestinationTabInfo.
     */
    override fun equals(other: Any?): Boolean {
        return if (TextUtils.isEmpty(name)) {
            false
        } else if ((other as? AllMapTabInfo)?.name != name) {
            false
        } else if (TextUtils.isEmpty(filterName)) {
            false
        } else if ((other as? AllMapDestinationTabInfo)?.filterName != filterName) {
            false
        } else if (TextUtils.isEmpty(filterType)) {
            false
        } else if ((other as? AllMapDestinationTabInfo)?.filterType != filterType) {
            false
        } else true
    }

    override fun toString(): String {
        return "\t\t\t(name=${name?.replace("\n", "\\n")}" +
                ",isActive=${isActive}" +
                ",filterName=${filterName}" +
                ",filterType=${filterType}" +
                ",subTabList=${if (subTabList == null) subTabList.toString() else "\n-------->>>>>>>>\n${subTabList}\n<<<<<<<<--------"}" +
                ")\n"
    }
}
