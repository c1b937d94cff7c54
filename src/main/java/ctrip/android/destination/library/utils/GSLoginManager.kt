/*
 * Runs an action only once a member login is in place, starting the login flow first when no
 * member is logged in. When already logged in, loginSuccess runs at once; otherwise LoginHelper
 * opens login and the result callback chooses loginSuccess or loginFailure.
 */
package ctrip.android.destination.library.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import ctrip.android.destination.view.support.ActivityStarter
import ctrip.android.destination.view.util.LoginHelper
import ctrip.business.login.CtripLoginManager

object GSLoginManager {
    @JvmStatic
    @JvmOverloads
    fun ensureLogin(context: Context?, loginSuccess: (() -> Unit)? = null, loginFailure: (() -> Unit)? = null) {
        if (!CtripLoginManager.isMemberLogin()) {
            // The context must be a FragmentActivity or null, or this cast throws
            // ClassCastException.
            LoginHelper.startLogin(
                context as FragmentActivity?,
                object : ActivityStarter.OnActivityResultCallback {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
                        // Success needs RESULT_OK and a fresh isMemberLogin check, so any other
                        // result, or RESULT_OK with no member login, calls loginFailure; either
                        // callback may be null and is then skipped.
                        if (resultCode == Activity.RESULT_OK && CtripLoginManager.isMemberLogin()) {
                            loginSuccess?.invoke()
                        } else {
                            loginFailure?.invoke()
                        }
                    }
                }
            )
        } else {
            loginSuccess?.invoke()
        }
    }
}
