/*
 * One static method that sets a view's layout width and derives its height from that width.
 */
package ctrip.android.destination.view.gshome.mvp.util;

import android.view.ViewGroup;
import android.widget.ImageView;

/** Sizes an image view to a width and a height that is that width times a ratio. */
public class ImageViewGeoHelper {

    public static void resizeImageView(ImageView imageView, int width, float heightRatio) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, (int) (width * heightRatio));
        } else {
            params.width = width;
            // The product is truncated: width 333 with ratio 0.75 gives 249, not 249.75.
            params.height = (int) (width * heightRatio);
        }
        imageView.setLayoutParams(params);
    }
}
