/*
 * Click listener that dismisses the dialog first and then runs the optional callback, which may be
 * null.
 */
package ctrip.android.destination.view.mapforall

import android.app.Dialog
import android.view.View

internal class DismissDialogClickListener(private val dialog: Dialog, private val callback: (() -> Unit)?) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        callback?.invoke()
    }
}
