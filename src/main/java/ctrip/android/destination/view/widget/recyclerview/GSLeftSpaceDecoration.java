package ctrip.android.destination.view.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space (px) to the left of every item of a list.
 */
public class GSLeftSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public GSLeftSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
    }
}
