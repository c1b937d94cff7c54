/*
 * Converts 36 dp to whole pixels through GSSystemUtil on every call, with no caching, dropping any
 * fraction.
 */
package ctrip.android.destination.view.mapforscenicroute.view

import ctrip.android.destination.library.utils.GSSystemUtil

internal object GSScenicMapNormalTypeHelperDp36Closure2 : () -> Int {
    override fun invoke(): Int {
        return GSSystemUtil.getPxFromDp(36f).toInt()
    }


}
