/*
 * Base dialog fragment that turns off the title and gives the window a transparent background,
 * leaving the content to subclasses. setStyle runs in onCreate, before the dialog is built. The
 * background is set in onStart, once the dialog's window exists.
 */
package ctrip.android.destination.view.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.view.view.CtripBaseDialogFragment;

/**
 * Base of the module's dialog fragments: no title bar, and a transparent window, so the content
 * view's own shape and background are what shows. Built on the host's dialog fragment, which
 * shows the anonymous subclasses the callers make (androidx's own show refuses them).
 */
public class GSDialog extends CtripBaseDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme for this style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // There is no dialog when the fragment is not shown as one, and the window is checked as
        // well before use.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Shows this dialog over the activity under the tag. */
    public void showDialog(FragmentActivity activity, String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }
}
