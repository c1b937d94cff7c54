/*
 * Looks up a child row's horizontally scrolling image area and the LinearLayout inside it from the
 * row's root view.
 */
package ctrip.android.destination.view.strategy.detail;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import ctrip.android.destination.R;

class ImagesViewHolder {
    public HorizontalScrollView imagesScrollView;
    public LinearLayout imagesLayout;

    @SuppressWarnings("unused")
    private ImagesViewHolder() {
    }

    /**
     * Both IDs are searched under the given root view; if an ID is missing, its field is left
     * null.
     */
    public ImagesViewHolder(View v) {
        this.imagesScrollView = (HorizontalScrollView) v
            .findViewById(R.id.mChildImagesRootLayout);
        this.imagesLayout = (LinearLayout) v.findViewById(R.id.mImagesLayout);
    }

}
