/*
 * Returns 5dp converted to pixels by toPxFromDp, recomputed on every call.
 */
package ctrip.android.destination.view.mapforall.widget

import ctrip.android.destination.library.base.toPxFromDp

// 5dp 对应的像素值
internal object GSAllMapDestTabFilterViewDp5Closure2 : () -> Int {
    override fun invoke(): Int = 5.toPxFromDp()
}
