/*
 * Accepts a downloaded file only if it decodes as a bitmap and then passes its path to onLoad; a
 * file that does not decode goes to onFail.
 */
package ctrip.android.destination.repository.remote.old.sender.core.http;

import android.graphics.Bitmap;

import ctrip.android.destination.sender.destination.help.ImageHelper;

public abstract class BitmapLoadEvent extends FileLoadEvent {
    public abstract void onLoad(String filePath);

    public BitmapLoadEvent(String directory, String fileName) {
        super(directory, fileName);
    }

    @Override
    public final void onSuccess(String filePath) {
        if (!isValidImage(filePath)) {
            onFail();
        } else {
            onLoad(filePath);
        }
    }

    private boolean isValidImage(String filePath) {
        // The probe bitmap serves only as a decode check and is recycled at once.
        Bitmap bitmap = ImageHelper.getSmallBitmap(filePath, 10, 10);
        boolean valid = bitmap != null && !bitmap.isRecycled();
        if (valid) {
            bitmap.recycle();
        }
        return valid;
    }
}
