/*
 * A GridView that measures itself at the full height of its content instead of scrolling inside
 * itself. The four constructors pass their arguments straight to GridView.
 */
package ctrip.android.destination.view.story.v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GsTsGridView extends GridView {
    public GsTsGridView(Context context) {
        super(context);
    }

    public GsTsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GsTsGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GsTsGridView(Context context, AttributeSet attrs, int defStyle, int defStyleAttr) {
        super(context, attrs, defStyle, defStyleAttr);
    }

    // Measures all rows so the grid can sit inside a scrolling parent
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest size
        // that fits. With AT_MOST, GridView takes the height of all its rows up to that cap,
        // whatever height the parent offered.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
