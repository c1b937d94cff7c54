/*
 * Reserves space pixels on the left of each item.
 */
package ctrip.android.destination.view.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a gap of the given width (px) left of every item of a sideways list.
 */
public class GSLeftSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public GSLeftSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the left side is set, for every item including the first; the other sides keep what
        // RecyclerView passes in.
        outRect.left = space;
    }
}
