/* Host stand-in (the host's image loader): shows the bitmap as it is. */
package com.ctrip.android.asyncimageloader.core.display;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class SimpleBitmapDisplayer implements BitmapDisplayer {
    @Override
    public void display(Bitmap bitmap, ImageView view) {
        view.setImageBitmap(bitmap);
    }
}
