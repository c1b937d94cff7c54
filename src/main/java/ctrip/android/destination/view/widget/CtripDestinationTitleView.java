/*
 * Title bar that routes clicks on its logo, title and button views, matched by view id, to a
 * stored OnTitleClickListener. The logo can also act as a back button. goBack picks the back
 * action from the kind of hosting context.
 */
package ctrip.android.destination.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.map.CtripBaseMapActivity;

public class CtripDestinationTitleView extends CtripTitleView {
    /**
     * Kept here as well as in the superclass so onClick can call it; set through
     * setOnTitleClickListener.
     */
    private OnTitleClickListener titleClickListener;
    /**
     * When true, a logo click goes back before the listener is notified.
     */
    private boolean logoBackEnabled = true;

    public CtripDestinationTitleView(Context context) {
        super(context);
    }

    public CtripDestinationTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View view) {
        // Ids 0x1001 to 0x1003 are handled here; any other id goes to the superclass handler.
        switch (view.getId()) {
            // logo
            case 0x1001:
                // Going back comes first, and the listener is still called afterwards.
                if (logoBackEnabled)
                    goBack();
                if (titleClickListener != null)
                    titleClickListener.onLogoClick(view);
                break;

            // title
            case 0x1002:
                if (titleClickListener != null)
                    titleClickListener.onTitleClick(view);
                break;
            // button
            case 0x1003:
                if (titleClickListener != null)
                    titleClickListener.onButtonClick(view);
                break;
            default:
                super.onClick(view);
        }
    }

    /**
     * Map activities and other plain activities get a synthetic BACK key-down event, and
     * CtripBaseActivityV2 gets onBackPressed. The map type is checked first, so it wins when a
     * context matches several types. A context that is not an Activity does nothing.
     */
    public void goBack() {
        Context context = getContext();
        if (context instanceof CtripBaseMapActivity) {
            KeyEvent keyevent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            ((CtripBaseMapActivity) context).onKeyDown(KeyEvent.KEYCODE_BACK, keyevent);
        } else if (context instanceof CtripBaseActivityV2) {
            ((CtripBaseActivityV2) context).onBackPressed();
        } else if (context instanceof Activity) {
            KeyEvent keyevent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            ((Activity) context).onKeyDown(KeyEvent.KEYCODE_BACK, keyevent);
        }
    }

    @Override
    public void setOnTitleClickListener(OnTitleClickListener titleClickListener) {
        // The superclass still receives the listener; the local copy serves this class's onClick.
        super.setOnTitleClickListener(titleClickListener);
        this.titleClickListener = titleClickListener;
    }

    public void setLogoBackEnabled(boolean logoBackEnabled) {
        this.logoBackEnabled = logoBackEnabled;
    }
}
