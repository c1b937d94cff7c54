/*
 * Builds, but does not show, an AlertDialog with one single-line text field; the caller must call
 * show on the returned Dialog. Only the positive button reaches the listener, and only with a
 * non-empty name.
 */
package ctrip.android.destination.view.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import ctrip.android.destination.R;

/**
 * Dialogs built on the spot: the box where a user types a dish of their own.
 */
public class DialogCustomUtil {

    /**
     * Receives the trimmed, non-empty name typed into the dialog.
     */
    public interface DialogInputListener {
        void onMenuOk(String inputStr);
    }

    /**
     * A dialog asking for a dish name; confirming with a name (blanks trimmed) hands it to the
     * listener, confirming with none or cancelling just closes it.
     */
    public static Dialog createFoodInputDialog(Context context, final DialogInputListener listener) {
        final EditText input = new EditText(context);
        input.setSingleLine();
        input.setHint(R.string.gs_comment_food_input_hint);
        return new AlertDialog.Builder(context)
                .setTitle(R.string.gs_comment_food_input_title)
                .setView(input)
                .setPositiveButton(R.string.gs_comment_food_input_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Example: "  rice " gives "rice"; a field of only spaces gives "" and is
                        // ignored.
                        String name = input.getText().toString().trim();
                        // A null listener is allowed; the dialog then just closes on confirm.
                        if (!TextUtils.isEmpty(name) && listener != null) {
                            listener.onMenuOk(name);
                        }
                    }
                })
                .setNegativeButton(R.string.gs_comment_food_input_cancel, null)
                .create();
    }
}
