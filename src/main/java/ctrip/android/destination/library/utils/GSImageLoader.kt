/*
 * Wraps the shared CtripImageLoader singleton in static helpers that fill in a common set of
 * display options. The option builders set one placeholder drawable for the loading, failed and
 * empty-URI states, turn on memory and disk caching and WebP, and add a 200 ms fade. The display,
 * cache-lookup and load calls pass their arguments on to the singleton. A URL helper inserts a
 * _C_width_height size marker before the file extension.
 */
package ctrip.android.destination.library.utils



import ctrip.android.destination.R
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.RoundParams
import ctrip.business.imageloader.listener.DrawableLoadListener
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.foundation.FoundationContextHolder
import java.io.File

object GSImageLoader {


    /**
     * create display option builder
     */
    @JvmStatic
    fun createDisplayImageOptionsBuilder(): DisplayImageOptions.Builder {
        // Each call builds a new builder, so a caller can change it without affecting other loads.
        return DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.gs_bg_color_zz)
            .showImageOnFail(R.drawable.gs_bg_color_zz)
            .showImageForEmptyUri(R.drawable.gs_bg_color_zz)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .setWebpEnable(true)
            .setFadeDuration(200)
    }

    @JvmStatic
    @JvmOverloads
    fun createDisplayImageOptions(roundParams: RoundParams? = null): DisplayImageOptions {
        // roundParams is handed to the builder unchanged, null included.
        return createDisplayImageOptionsBuilder().setRoundParams(roundParams)
            .build()
    }

    @JvmStatic
    @JvmOverloads
    fun displayImage(imageView: ImageView?
                     , imageUrl: String?
                     , loadListener: DrawableLoadListener? = null
                     , options: DisplayImageOptions? = null) {
        // The arguments are reordered to the loader's order: URL, view, options, listener.
        CtripImageLoader.getInstance().displayImage(imageUrl
            , imageView
            , options
            , loadListener
        )
    }



    /**
     * The default for options is built from roundParams at call time. If a caller passes options
     * explicitly, roundParams is never applied, so those options must already carry any rounding.
     */
    @JvmStatic
    @JvmOverloads
    fun displayRoundImage(
        imageView: ImageView?
        , imageUrl: String?
        , roundParams: RoundParams?
        , loadListener: DrawableLoadListener? = null
        , options: DisplayImageOptions? = createDisplayImageOptions(roundParams)
    ) {
        CtripImageLoader.getInstance().displayImage(imageUrl
            , imageView
            , options
            , loadListener
        )
    }

    @JvmStatic
    @JvmOverloads
    fun displayRoundImage(
        imageView: ImageView?
        , imageResId: Int
        , roundParams: RoundParams?
        , loadListener: DrawableLoadListener? = null
        , options: DisplayImageOptions? = createDisplayImageOptions(roundParams)
    ) {
        CtripImageLoader.getInstance().displayImage(wrapImageUrl(imageResId)
            , imageView
            , options
            , loadListener
        )
    }

    fun wrapImageUrl(imageResId: Int): String {
        val context: Context = FoundationContextHolder.context
        return "res://" + context.packageName + "/" + imageResId
    }

    @JvmStatic
    @JvmOverloads
    fun getBitmapFromCache(
        url: String?
        , options: DisplayImageOptions? = null
    ): Bitmap? = CtripImageLoader.getInstance().getBitmapFromCache(url, options)

    @JvmStatic
    @JvmOverloads
    fun getFileFromDiskCache(
        url: String?
        , options: DisplayImageOptions? = null
    ): File? {
        return CtripImageLoader.getInstance().getFileFromDiskCache(url, options)
    }

    /**
     * 加载图片
     * @param imageLoadListener 回调
     * @param options 加载配置options
     */
    @JvmStatic
    @JvmOverloads
    fun loadBitmap(
        url: String?
        , imageLoadListener: ImageLoadListener? = null
        , options: DisplayImageOptions? = null
    ) {
        // The loader takes options before the listener, which is the reverse of this method's
        // parameter order.
        CtripImageLoader.getInstance().loadBitmap(url
            , options
            , imageLoadListener
        )
    }

    /**
     * 同步方法，调用时请注意主线程
     */
    @JvmStatic
    @JvmOverloads
    fun loadBitmapSync(
        url: String?
        , options: DisplayImageOptions? = null
    ): Bitmap? {
        // The bitmap is returned directly instead of through a listener, so the calling thread
        // waits until the loader returns.
        return CtripImageLoader.getInstance().loadBitmapSync(url, options)
    }

    @JvmStatic
    @JvmOverloads
    fun getScaledImageUrl(
        originUrl: String?
        , width: Int = 200
        , height: Int = 200
    ): String? {
        // A null or blank URL, or one whose last path segment has no dot, comes back unchanged, so
        // callers get null only when they pass null.
        return if (originUrl.isNullOrBlank() || originUrl.substringAfterLast('/').contains('.') != true) {
            originUrl
        } else {
            //_C_200_200
            val startIndex = originUrl.substringBeforeLast('.')
            val endIndex = originUrl.substringAfterLast('.')
            val scalePart = "_C_${width}_${height}"
            val newUrl = "$startIndex$scalePart.$endIndex"
            return newUrl
        }
    }

}
