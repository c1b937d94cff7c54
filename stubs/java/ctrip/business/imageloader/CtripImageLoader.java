/* Host stand-in: the host's newer image loader, over its image loader
   (com.ctrip.android.asyncimageloader.core.ImageLoader): same sources, threads and failure path; rounded
   corners and borders are drawn into the shown bitmap. */
package ctrip.business.imageloader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.display.BitmapDisplayer;
import com.ctrip.android.asyncimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

import ctrip.business.imageloader.listener.DrawableLoadListener;
import ctrip.business.imageloader.listener.ImageLoadListener;

public class CtripImageLoader {
    private static final CtripImageLoader instance = new CtripImageLoader();

    public static CtripImageLoader getInstance() {
        return instance;
    }

    private static com.ctrip.android.asyncimageloader.core.DisplayImageOptions convert(DisplayImageOptions options) {
        final DisplayImageOptions.Builder s = options == null ? new DisplayImageOptions.Builder() : options.settings;
        return new com.ctrip.android.asyncimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(s.imageOnLoading).showImageOnFail(s.imageOnFail)
                .showImageForEmptyUri(s.imageForEmptyUri).cacheInMemory(s.cacheInMemory).cacheOnDisk(s.cacheOnDisk)
                .bitmapConfig(s.bitmapConfig).displayer(new BitmapDisplayer() {
                    @Override
                    public void display(Bitmap bitmap, ImageView view) {
                        if (s.scaleType != null) {
                            view.setScaleType(s.scaleType);
                        }
                        view.setImageBitmap(s.roundParams == null ? bitmap : round(bitmap, s.roundParams));
                    }
                }).build();
    }

    static Bitmap round(Bitmap source, RoundParams params) {
        Bitmap rounded = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rounded);
        RectF bounds = new RectF(0, 0, source.getWidth(), source.getHeight());
        float[] r = params.radii;
        Path outline = new Path();
        outline.addRoundRect(bounds, new float[]{r[0], r[0], r[1], r[1], r[2], r[2], r[3], r[3]}, Path.Direction.CW);
        canvas.clipPath(outline);
        canvas.drawBitmap(source, 0, 0, null);
        if (params.borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(params.borderWidth);
            border.setColor(params.borderColor);
            canvas.drawPath(outline, border);
        }
        return rounded;
    }

    public void displayImage(String url, ImageView view) {
        displayImage(url, view, null, null);
    }

    public void displayImage(String url, ImageView view, DisplayImageOptions options) {
        displayImage(url, view, options, null);
    }

    public void displayImage(String url, ImageView view, DisplayImageOptions options, final DrawableLoadListener listener) {
        ImageLoader.getInstance().displayImage(url, view, convert(options), listener == null ? null
                : new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String uri, View shown) {
                        listener.onLoadingStarted(uri, (ImageView) shown);
                    }

                    @Override
                    public void onLoadingFailed(String uri, View shown, FailReason reason) {
                        listener.onLoadingFailed(uri, (ImageView) shown, reason.getCause());
                    }

                    @Override
                    public void onLoadingComplete(String uri, View shown, Bitmap bitmap) {
                        listener.onLoadingComplete(uri, (ImageView) shown, shown == null ? null
                                : ((ImageView) shown).getDrawable());
                    }
                }, null);
    }

    public void loadBitmap(String url, ImageLoadListener listener) {
        loadBitmap(url, null, listener);
    }

    public void loadBitmap(String url, DisplayImageOptions options, final ImageLoadListener listener) {
        ImageLoader.getInstance().displayImage(url, null, convert(options), listener == null ? null
                : new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String uri, View shown) {
                        listener.onLoadingStarted(uri, null);
                    }

                    @Override
                    public void onLoadingFailed(String uri, View shown, FailReason reason) {
                        listener.onLoadingFailed(uri, null, reason.getCause());
                    }

                    @Override
                    public void onLoadingComplete(String uri, View shown, Bitmap bitmap) {
                        listener.onLoadingComplete(uri, null, bitmap);
                    }
                }, null);
    }

    public Bitmap loadBitmapSync(String url, DisplayImageOptions options) {
        return ImageLoader.getInstance().loadImageSync(url, convert(options));
    }

    public Bitmap getBitmapFromCache(String url, DisplayImageOptions options) {
        return url == null ? null : ImageLoader.getInstance().getMemoryCache().get(url);
    }

    public File getFileFromDiskCache(String url, DisplayImageOptions options) {
        File file = url == null ? null : ImageLoader.getInstance().getDiscCache().get(url);
        return file != null && file.exists() ? file : null;
    }
}
