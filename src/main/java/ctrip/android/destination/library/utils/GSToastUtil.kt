/*
 * Shows toasts through CommonUtil.showToast, from a string, from a resource id looked up with
 * GSStringUtil, or for video actions with a fixed number and flag per kind.
 */
package ctrip.android.destination.library.utils

import ctrip.android.basebusiness.utils.CommonUtil
import ctrip.android.destination.view.util.GSStringUtil

object GSToastUtil {

    @JvmStatic
    fun show(message: String?) {
        CommonUtil.showToast(message)
    }

    @JvmStatic
    fun show(messageId: Int?) {
        // A null id shows nothing and reports nothing.
        if (messageId != null) {
            CommonUtil.showToast(GSStringUtil.getString(messageId))
        }
    }

    /** 视频进度吐丝 */
    @JvmStatic
    fun showVideoSeekToast(message: String) {
        // The four video toasts differ only in the fixed number passed here, and each passes true.
        CommonUtil.showToast(message, 1090715903, true)
    }

    /** 切换视频吐丝 */
    @JvmStatic
    fun showVideoNodeToast(message: String) {
        CommonUtil.showToast(message, 1090715902, true)
    }

    @JvmStatic
    fun showVideoBatchCollectSuccessToast(message: String) {
        CommonUtil.showToast(message, 1090715901, true)
    }

    @JvmStatic
    fun showVideoCollectToast(message: String) {
        CommonUtil.showToast(message, 1090715900, true)
    }
}
