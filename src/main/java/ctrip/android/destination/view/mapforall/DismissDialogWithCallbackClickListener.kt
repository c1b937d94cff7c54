/*
 * Dismisses the given dialog on click, then invokes the callback if one was supplied.
 */
package ctrip.android.destination.view.mapforall

import android.app.Dialog
import android.view.View

internal class DismissDialogWithCallbackClickListener(private val dialog: Dialog, private val callback: (() -> Unit)?) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        callback?.invoke()
    }
}
