/*
 * Returns 4dp converted to pixels by toPxFromDp, recomputed on every call.
 */
package ctrip.android.destination.view.mapforall.widget

import ctrip.android.destination.library.base.toPxFromDp

// 4dp 对应的像素值
internal object GSAllMapDestTabFilterViewDp4Closure2 : () -> Int {
    override fun invoke(): Int = 4.toPxFromDp()
}
