/*
 * A tab label whose width is capped at its owning indicator's maxTabWidth.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.widget.TextView;

class IndicatorTextView extends TextView {

    final CtripTabPageIndicator owner;
    int index;

    public IndicatorTextView(CtripTabPageIndicator ctripTabPageIndicator, Context context) {

        // default style attribute of the tab text
        super(context, null, 2130772450);
        owner = ctripTabPageIndicator;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measures freely first, then measures again at exactly the cap, but only if the cap is
        // positive and was exceeded: with a cap of 200 and a natural width of 260 the tab becomes
        // 200, and a cap of 0 means no limit.
        if (owner.maxTabWidth > 0 && getMeasuredWidth() > owner.maxTabWidth) {
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(owner.maxTabWidth, MeasureSpec.EXACTLY),
                    heightMeasureSpec);
        }
    }
    
    public int getIndex() {
        return index;
    }
}
