/* Host stand-in: the steps of showing one image with the host's newer image loader, on the main thread. */
package ctrip.business.imageloader.listener;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface DrawableLoadListener {
    void onLoadingStarted(String url, ImageView view);

    void onLoadingFailed(String url, ImageView view, Throwable cause);

    void onLoadingComplete(String url, ImageView view, Drawable drawable);
}
