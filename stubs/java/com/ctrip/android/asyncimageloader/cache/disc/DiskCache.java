/* Host stand-in (the host's image loader): downloaded images kept as files in the app's cache folder. */
package com.ctrip.android.asyncimageloader.cache.disc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ctrip.foundation.FoundationContextHolder;

public class DiskCache {
    /** The file of the image (it exists only once the image was saved). */
    public File get(String imageUri) {
        File folder = new File(FoundationContextHolder.getContext().getCacheDir(), "images");
        return new File(folder, Integer.toHexString(imageUri.hashCode()) + "_" + imageUri.length());
    }

    public void save(String imageUri, byte[] data) throws IOException {
        File file = get(imageUri);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }
}
