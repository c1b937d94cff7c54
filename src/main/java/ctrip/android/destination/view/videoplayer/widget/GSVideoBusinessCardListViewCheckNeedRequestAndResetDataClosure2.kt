/*
 * Provides a shared callback taking an error code and message that logs an error about a request
 * that failed after the user went from logged out to logged in.
 */
package ctrip.android.destination.view.videoplayer.widget

import ctrip.android.destination.library.utils.GSLogUtil

internal object GSVideoBusinessCardListViewCheckNeedRequestAndResetDataClosure2 : (Int?, String?) -> Unit {
    override fun invoke(errorCode: Int?, errorMessage: String?) {
        // The error log is issued inside the GSLogUtil.sync block rather than directly.
        GSLogUtil.sync {
            GSLogUtil.e(
                "GS_VIDEO_PLAY:CARD_LIST",
                "登录态不同, 未登录变成已登录 请求失败 errorCode=$errorCode, errorMessage=$errorMessage"
            )
        }
    }
}
