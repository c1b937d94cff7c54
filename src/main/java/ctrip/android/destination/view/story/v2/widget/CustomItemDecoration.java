/*
 * Adds spacing around the children of a RecyclerView that runs one axis under a
 * LinearLayoutManager. Each child gets inset before it, except the first, which gets edgeStart
 * instead; the last also gets edgeEnd after it. Orientation is checked when it is set. The spacing
 * fields are read whenever offsets are computed, so setters called later take effect on the next
 * layout.
 */
package ctrip.android.destination.view.story.v2.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomItemDecoration extends RecyclerView.ItemDecoration {
    // 子项间距
    protected int inset;
    // 底部间距
    protected int edgeEnd;
    // 顶部间距
    protected int edgeStart;

    // 方向
    protected int orientation;

    // 垂直方向
    public static final int VERTICAL = RecyclerView.VERTICAL;

    // 水平方向
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;

    public CustomItemDecoration(Context context, int orientation) {
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Any value other than the two RecyclerView constants throws. Because of this,
        // getItemOffsets can treat everything that is not VERTICAL as horizontal.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. " +
                    "It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

    // 设置子项间距，即inset值
    public void setInset(int inset) {
        // Negative values are stored as 0.
        this.inset = inset < 0 ? 0 : inset;
    }

    /**
     * Sets both edges to one value, with a negative value raised to 0. setEdgeStart and setEdgeEnd
     * store their argument as given.
     */
    public void setEdge(int edge) {
        if(edge<0){
            edge = 0;
        }
        this.edgeStart = edge;
        this.edgeEnd = edge;
    }

    public void setEdgeStart(int edgeStart) {
        this.edgeStart = edgeStart;
    }

    public void setEdgeEnd(int edgeEnd) {
        this.edgeEnd = edgeEnd;
    }

    // 概述起来就是，根据不同的orientation，根据不同的itemPosition，来决定如何设置间距。
    //
    // 在垂直布局情况下，几个位置的说明，文字描述起来就是：
    //
    // 如果位置在第一个，上面的间距为edgeStart，底部为0；
    // 如果是最后一个，上面为inset，底部为edgeEnd；
    // 剩下的，顶部为inset，底部为0。因为底部就是下一个的inset了。
    //
    // 水平布局类似（代表与上一个View的间距）

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // The cast requires a LinearLayoutManager or a subclass; any other manager makes it throw
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int itemPosition = parent.getChildAdapterPosition(view);
        // The count comes from the adapter, not from the attached children, so the last item is
        // found by adapter position. With 5 items, position 0 gets edgeStart on top, position 4
        // gets inset on top and edgeEnd below, and positions 1 to 3 get inset on top.
        int childCount = layoutManager.getItemCount();

        if (orientation == VERTICAL) {
            // With a single item, position 0 matches first, so that item gets edgeStart and no
            // edgeEnd.
            if (itemPosition == 0) {
                outRect.set(0, edgeStart, 0, 0);
            }
            // 最后一个
            else if (itemPosition == childCount - 1) {
                outRect.set(0, inset, 0, edgeEnd);
            } else {
                // 普通
                outRect.set(0, inset, 0, 0);
            }
        } else {
            // Same rules along the horizontal axis, with left taking the place of top and right
            // taking the place of bottom.
            if (itemPosition == 0) {
                outRect.set(edgeStart, 0, 0, 0);
            }
            // 最后一个
            else if (itemPosition == childCount - 1) {
                outRect.set(inset, 0, edgeEnd, 0);
            } else {
                // 普通
                outRect.set(inset, 0, 0, 0);
            }
        }
    }


}
