/*
 * Draws one chosen child above its siblings and lets children paint past the grid's edges.
 * bringChildToFront only records the child and redraws, so child indexes never change.
 * getChildDrawingOrder then gives that child the last drawing slot and shifts the children after
 * it up by one.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * A one-row grid of cells that can be dragged out of it: cells may be drawn beyond the grid, and
 * the cell brought to front (the dragged one) is drawn last, over the others.
 */
public class IteDragGridView extends GridView {

    private View front;

    public IteDragGridView(Context context) {
        this(context, null);
    }

    public IteDragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    public void bringChildToFront(View child) {
        front = child;
        invalidate();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // indexOfChild gives -1 when the remembered child is no longer a child of this grid, and
        // then the default order is used.
        int frontIndex = front == null ? -1 : indexOfChild(front);
        if (frontIndex < 0) {
            return i;
        }
        if (i == childCount - 1) {
            return frontIndex;
        }
        // Example: four children with the front one at index 1 draw, slot by slot, children 0, 2,
        // 3 and then 1.
        return i >= frontIndex ? i + 1 : i;
    }
}
