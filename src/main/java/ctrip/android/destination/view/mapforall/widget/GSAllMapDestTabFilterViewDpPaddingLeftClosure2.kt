/*
 * Returns the left padding, 5dp converted to pixels, the same value as the 5dp object.
 */
package ctrip.android.destination.view.mapforall.widget

import ctrip.android.destination.library.base.toPxFromDp

// 左侧内边距（5dp）对应的像素值
internal object GSAllMapDestTabFilterViewDpPaddingLeftClosure2 : () -> Int {
    override fun invoke(): Int = 5.toPxFromDp()
}
