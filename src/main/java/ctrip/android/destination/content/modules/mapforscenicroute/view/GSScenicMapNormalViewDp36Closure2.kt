/*
 * A singleton function object that recomputes the value through DensityUtils on each call instead
 * of caching it.
 */
package ctrip.android.destination.content.modules.mapforscenicroute.view

import ctrip.android.destination.content.base.utils.DensityUtils

// 36dp converted to pixels
internal object GSScenicMapNormalViewDp36Closure2 : () -> Int {
    override fun invoke(): Int {
        return DensityUtils.dp2px(36f).toInt()
    }
}
