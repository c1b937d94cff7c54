/* Host stand-in (the host's image loader): the loaded bitmaps kept in memory, by image URI. */
package com.ctrip.android.asyncimageloader.cache.memory;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryCache {
    private final Map<String, Bitmap> bitmaps = new LinkedHashMap<>();

    public synchronized Bitmap get(String key) {
        return bitmaps.get(key);
    }

    public synchronized void put(String key, Bitmap bitmap) {
        bitmaps.put(key, bitmap);
    }

    public synchronized Bitmap remove(String key) {
        return bitmaps.remove(key);
    }

    public synchronized void clear() {
        bitmaps.clear();
    }
}
