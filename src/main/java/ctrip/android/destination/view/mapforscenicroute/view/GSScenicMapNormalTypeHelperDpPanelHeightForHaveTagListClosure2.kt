/*
 * Converts 164 dp to pixels through GSSystemUtil on every call; toInt truncates rather than
 * rounds, so 410.9 becomes 410.
 */
package ctrip.android.destination.view.mapforscenicroute.view

import ctrip.android.destination.library.utils.GSSystemUtil

// 有标签列表时 详情面板高度
internal object GSScenicMapNormalTypeHelperDpPanelHeightForHaveTagListClosure2 : () -> Int {
    override fun invoke(): Int {
        return GSSystemUtil.getPxFromDp(164f).toInt()
    }

}
