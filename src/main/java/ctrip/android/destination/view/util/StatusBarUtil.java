/*
 * Gives pages the status bar's height and lets them draw under the bar.
 * setTranslucentForImageViewInFragment chains the two helpers: it makes the bar transparent first,
 * then pushes one view down by the height that getStatusBarHeight reads from the platform's
 * resources.
 */
package ctrip.android.destination.view.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** The status bar: its height, and letting a page draw under it. */
public class StatusBarUtil {

    /** The status bar's height in pixels, from the system's dimension (0 when it has none). */
    public static int getStatusBarHeight(Context context) {
        // The platform dimension is looked up by name. An id of 0 means no such resource exists,
        // and the method then returns 0 instead of failing.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Makes the status bar transparent, with the page's content laid out under it. */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        // A translucent status flag would override the colour set below, so it is cleared. Drawing
        // the bar's background is the flag that makes setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content extend under the status bar. LAYOUT_STABLE keeps the
        // insets reported to the layout the same when system bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * For a page whose top picture runs under the status bar: the bar is transparent, and a view
     * that needs to stay below the bar (if given) is moved down by the bar's height.
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTransparent(activity);
        if (needOffsetView != null) {
            // The bar height is added to the view's current top padding, so each call adds it
            // again. For example, a padding of 20 px with a 72 px bar becomes 92 px, and a second
            // call makes it 164 px.
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(), needOffsetView.getPaddingTop() + getStatusBarHeight(activity),
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
        }
    }
}
