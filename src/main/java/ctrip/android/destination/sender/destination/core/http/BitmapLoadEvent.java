/*
 * Accepts a downloaded file only if it opens as an image. onSuccess asks
 * ImageHelper.getSmallBitmap for a 10 by 10 version, then calls onLoad with the path when a live
 * bitmap comes back and onFail otherwise.
 */
package ctrip.android.destination.sender.destination.core.http;

import android.graphics.Bitmap;

import ctrip.android.destination.sender.destination.help.ImageHelper;

public abstract class BitmapLoadEvent extends FileLoadEvent {
    public BitmapLoadEvent(String path, String fileName) {
        super(path, fileName);
    }

    public abstract void onLoad(String url);

    @Override
    public final void onSuccess(String url) {
        if (isValidBitmap(url)) {
            onLoad(url);
        } else {
            onFail();
        }
    }

    private boolean isValidBitmap(String url) {
        Bitmap bitmap = ImageHelper.getSmallBitmap(url, 10, 10);
        boolean isValid = false;
        if (bitmap != null && !bitmap.isRecycled()) {
            isValid = true;
            // The probe bitmap is recycled at once, because only whether it exists matters.
            bitmap.recycle();
        }
        return isValid;
    }
}
