/*
 * Caps the layout's height at half the display height by rewriting the height spec before the
 * normal LinearLayout measure, so children are measured within that cap.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The caption bar of the picture viewers. However long the text, it takes at most half the
 * screen's height, so the picture above it stays in view.
 */
public class TallLinearLayout extends LinearLayout {

    public TallLinearLayout(Context context) {
        super(context);
    }

    public TallLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: on a display 1920 px tall, max is 960. An EXACTLY spec of 1200 becomes AT_MOST
        // 960, while EXACTLY 500 is kept, so the parent's smaller size stands.
        int max = getResources().getDisplayMetrics().heightPixels / 2;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightMeasureSpec) > max) {
            // UNSPECIFIED is capped too, so even inside a scrolling parent the bar stops at half
            // the display height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
