/* Host stand-in: the live-stream bundle's storage helper: saves a picture into the system album. */
package ctrip.android.livestream.destination.foundation.player.cache;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import ctrip.foundation.FoundationContextHolder;

public class StorageUtils {
    /** The album entry's address, or null when the album does not take it. */
    public static String saveBitmapToSDCard(Bitmap bitmap) {
        return MediaStore.Images.Media.insertImage(FoundationContextHolder.getContext().getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
    }
}
