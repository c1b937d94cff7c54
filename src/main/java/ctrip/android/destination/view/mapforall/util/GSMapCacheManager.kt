/*
 * Keeps an in-memory cache of map-module state keyed by strings, usually built by buildCacheKey
 * from login state, district and tab. Each key maps to a CacheModel holding an insertion-ordered
 * set of request/response pairs and a free-form extra map. Writers create the entry on first use,
 * and readers return null for blank keys. Pager models are stored as extras under a derived
 * "_pager" key, which pagerKeys tracks so clearPagerModels can drop only those entries. All state
 * is held in plain HashMap and LinkedHashSet instances with no locking.
 */
package ctrip.android.destination.view.mapforall.util

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail

class GSMapCacheManager {

    /**
     * [CacheModel] - 缓存键值对的值，包含多个子扩展字段，用于存放地图模块下一些交互场景中临时或简单地缓存值
     * 缺点是不能确保明确的数据类型，需要编写时特别注意转换逻辑
     * **/
    class CacheModel(
        var reqResponseList: LinkedHashSet<ReqResponse> = LinkedHashSet(),// 注意顺序，有序 Set 按添加顺序缓存请求响应
        var extraMap: HashMap<String, Any?> = HashMap()
    ) {
        override fun toString(): String {
            return "\n\tCacheModel(" +
                    "\n\textraMap=$extraMap " +
                    "\n\treqResponseList=$reqResponseList,\n\t)\n"
        }

        /**
         * Equality compares both collections by content, so two separately built models with the
         * same pairs and extras are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CacheModel &&
                    reqResponseList == other.reqResponseList &&
                    extraMap == other.extraMap
        }

        override fun hashCode(): Int {
            return reqResponseList.hashCode() * 31 + extraMap.hashCode()
        }

    }

    /**
     * Equality covers both request and response, so adding an identical pair to a reqResponseList
     * set does nothing.
     */
    class ReqResponse(
        private val request: Any?,
        val response: Any?
    ) {
        override fun toString(): String {
            return "\n\tReqResponse(" +
                    "\n\t\trequest=$request, " +
                    "\n\t\tresponse=$response" +
                    "\n\t)\n"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ReqResponse &&
                    request == other.request &&
                    response == other.response
        }

        override fun hashCode(): Int {
            // A null field contributes 0, so a pair with both fields null hashes to 0.
            return (request?.hashCode() ?: 0) * 31 + (response?.hashCode() ?: 0)
        }
    }

    val logTag = "[MAP-CACHE]"

    // 缓存键值对
    private val cacheModels = HashMap<String, CacheModel>()
    private val pagerKeys = LinkedHashSet<String>() // 分页缓存所用的键
    private val cacheKeys = LinkedHashSet<String>()


    /**
     * 获取缓存参数
     * [key] - 满足地图模块的单个缓存值的唯一键值
     * **/
    internal fun getCacheModel(
        key: String?,
    ): CacheModel? {
        if (key.isNullOrBlank()) return null
        return cacheModels[key]
    }

    /**
     * 获取扩展值
     * [key] - 满足地图模块的单个缓存值的唯一键值
     * **/
    private fun getExtraMap(
        key: String?,
    ): HashMap<String, Any?>? {
        if (key.isNullOrBlank()) return null
        return getCacheModel(key)?.extraMap
    }

    /**
     * 获取缓存的上一次请求响应参数
     * [buildCacheKey]
     * **/
    fun getReqResponses(
        key: String?
    ): List<ReqResponse>? {
        if (key.isNullOrBlank()) return null
        // toList returns a snapshot in insertion order, so changing the returned list does not
        // touch the cache.
        return getCacheModel(key)?.reqResponseList?.toList()
    }

    /**
     * 添加响应值
     * **/
    fun addReqResponse(
        key: String?,
        value: ReqResponse
    ) {
        if (key.isNullOrBlank()) return
        // This gets or creates the model; the put below stores a newly created model and just
        // re-stores an existing one.
        val model = cacheModels[key] ?: CacheModel()
        model.reqResponseList.add(value)
        cacheModels[key] = model
        // 展示缓存值
        GSLogUtil.sync {
            GSLogUtil.w(logTag, "save show reqResponseListFromCache=${getReqResponses(key)}")
        }
    }

    /**
     * 构建缓存键唯一值
     * [isLogin] - 是否登录态
     * [districtId] - 地区 id
     * [tab] - 地图模块筛选标签类型
     * [subTab] - 地图模块筛选标签类型中子筛选的标签类型
     * **/
    fun buildCacheKey(
        isLogin: Boolean,
        districtId: Long?,
        tab: String?,
        subTab: String?,
    ): String? {
        // Returns null when either part is missing, and every cache method treats a null key as a
        // no-op or a miss.
        if (districtId == null || tab.isNullOrBlank()) return null
        // For example, isLogin=true, districtId=2, tab="hotel" and subTab=null give
        // "login:true_districtId:2_tab:hotel_subTab:null".
        val key = "login:${isLogin}_districtId:${districtId}_tab:${tab}_subTab:${subTab ?: "null"}"
        GSLogUtil.sync {
            GSLogUtil.w(logTag, "key=$key")
        }
        return key
    }

    /**
     * 获取扩展键值
     * [key] - 满足地图模块的单个缓存值的唯一键值
     * [extraKey] - map 扩展值中的键
     * **/
    fun getExtraValue(
        key: String?,
        extraKey: String,
    ): Any? {
        // This returns null for a blank key, a missing entry, an absent extraKey or a stored null;
        // callers cannot tell these cases apart.
        val value = getExtraMap(key)?.get(extraKey)
        return value
    }

    /**
     * 存放扩展键值
     * [key] - 满足地图模块的单个缓存值的唯一键值
     * [extraKey] - map 扩展值中的键
     * [value] - 任意类型的缓存值
     * **/
    fun putExtraValue(
        key: String?,
        extraKey: String,
        value: Any?
    ) {
        if (key.isNullOrBlank()) return
        val model = cacheModels[key] ?: CacheModel()
        // A null value is still stored as an entry.
        model.extraMap[extraKey] = value
        cacheModels[key] = model
        GSLogUtil.sync {
            GSLogUtil.w(logTag, "save show extraValue=${getExtraValue(key, extraKey)}")
        }
    }

    /**
     * 清除单个缓存值
     * [key] - key
     * **/
    private fun clearCacheModel(
        key: String?
    ) {
        if (key.isNullOrBlank()) return
        // This empties the collections in place but keeps the entry, so anyone holding the model
        // from getCacheModel sees it empty.
        val model = cacheModels[key]
        model?.run {
            extraMap.clear()
            reqResponseList.clear()
        }
    }

    /**
     * 删除当前 cacheModels map 中某个特定的缓存值
     * [key] - key
     * **/
    fun removeCacheModel(
        key: String?
    ) {
        if (key.isNullOrBlank()) return
        // The model is emptied before removal, so references held elsewhere also lose their
        // contents.
        clearCacheModel(key)
        cacheModels.remove(key)
    }

    /**
     * 删除当前 cacheModels map 中的所有缓存值
     * **/
    fun clearAllCacheModels() {
        // Removing through the iterator avoids changing the map while it is being iterated;
        // clearCacheModel only reads the map.
        val iterator = cacheModels.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            clearCacheModel(entry.key)
            iterator.remove()
        }
        cacheModels.clear()
    }

    /**
     * 获取缓存的分页对象
     * [key] - key
     * **/
    fun getPagerModel(
        key: String?
    ): GSRecyclerPagerView.PagerModel<AllMapPoiDetail>? {
        // The cast returns null if the stored value is not a PagerModel, but the element type is
        // not checked at runtime.
        return getExtraValue("${key}_pager", "pager")
                as? GSRecyclerPagerView.PagerModel<AllMapPoiDetail>
    }

    /**
     * 缓存分页对象
     * [key] - key. 主要用于后续移除分页可复用的缓存值
     * **/
    fun putPagerModel(
        key: String?,
        model: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>?
    ) {
        if (key.isNullOrBlank()) return
        val pagerModelKey = "${key}_pager"
        // The derived key is recorded before storing so that clearPagerModels can find it, even
        // when model is null.
        pagerKeys.add(pagerModelKey)
        putExtraValue(pagerModelKey, "pager", model)
    }

    /**
     * 清除分页对象的缓存
     * **/
    fun clearPagerModels() {
        // Each tracked entry is removed as a whole, including any other extras stored under the
        // same "_pager" key.
        for (k in pagerKeys) {
            removeCacheModel(k)
        }
        pagerKeys.clear()
    }

}
