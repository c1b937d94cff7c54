/* Host stand-in (the host's image loader): looks up bitmaps in the memory cache. */
package com.ctrip.android.asyncimageloader.utils;

import android.graphics.Bitmap;

import com.ctrip.android.asyncimageloader.cache.memory.MemoryCache;

import java.util.ArrayList;
import java.util.List;

public class MemoryCacheUtils {
    public static List<Bitmap> findCachedBitmapsForImageUri(String imageUri, MemoryCache memoryCache) {
        List<Bitmap> found = new ArrayList<>();
        Bitmap bitmap = memoryCache.get(imageUri);
        if (bitmap != null) {
            found.add(bitmap);
        }
        return found;
    }
}
