/*
 * Builds preset DisplayImageOptions for the async image loader, each from a new Builder on every
 * call, so no state is shared between calls. The presets differ in three ways: the placeholder
 * drawables shown while loading, for an empty URI and on failure; whether memory and disk caching
 * are enabled; and whether decoding is reduced with IN_SAMPLE_INT scaling and RGB_565 pixels.
 * Callers choose the preset that fits the view being filled.
 */
package ctrip.android.destination.view.support.imageload;

import android.graphics.Bitmap.Config;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.DisplayImageOptions.Builder;
import com.ctrip.android.asyncimageloader.core.assist.ImageScaleType;
import com.ctrip.android.asyncimageloader.core.display.RoundedBitmapDisplayer;
import com.ctrip.android.asyncimageloader.core.display.SimpleBitmapDisplayer;
import ctrip.android.destination.R;

public class GSDisplayImageOptionsHelper {
    /**
     * The dimension argument is handed unchanged to RoundedBitmapDisplayer. Every other setting
     * matches the default small preset built by getCtripDispalyImageOption.
     */
    public static DisplayImageOptions getDisplayRoundedImageOption(int dimension) {
        return new Builder().showImageOnLoading(R.drawable.common_pic_loading_s).showImageForEmptyUri(R.drawable.common_pic_loading_s).showImageOnFail(R.drawable.common_pic_loading_s).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Config.RGB_565).displayer(new RoundedBitmapDisplayer(dimension)).build();
    }

    /**
     * Delegates with common_pic_loading_s, so this preset always matches the int overload given
     * that drawable.
     */
    public static DisplayImageOptions getCtripDispalyImageOption() {
        return getCtripDispalyImageOption(R.drawable.common_pic_loading_s);
    }

    /**
     * A single drawable serves the loading, empty-URI and failure states, so a broken or missing
     * image looks the same as one still loading.
     */
    public static DisplayImageOptions getCtripDispalyImageOption(int defaultImageResId) {
        return new Builder().showImageOnLoading(defaultImageResId).showImageForEmptyUri(defaultImageResId).showImageOnFail(defaultImageResId).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Config.RGB_565).displayer(new SimpleBitmapDisplayer()).build();
    }

    /**
     * Differs from the default preset only in the empty-URI drawable, common_pic_no_image_s2.
     */
    public static DisplayImageOptions getCtripDispalyWithNoImageOption() {
        return new Builder().showImageOnLoading(R.drawable.common_pic_loading_s).showImageForEmptyUri(R.drawable.common_pic_no_image_s2).showImageOnFail(R.drawable.common_pic_loading_s).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Config.RGB_565).displayer(new SimpleBitmapDisplayer()).build();
    }

    /**
     * Never calls showImageOnLoading, so only the empty-URI and failure drawables are set, both
     * large variants.
     */
    public static DisplayImageOptions getCtripDispalyWithoutLoadingImageOption() {
        return new Builder().showImageForEmptyUri(R.drawable.common_pic_no_image_l).showImageOnFail(R.drawable.common_pic_load_fail_l).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Config.RGB_565).displayer(new SimpleBitmapDisplayer()).build();
    }

    /**
     * Omits imageScaleType and bitmapConfig, so the library's own defaults apply instead of
     * IN_SAMPLE_INT and RGB_565.
     */
    public static DisplayImageOptions getCtripDisplayLargeImageOption() {
        return new Builder().showImageOnLoading(R.drawable.common_pic_loading_l).showImageForEmptyUri(R.drawable.common_pic_no_image_l).showImageOnFail(R.drawable.common_pic_load_fail_l).cacheInMemory(true).cacheOnDisk(true).displayer(new SimpleBitmapDisplayer()).build();
    }

    /**
     * Same settings as the large preset, but with the s2 drawables.
     */
    public static DisplayImageOptions getCtripDisplaySmallImageOption() {
        return new Builder().showImageOnLoading(R.drawable.common_pic_loading_s2).showImageForEmptyUri(R.drawable.common_pic_no_image_s2).showImageOnFail(R.drawable.common_pic_load_fail_s2).cacheInMemory(true).cacheOnDisk(true).displayer(new SimpleBitmapDisplayer()).build();
    }

    /**
     * Keeps the memory cache but turns disk caching off.
     */
    public static DisplayImageOptions getCtripDisplayImageOptionWithOutDisc() {
        return new Builder().showImageOnLoading(R.drawable.common_pic_loading_s).showImageForEmptyUri(R.drawable.common_pic_loading_s).showImageOnFail(R.drawable.common_pic_loading_s).cacheInMemory(true).cacheOnDisk(false).imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Config.RGB_565).displayer(new SimpleBitmapDisplayer()).build();
    }

    /**
     * Both caches are off, so each display loads the image again instead of reusing a cached copy.
     */
    public static DisplayImageOptions getCtripDisplayImageOptionWithOutMemory() {
        return new Builder().showImageOnLoading(R.drawable.common_pic_loading_s).showImageForEmptyUri(R.drawable.common_pic_loading_s).showImageOnFail(R.drawable.common_pic_loading_s).cacheInMemory(false).cacheOnDisk(false).imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Config.RGB_565).displayer(new SimpleBitmapDisplayer()).build();
    }
}
