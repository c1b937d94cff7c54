/*
 * A LinearLayout made only from code, horizontal by default, whose look comes from the theme
 * attribute passed as its default style.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The row that holds CtripTabPageIndicator's tabs, styled by the style attribute it is given.
 */
class TabLayout extends LinearLayout {

    TabLayout(Context context, int defStyleAttr) {
        super(context, null, defStyleAttr);
    }
}
