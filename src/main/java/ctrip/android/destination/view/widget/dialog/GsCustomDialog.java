/*
 * Inflates one layout into a Dialog with the given theme and shows it straight from the
 * constructor. The caller then reaches views of that layout by id through setters that return the
 * dialog, so calls can chain. Every id passed must exist in the inflated layout.
 */
package ctrip.android.destination.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/**
 * A dialog showing one layout, with chainable setters for its views by id. It shows itself once
 * built; its caller fills it after.
 */
public class GsCustomDialog extends Dialog {

    private final View content;

    public GsCustomDialog(Activity activity, int layoutRes, int themeRes) {
        super(activity, themeRes);
        content = activity.getLayoutInflater().inflate(layoutRes, null);
        setContentView(content);
        // Because the dialog is already showing, each setter's change appears on screen at once.
        show();
    }

    public View getView(int id) {
        return content.findViewById(id);
    }

    public GsCustomDialog setViewText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public GsCustomDialog setViewIsVisible(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public GsCustomDialog setViewClick(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
