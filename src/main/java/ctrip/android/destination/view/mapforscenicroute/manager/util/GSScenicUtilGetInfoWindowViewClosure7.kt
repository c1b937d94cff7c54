/*
 * Image load listener that shows a detail info window once the picture for the currently selected
 * point has loaded. It compares the loaded uri with the scaled URL of the first image of
 * GSScenicUtil.selectedDetail. On a match with a non-null bitmap, it draws the window for poi with
 * that bitmap and sets found to true, which the creator of the listener can read through the
 * shared AtomicReference.
 */
package ctrip.android.destination.view.mapforscenicroute.manager.util

import android.app.Activity
import android.graphics.Bitmap
import android.widget.ImageView

import com.baidu.mapapi.map.MapView

import ctrip.android.destination.library.utils.GSImageLoader
import ctrip.android.destination.library.utils.GSValueUtil
import ctrip.android.destination.repository.remote.models.http.PoiDetail
import ctrip.business.imageloader.listener.ImageLoadListener

import java.util.concurrent.atomic.AtomicReference

/**
 * 为InfoWindow设置图片加载监听器
 */
class GSScenicUtilGetInfoWindowViewClosure7(
    private val activity: Activity,
    private val mapView: MapView,
    private val poi: PoiDetail,
    private val found: AtomicReference<Boolean?>
) :
    ImageLoadListener {
    override fun onLoadingComplete(uri: String?, view: ImageView?, bitmap: Bitmap?) {
        // Nothing happens if the activity is no longer valid or the uri is null or blank.
        if (GSValueUtil.isValid(activity) && !uri.isNullOrBlank()) {
            val detail = GSScenicUtil.selectedDetail
            // selectedDetail is read when loading finishes, so an image for a point that is no
            // longer selected has a different uri and is ignored.
            if (uri == GSImageLoader.getScaledImageUrl(detail?.imageUrl?.firstOrNull()) && bitmap != null) {
                GSScenicUtil.showDetailInfoWindow(mapView, activity, poi, bitmap)
                found.set(true)
            }
        }
    }

    override fun onLoadingFailed(uri: String?, view: ImageView?, failReason: Throwable?) {}
    override fun onLoadingStarted(uri: String?, view: ImageView?) {}
}
