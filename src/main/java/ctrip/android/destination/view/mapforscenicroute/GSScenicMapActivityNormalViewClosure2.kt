/*
 * Factory callback that returns a new GSScenicMapNormalTypeHelper on every call, with no caching.
 */
package ctrip.android.destination.view.mapforscenicroute

import ctrip.android.destination.view.mapforscenicroute.view.GSScenicMapNormalTypeHelper

internal object GSScenicMapActivityNormalViewClosure2 : () -> GSScenicMapNormalTypeHelper {
    override fun invoke(): GSScenicMapNormalTypeHelper {
        return GSScenicMapNormalTypeHelper()
    }
}
