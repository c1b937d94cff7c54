/*
 * Opens the video upload screen from a scanned code's parameters, which must hold both videoid and
 * clientAuth, for a logged-in member. If the user is not logged in, login starts and goScanUpload
 * runs from the result callback; otherwise it runs at once. Any exception, including a failed
 * FragmentActivity cast, is caught, and the message is toasted only in the test environment.
 */
package ctrip.android.destination.view.h5.action

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import ctrip.android.basebusiness.env.Env
import ctrip.android.basebusiness.utils.CommonUtil
import ctrip.android.basecupui.toast.ToastUtil
import ctrip.android.destination.view.h5.ActionHolder
import ctrip.android.destination.view.story.uploadvideo.GsTsUploadVideoActivity
import ctrip.android.destination.view.support.ActivityStarter
import ctrip.android.destination.view.util.LoginHelper
import ctrip.business.login.CtripLoginManager

class DestinationScanAndUploadVideoAction : ActionHolder {
    override fun doAction(activity: Activity, paramMap: Map<String, String>?) {
        try {
            val videoid = paramMap?.get("videoid")
            val clientAuth = paramMap?.get("clientAuth")
            // A missing or empty value for either key rejects the scan with an invalid-code toast
            // for the user, plus a detail toast in test builds.
            if (videoid.isNullOrEmpty() || clientAuth.isNullOrEmpty()) {
                if (Env.isTestEnv()) {
                    CommonUtil.showToast("videoid or clientAuth 为空")
                }
                ToastUtil.show("二维码无效")
                return
            }
            if (CtripLoginManager.isMemberLogin()) {
                goScanUpload(activity, videoid, clientAuth)
            } else {
                LoginHelper.startLogin(
                    activity as FragmentActivity,
                    object : ActivityStarter.OnActivityResultCallback {
                        override fun onActivityResult(
                            requestCode: Int, resultCode: Int,
                            data: Intent?
                        ) {
                            // Only RESULT_OK is checked before the upload starts; the login state
                            // is not read again.
                            if (Activity.RESULT_OK == resultCode) {
                                goScanUpload(activity, videoid, clientAuth)
                            }
                        }
                    })
            }
        } catch (e: Exception) {
            if (Env.isTestEnv()) {
                CommonUtil.showToast(e.message.toString())
            }
        }
    }

    /**
     * The extras use the same keys as the incoming parameters, "videoid" and "clientAuth".
     */
    private fun goScanUpload(activity: Activity, videoId: String?, clientAuth: String?) {
        activity.startActivity(Intent(activity, GsTsUploadVideoActivity::class.java)
            .putExtra("videoid", videoId)
            .putExtra("clientAuth", clientAuth))
    }
}
