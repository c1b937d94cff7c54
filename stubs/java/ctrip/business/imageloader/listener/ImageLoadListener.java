/* Host stand-in: the steps of one bitmap load of the host's newer image loader, on the main thread. */
package ctrip.business.imageloader.listener;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageLoadListener {
    void onLoadingStarted(String url, ImageView view);

    void onLoadingFailed(String url, ImageView view, Throwable cause);

    void onLoadingComplete(String url, ImageView view, Bitmap bitmap);
}
