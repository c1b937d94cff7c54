/*
 * Packs a cache manager and a key into a no-argument function that logs that key's whole
 * CacheModel under the manager's tag.
 */
package ctrip.android.destination.view.mapforall.util

import ctrip.android.destination.library.utils.GSLogUtil

internal class GSMapCacheManagerShowDebugLogClosure(
    private val cacheManager: GSMapCacheManager,
    private val key: String?
) : () -> Unit {

    override fun invoke() {
        GSLogUtil.w(
            cacheManager.logTag,
            "cacheModel=${cacheManager.getCacheModel(key)}"
        )
    }
}
