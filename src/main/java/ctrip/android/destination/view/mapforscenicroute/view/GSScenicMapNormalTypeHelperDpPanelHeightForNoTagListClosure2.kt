/*
 * Converts the half-dp value 191.5 to pixels on every call; toInt drops the fraction instead of
 * rounding, so 478.75 becomes 478.
 */
package ctrip.android.destination.view.mapforscenicroute.view

import ctrip.android.destination.library.utils.GSSystemUtil

// 无标签列表时 详情面板高度
internal object GSScenicMapNormalTypeHelperDpPanelHeightForNoTagListClosure2 : () -> Int {
    override fun invoke(): Int {
        return GSSystemUtil.getPxFromDp(191.5f).toInt()
    }
}
