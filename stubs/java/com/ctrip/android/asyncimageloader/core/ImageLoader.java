/* Host stand-in: the host's image loader. An image is fetched on a background thread (http(s) from the
   server of the setting host.server, see ctrip.android.host.HostServer; res://<package>/<id> and
   drawable://<id> from resources; file:// or a path from disk), decoded, and set on its view on the main
   thread, where the listeners hear each step; a failed fetch or decode shows the failure image and takes
   the failure path. A view asked for another image meanwhile cancels the first. */
package com.ctrip.android.asyncimageloader.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.ctrip.android.asyncimageloader.cache.disc.DiskCache;
import com.ctrip.android.asyncimageloader.cache.memory.MemoryCache;
import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingProgressListener;
import com.ctrip.android.asyncimageloader.core.listener.SimpleImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ctrip.android.host.HostServer;
import ctrip.foundation.FoundationContextHolder;
import okhttp3.Request;
import okhttp3.Response;

public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    private final MemoryCache memoryCache = new MemoryCache();
    private final DiskCache diskCache = new DiskCache();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<View, String> shownBy = Collections.synchronizedMap(new WeakHashMap<View, String>());

    /**
     * No init call is needed here, unlike the real loader, which throws on display calls until it
     * has been given its configuration.
     */
    public static ImageLoader getInstance() {
        return instance;
    }

    public void displayImage(String uri, ImageView view) {
        displayImage(uri, view, null, null, null);
    }

    public void displayImage(String uri, ImageView view, DisplayImageOptions options) {
        displayImage(uri, view, options, null, null);
    }

    public void displayImage(String uri, ImageView view, DisplayImageOptions options, ImageLoadingListener listener) {
        displayImage(uri, view, options, listener, null);
    }

    public void displayImage(final String uri, final ImageView view, DisplayImageOptions givenOptions,
            ImageLoadingListener givenListener, final ImageLoadingProgressListener progress) {
        final DisplayImageOptions options = givenOptions == null ? DisplayImageOptions.plain() : givenOptions;
        final ImageLoadingListener listener = givenListener == null ? new SimpleImageLoadingListener() : givenListener;
        if (view != null) {
            shownBy.put(view, uri == null ? "" : uri);
        }
        if (uri == null || uri.trim().isEmpty()) {
            listener.onLoadingStarted(uri, view);
            setImage(view, options.imageForEmptyUri);
            listener.onLoadingComplete(uri, view, null);
            return;
        }
        Bitmap cached = options.cacheInMemory ? memoryCache.get(uri) : null;
        if (cached != null) {
            listener.onLoadingStarted(uri, view);
            if (view != null) {
                options.displayer.display(cached, view);
            }
            listener.onLoadingComplete(uri, view, cached);
            return;
        }
        setImage(view, options.imageOnLoading);
        listener.onLoadingStarted(uri, view);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final byte[][] data = new byte[1][];
                final Bitmap[] bitmap = new Bitmap[1];
                final FailReason[] failure = new FailReason[1];
                try {
                    data[0] = read(uri, options.cacheOnDisk);
                    bitmap[0] = decode(data[0], options.bitmapConfig);
                    if (bitmap[0] == null) {
                        failure[0] = new FailReason(FailReason.FailType.DECODING_ERROR, null);
                    }
                } catch (IOException | RuntimeException e) {
                    failure[0] = new FailReason(FailReason.FailType.IO_ERROR, e);
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null && !uri.equals(shownBy.get(view))) {
                            listener.onLoadingCancelled(uri, view);
                            return;
                        }
                        if (failure[0] != null) {
                            setImage(view, options.imageOnFail);
                            listener.onLoadingFailed(uri, view, failure[0]);
                            return;
                        }
                        // Reported once, with the whole size as both the loaded and the total
                        // bytes, and only after a success; the real loader reports progress
                        // repeatedly while the image downloads.
                        if (progress != null) {
                            progress.onProgressUpdate(uri, view, data[0].length, data[0].length);
                        }
                        if (options.cacheInMemory) {
                            memoryCache.put(uri, bitmap[0]);
                        }
                        if (view != null) {
                            options.displayer.display(bitmap[0], view);
                        }
                        listener.onLoadingComplete(uri, view, bitmap[0]);
                    }
                });
            }
        });
    }

    public void loadImage(String uri, ImageLoadingListener listener) {
        displayImage(uri, null, null, listener, null);
    }

    /** Loads the image on the calling thread; null when it cannot be fetched or decoded. */
    public Bitmap loadImageSync(String uri, DisplayImageOptions givenOptions) {
        DisplayImageOptions options = givenOptions == null ? DisplayImageOptions.plain() : givenOptions;
        Bitmap bitmap = options.cacheInMemory ? memoryCache.get(uri) : null;
        if (bitmap == null && uri != null) {
            try {
                bitmap = decode(read(uri, options.cacheOnDisk), options.bitmapConfig);
            } catch (IOException | RuntimeException e) {
                return null;
            }
            if (bitmap != null && options.cacheInMemory) {
                memoryCache.put(uri, bitmap);
            }
        }
        return bitmap;
    }

    public void cancelDisplayTask(ImageView view) {
        shownBy.remove(view);
    }

    public void clearMemoryCache() {
        memoryCache.clear();
    }

    public MemoryCache getMemoryCache() {
        return memoryCache;
    }

    public DiskCache getDiscCache() {
        return diskCache;
    }

    private static void setImage(ImageView view, int resId) {
        if (view != null && resId != 0) {
            view.setImageResource(resId);
        }
    }

    private static Bitmap decode(byte[] data, Bitmap.Config config) {
        BitmapFactory.Options decoding = new BitmapFactory.Options();
        decoding.inPreferredConfig = config;
        return BitmapFactory.decodeByteArray(data, 0, data.length, decoding);
    }

    private byte[] read(String uri, boolean cacheOnDisk) throws IOException {
        if (uri.startsWith("res://") || uri.startsWith("drawable://")) {
            int id = Integer.parseInt(uri.substring(uri.lastIndexOf('/') + 1));
            return readAll(FoundationContextHolder.getContext().getResources().openRawResource(id));
        }
        if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
            return readAll(new FileInputStream(uri.startsWith("file://") ? uri.substring(7) : uri));
        }
        File cached = diskCache.get(uri);
        if (cacheOnDisk && cached.exists()) {
            return readAll(new FileInputStream(cached));
        }
        Request request = new Request.Builder().url(HostServer.resolve(uri)).build();
        try (Response response = HostServer.client().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + uri);
            }
            byte[] data = response.body().bytes();
            if (cacheOnDisk) {
                diskCache.save(uri, data);
            }
            return data;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
