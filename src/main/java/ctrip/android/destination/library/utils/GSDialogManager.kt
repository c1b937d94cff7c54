/*
 * Builds loading dialogs in two ways: as a plain Dialog inflated from a loading layout, or as a
 * PROGRESS dialog fragment shown through CtripDialogManager. createLoadingDialog sets up the text,
 * close icon, cancel behaviour and a square window, and showLoadingDialog creates one and shows
 * it. The two showLoadingDialogFragment overloads fill a CtripDialogExchangeModel builder from an
 * activity's or a fragment's manager and return null when that manager is null.
 */
package ctrip.android.destination.library.utils



import ctrip.android.destination.R
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2
import ctrip.base.component.dialog.CtripDialogExchangeModel
import ctrip.base.component.dialog.CtripDialogManager
import ctrip.base.component.dialog.CtripDialogType
import ctrip.foundation.util.StringUtil
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object GSDialogManager {

    /**
     * This is 80dp converted to pixels and truncated to Int, computed on first use and then reused
     * by every dialog.
     */
    private val loadingSize by lazy {
        GSSystemUtil.getPxFromDp(80F).toInt()
    }

    @JvmStatic
    @JvmOverloads
    @JvmName("createLoadingDialog")
    fun createLoadingDialog(activity: FragmentActivity, content: String = "", cancelable: Boolean = false): Dialog {
        val dialog = Dialog(activity, R.style.AlertDialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.gs_loading_layout, null)
        val contentTxt = view.findViewById<TextView>(R.id.gs_progress_content_txt)
        val iconView = view.findViewById<View>(R.id.gs_progress_icon)
        // Empty or null content hides the text view, so the default "" gives a dialog with only
        // the progress indicator.
        if (!StringUtil.emptyOrNull(content)) {
            contentTxt.visibility = View.VISIBLE
            contentTxt.text = content
        } else {
            contentTxt.visibility = View.GONE
            // Without text, the progress indicator is centered vertically
            val progressLayout = view.findViewById<View>(R.id.gs_circle_loading)
            val textParams = progressLayout.layoutParams as RelativeLayout.LayoutParams
            // For CENTER_VERTICAL, any non-zero subject counts as true, and the view's id is
            // non-zero because it was just found by id.
            textParams.addRule(RelativeLayout.CENTER_VERTICAL, progressLayout.id)
            // Assigning the params back makes the changed rule take effect in the layout.
            progressLayout.layoutParams = textParams
        }
        // A cancelable dialog shows the icon as a close button, while a non-cancelable one hides
        // it, leaving no on-screen way to close it.
        if (cancelable) {
            iconView.setOnClickListener {
                dialog.dismiss()
            }
        } else {
            iconView.visibility = View.GONE
        }
        // The same flag also controls back-key cancel and outside-touch cancel.
        dialog.setCancelable(cancelable)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(cancelable)
        val window = dialog.window
        // When the window is null, the safe calls skip all three settings; otherwise width and
        // height are both loadingSize, giving a centered square.
        val params = window?.attributes
        params?.width = loadingSize
        params?.height = loadingSize
        params?.gravity = Gravity.CENTER

        return dialog
    }

    @JvmStatic
    @JvmOverloads
    @JvmName("showLoadingDialog")
    fun showLoadingDialog(activity: FragmentActivity, content: String = "", cancelable: Boolean = false): Dialog {

        val dialog = createLoadingDialog(activity, content, cancelable)
        dialog.show()
        return dialog
    }

    @JvmStatic
    @JvmOverloads
    @JvmName("showLoadingDialogFragment")
    fun showLoadingDialogFragment(
        activity: FragmentActivity,
        content: String = "",
        cancelable: Boolean = false,
        tag: String? = ""
    ): CtripBaseDialogFragmentV2? {
        return activity.supportFragmentManager?.run {
            // The builder's key is the current time in milliseconds, so separate calls get
            // different keys unless they happen within the same millisecond.
            val exchangeModel =
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                    CtripDialogType.PROGRESS,
                    System.currentTimeMillis().toString()
                )
            exchangeModel.setTag(tag)
            exchangeModel.setBussinessCancleable(cancelable)
            exchangeModel.setDialogContext(content)
            exchangeModel.setSpaceable(true)
            exchangeModel.setBackable(false)
            // The activity is passed as the host and the fragment slot is null; the fragment
            // overload does the reverse.
            return CtripDialogManager.showDialogFragment(this, exchangeModel.creat(), null, activity)
        }
    }

    @JvmStatic
    @JvmOverloads
    @JvmName("showLoadingDialogFragment")
    fun showLoadingDialogFragment(
        fragment: Fragment,
        content: String = "",
        cancelable: Boolean = false,
        tag: String? = ""
    ): CtripBaseDialogFragmentV2? {
        // If the fragment has no fragment manager, for example because it is not attached, no
        // dialog is shown and null is returned.
        return fragment.fragmentManager?.run {
            val exchangeModel =
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                    CtripDialogType.PROGRESS,
                    System.currentTimeMillis().toString()
                )
            exchangeModel.setBussinessCancleable(cancelable)
            exchangeModel.setDialogContext(content)
            exchangeModel.setTag(tag)
            exchangeModel.setSpaceable(true)
            exchangeModel.setBackable(false)
            return CtripDialogManager.showDialogFragment(this, exchangeModel.creat(), fragment, null)
        }
    }


}
