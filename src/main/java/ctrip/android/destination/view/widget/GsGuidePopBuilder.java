/*
 * Wraps a PopupWindow around an inflated layout and drops it below an anchor view. The popup is
 * created once in the constructor; callers chain anchorAt and offset, then call show or
 * showOnAutoDismiss. Showing while already visible only updates the popup.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class GsGuidePopBuilder {
    private PopupWindow mPopup;
    private View anchorView;
    private int offsetX;
    private int offsetY;

    public GsGuidePopBuilder(Context context, int resId) {
        // With a null root, the layout root's layout_ attributes are not applied; the popup size
        // comes from WRAP_CONTENT instead.
        View layout = LayoutInflater.from(context).inflate(resId, null);
        initView(layout);
    }

    private void initView(View layout) {
        // The final true makes the popup focusable.
        mPopup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setContentView(layout);
        mPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        mPopup.setOutsideTouchable(true);
    }

    /**
     * Must be called before the first show, because showPop drops the popup below anchorView.
     */
    public GsGuidePopBuilder anchorAt(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    /**
     * Offsets are in pixels and default to 0.
     */
    public GsGuidePopBuilder offset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        return this;
    }

    public void show() {
        showPop();

    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one, such as the main thread. The delay is in milliseconds.
     */
    public void showOnAutoDismiss(long autoDismissTimeLen) {
        showPop();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissPop();
            }
        }, autoDismissTimeLen);
    }

    private void showPop() {
        if (mPopup.isShowing()) {
            mPopup.setOutsideTouchable(true);
            mPopup.update();
        } else {
            mPopup.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopup.showAsDropDown(anchorView,offsetX,offsetY,Gravity.BOTTOM);
        }
    }

    private void dismissPop() {
        if (mPopup == null) {
            return;
        }
        // Clearing the content view after dismissing means the popup no longer holds the inflated
        // layout.
        mPopup.dismiss();
        mPopup.setContentView(null);
    }
}
