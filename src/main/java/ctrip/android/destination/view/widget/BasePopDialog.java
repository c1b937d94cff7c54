/*
 * Serves as a template for dialogs built from one layout. createDialog asks the subclass for the
 * theme and the layout, inflates the layout and passes it to initView before it becomes the
 * content. It then sizes the window and hands the decor view to setMinHeightToWindow.
 */
package ctrip.android.destination.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A dialog made of one layout: subclasses give the layout and theme and fill the inflated view;
 * its window is as wide as the screen.
 */
public abstract class BasePopDialog {

    public abstract int getLayoutId();

    /** The dialog's theme; 0 for the platform's. */
    public int getThemeId() {
        return 0;
    }

    public abstract void initView(View view);

    /** Lets a subclass size the window's content (nothing by default). */
    public void setMinHeightToWindow(View decorView) {
    }

    /** A new dialog holding the inflated layout, filled by initView. */
    public Dialog createDialog(Context context) {
        // A theme id of 0 uses the one-argument Dialog constructor.
        Dialog dialog = getThemeId() == 0 ? new Dialog(context) : new Dialog(context, getThemeId());
        // Window features must be requested before setContentView, which follows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated with no parent, so the root's layout attributes from XML are not
        // applied.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        initView(view);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // The window spans the full screen width, for example 1080 px on a 1080 px screen, and
            // is as tall as its content.
            window.setLayout(context.getResources().getDisplayMetrics().widthPixels, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            setMinHeightToWindow(window.getDecorView());
        }
        return dialog;
    }
}
