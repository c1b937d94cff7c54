/*
 * Hands out image-loading listeners next to the display options it inherits from
 * GSDisplayImageOptionsHelper, so callers need this one class for both.
 */
package ctrip.android.destination.view.support.imageload;

import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;

/**
 * The display options of GSDisplayImageOptionsHelper under the name most callers use, and the
 * loading listeners that go with them. Each call gives a new listener, so a placeholder set on one
 * stays with that load.
 */
public class AsyncImageLoaderHelper extends GSDisplayImageOptionsHelper {

    public static CtripImageLoadingListener getCtripImageLoadingListener() {
        return new CtripImageLoadingListener();
    }

    public static CtripLargeImageLoadingListener getCtripLargeImageLoadingListener(ScaleType scaleType,
            ProgressBar progressBar) {
        // The constructor takes the progress bar first, which is the reverse of this method's
        // argument order.
        return new CtripLargeImageLoadingListener(progressBar, scaleType);
    }
}
