/*
 * Gives each item half the spacing on its left, right and bottom, and pads the parent to match.
 */
package ctrip.android.destination.view.map.schedulemap;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int halfSpacing = 0;

    public SpacesItemDecoration(int space) {
        this.halfSpacing = space / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Padding is applied once, since later calls find the left padding already equal; turning
        // off clipping lets items draw into it.
        if( parent.getPaddingLeft() != halfSpacing ) {
            parent.setPadding( halfSpacing, 0, halfSpacing, halfSpacing );
            parent.setClipToPadding(false);
        }

        outRect.bottom = halfSpacing;

        outRect.left = halfSpacing;
        outRect.right = halfSpacing;
    }
}
