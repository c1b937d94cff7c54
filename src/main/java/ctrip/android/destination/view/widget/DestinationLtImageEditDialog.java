/*
 * Builds its dialog in code and keeps the trimmed text it was opened with, so that a press of back
 * can tell whether anything changed. showWithText sets that text; before it runs, the comparison
 * is against an empty string. Both done and back close or hide the dialog before handing off to
 * the overridable onTextConfirmed or onConfirmExit. A subclass that asks before leaving can call
 * resumeEditing to show the hidden dialog again.
 */
package ctrip.android.destination.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A picture's text editor: an input over the screen and a done button. Done hands the text to
 * onTextConfirmed and closes; leaving with changed text goes to onConfirmExit, which by default
 * just closes.
 */
public class DestinationLtImageEditDialog {

    private final Dialog dialog;
    private final EditText input;
    /**
     * Holds the trimmed opening text, compared against the trimmed input on back.
     */
    private String original = "";

    public DestinationLtImageEditDialog(Context context) {
        dialog = new Dialog(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(context);
        input.setMinLines(3);
        Button done = new Button(context);
        done.setText("完成");
        content.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        content.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(content);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before onTextConfirmed runs, and the text passed on is
                // trimmed.
                dialog.dismiss();
                onTextConfirmed(input.getText().toString().trim());
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                // Only the release of the back key is taken. Returning false leaves every other
                // key event to the dialog.
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                // Both sides are trimmed. Opened with " hi ", an input of "hi  " still counts as
                // unchanged and simply closes.
                if (input.getText().toString().trim().equals(original)) {
                    dialog.dismiss();
                } else {
                    // The dialog is hidden, not dismissed, while onConfirmExit decides; the
                    // default onConfirmExit then dismisses it.
                    dialog.hide();
                    onConfirmExit(dialog, DestinationLtImageEditDialog.this);
                }
                // The back release is consumed on both paths, so the dialog's own back handling
                // does not run.
                return true;
            }
        });
    }

    /** Opens the editor holding text. */
    public void showWithText(String text) {
        // A null text is stored as empty for the later comparison.
        original = text == null ? "" : text.trim();
        input.setText(text);
        // Puts the cursor after the last character.
        input.setSelection(input.getText().length());
        dialog.show();
    }

    /** Back to the editor after the leave question was declined. */
    public void resumeEditing() {
        dialog.show();
        input.requestFocus();
    }

    /**
     * Does nothing by default. It is called after the dialog is dismissed, with trimmed text.
     */
    public void onTextConfirmed(String text) {
    }

    /** The editor is left with changed text; dialog is the editor's window. */
    public void onConfirmExit(Dialog dialog, DestinationLtImageEditDialog editDialog) {
        dialog.dismiss();
    }
}
