/*
 * Packs a cache manager, a key and an extra key into a no-argument function that, when invoked,
 * logs the current extra value under the manager's log tag.
 */
package ctrip.android.destination.view.mapforall.util

import ctrip.android.destination.library.utils.GSLogUtil

internal class GSMapCacheManagerRemoveExtraValueFromCacheClosure(
    private val cacheManager: GSMapCacheManager,
    private val key: String?,
    private val extraKey: String
) : () -> Unit {

    override fun invoke() {
        GSLogUtil.w(
            cacheManager.logTag,
            "remove show extraValue=${
                cacheManager
                    .getExtraValue(key, extraKey)
            }"
        )
    }
}
