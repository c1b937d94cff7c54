/*
 * Top-level Kotlin extension helpers for map coordinates, lists, drawables, dp/px sizes, view
 * visibility animations, ViewModel lookup and layout callbacks. Coordinate conversion goes from a
 * CtripMapLatLng through GeoConvert into a CTCoordinate2D, and its type is mapped with the
 * GeoType-to-CTCoordinateType helper. The animation helpers cancel any running view animation
 * before starting a new one. The slide and rotation helpers store their last target in the view's
 * tag and skip the animation when the new target equals it, so the tag is state they share with
 * any other code that writes it.
 */
package ctrip.android.destination.library.base

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.AbsListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ctrip.lib.speechrecognizer.utils.CommonUtils
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.repository.remote.models.http.AllMapPoiCoordinateInfo
import ctrip.android.location.CTCoordinate2D
import ctrip.android.location.CTCoordinateType
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapLatLngBounds
import ctrip.android.map.util.GeoUtils
import ctrip.geo.convert.GeoConvert
import ctrip.geo.convert.GeoType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** 判断点是否在区域内包括边界 */
fun CtripMapLatLngBounds.contains(latLng: CtripMapLatLng?): Boolean {
    // Returns false for a null point, or when either corner is null or not a valid coordinate.
    // Example: southwest (30, 120) and northeast (31, 121) contain (31, 120.5), because the edges
    // count as inside.
    if (latLng != null) {
        val southwest = southwest
        if (southwest != null && southwest.isValid()) {
            val northeast = northeast
            if (northeast != null && northeast.isValid()) {
                val latitudeMin = southwest.latitude
                val latitudeMax = northeast.latitude
                val longitudeMin = southwest.longitude
                val longitudeMax = northeast.longitude
                val pointLatitude = latLng.latitude
                val pointLongitude = latLng.longitude
                /** 包括边界 */
                return ((pointLatitude >= latitudeMin) && (pointLatitude <= latitudeMax) && (pointLongitude >= longitudeMin) && (pointLongitude <= longitudeMax))
            }
        }
    }
    return false
}

/** 获取区域中心点 */
fun CtripMapLatLngBounds.getCenter(): CtripMapLatLng {
    // Example: southwest (30, 120) and northeast (32, 122) give (31, 121). The coordinate type is
    // taken from the northeast corner only.
    val northeast = northeast
    val southwest = southwest
    /** 对两个点取均值 */
    val latitude = southwest.latitude + (northeast.latitude - southwest.latitude) / 2.toDouble()
    val longitude = southwest.longitude + (northeast.longitude - southwest.longitude) / 2.toDouble()
    return CtripMapLatLng(northeast.coordinateType, latitude, longitude)
}

/** 检测是否为1个有效的经纬度点 */
fun CtripMapLatLng.isValid(): Boolean = GeoUtils.isValidLatLng(latitude, longitude)

/** 检测是否为1个有效的经纬度点 */
fun AllMapPoiCoordinateInfo.isValid(): Boolean = GeoUtils.isValidLatLng(latitude, longitude)

/** CTCoordinate2D to CtripMapLatLng */
fun CTCoordinate2D?.toCtripMapLatLng(): CtripMapLatLng? {
    if (this == null) return null
    // Any type other than WGS84 and GCJ02 becomes UNKNOWN, so the result is never null for a
    // non-null receiver.
    val coordinateType: GeoType? = when (this.coordinateType) {
        CTCoordinateType.WGS84 -> GeoType.WGS84
        CTCoordinateType.GCJ02 -> GeoType.GCJ02
        CTCoordinateType.UNKNOWN -> GeoType.UNKNOWN
        else -> GeoType.UNKNOWN
    }
    return CtripMapLatLng(coordinateType, this.latitude, this.longitude)
}

/** CtripMapLatLng ==> CTCoordinateType */
fun CtripMapLatLng?.coordinate2DType(): CTCoordinateType? {
    if (this != null) {
        // A point with a null coordinateType also gives null.
        return coordinateType?.coordinate2DType()
    }
    return null
}

/** GeoType ==> CTCoordinateType */
fun GeoType?.coordinate2DType(): CTCoordinateType? {
    if (this == null) return null
    return when (this) {
        GeoType.WGS84 -> CTCoordinateType.WGS84
        GeoType.GCJ02 -> CTCoordinateType.GCJ02
        GeoType.UNKNOWN -> CTCoordinateType.UNKNOWN
        else -> CTCoordinateType.UNKNOWN
    }
}

/**
 * A point already in WGS84 is copied without calling GeoConvert. Any other type is converted, and
 * the result is null when the receiver is null or the conversion returns no geoPoint.
 * CTCoordinate2D takes longitude before latitude, and its type comes from the converted point, not
 * from the request.
 */
fun CtripMapLatLng?.toWGS84Coordinate(): CTCoordinate2D? {
    var toMapLatLng: CTCoordinate2D? = null
    when {
        this != null && coordinateType == GeoType.WGS84 -> toMapLatLng = CTCoordinate2D(longitude, latitude).also {
            it.coordinateType = coordinateType.coordinate2DType()
        }
        this != null -> {
            val convertGeo = GeoConvert.convertByGeoPoint(latitude, longitude, coordinateType, GeoType.WGS84)
            if (convertGeo?.geoPoint != null) {
                toMapLatLng = CTCoordinate2D(convertGeo.geoPoint!!.longitude, convertGeo.geoPoint!!.latitude).also {
                    it.coordinateType = convertGeo.geoPoint!!.geoType.coordinate2DType()
                }
            }
        }
    }
    return toMapLatLng
}

/**
 * Same steps as the WGS84 variant, with GCJ02 as the target type.
 */
fun CtripMapLatLng?.toGCJ02Coordinate(): CTCoordinate2D? {
    var toMapLatLng: CTCoordinate2D? = null
    when {
        this != null && coordinateType == GeoType.GCJ02 -> toMapLatLng = CTCoordinate2D(longitude, latitude).also {
            it.coordinateType = coordinateType.coordinate2DType()
        }
        this != null -> {
            val convertGeo = GeoConvert.convertByGeoPoint(latitude, longitude, coordinateType, GeoType.GCJ02)
            if (convertGeo?.geoPoint != null) {
                toMapLatLng = CTCoordinate2D(convertGeo.geoPoint!!.longitude, convertGeo.geoPoint!!.latitude).also {
                    it.coordinateType = convertGeo.geoPoint!!.geoType.coordinate2DType()
                }
            }
        }
    }
    return toMapLatLng
}

/**
 * Above one hour ("HH:mm:ss") or else ("mm:ss"), the value is formatted in UTC, so the fields are
 * elapsed hours, minutes and seconds; the hour field wraps at 24 hours. For example, 90_000 ms
 * gives "01:30".
 */
fun Long.getFormatTime(): String = SimpleDateFormat(if (this > 3600 * 1000) "HH:mm:ss" else "mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(this)

/**
 * Clearing the subList removes the elements from this list in place, and the same list is
 * returned. Example: for a list of size 5, removeFirst(2) drops indices 0 and 1. A length of 0, a
 * negative length or 6 leaves the list unchanged.
 */
fun <E> MutableList<E>.removeFirst(length: Int): MutableList<E> {
    if (length in 1..size) subList(0, length).clear()
    return this
}

/**
 * Example: for size 5, removeLast(2) clears subList(3, 5). A length outside 1..size changes
 * nothing.
 */
fun <E> MutableList<E>.removeLast(length: Int): MutableList<E> {
    if (length in 1..size) subList(size - length, size).clear()
    return this
}

/**
 * The bitmap takes the drawable's intrinsic size, and Bitmap.createBitmap throws when either size
 * is zero or negative. setBounds leaves the drawable's bounds changed after the call.
 */
fun Drawable.toBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    this.draw(canvas)
    return bitmap
}

/**
 * The Int variants truncate the Float result with toInt, so 1.9 px becomes 1.
 */
fun Float.toPxFromDp(): Float = GSSystemUtil.getPxFromDp(this)

fun Float.toPxFromDp2(): Float = GSSystemUtil.getPxFromDp2(this)

fun Int.toPxFromDp(): Int = GSSystemUtil.getPxFromDp(this.toFloat()).toInt()

fun Int.toPxFromDp2(): Int = GSSystemUtil.getPxFromDp2(this.toFloat()).toInt()

fun Int.toDpFromPx(): Float = GSSystemUtil.getDpFromPx(this)

/**
 * getChildAt indexes the children currently attached to the list, so v is the child at that index,
 * or null when there are fewer children.
 */
fun AbsListView.performItemClick(position: Int): Boolean {
    val v: View? = getChildAt(position)
    val id = getItemIdAtPosition(position)
    return performItemClick(v, position, id)
}

/**
 * 返回字符串的md5，debug为true时返回原字符串
 */
@JvmOverloads
fun String.md5(debug: Boolean = false): String {
    // With debug set, the string is returned unhashed.
    return if (debug) this else CommonUtils.md5(this)
}

/**
 * 在Fragment所在Activity的UI线程执行，Fragment已detach时不执行
 */
inline fun Fragment.uiThread(crossinline fn: () -> Unit) {
    // Nothing runs when the fragment has no activity. runOnUiThread runs fn at once if the caller
    // is already on the UI thread, and posts it otherwise.
    if (isDetached) return
    val activity: FragmentActivity? = activity
    activity?.runOnUiThread { fn() }
}

/**
 * 渐变显示隐藏view
 */
@JvmOverloads
fun View.animateAlphaToVisibility(visibility: Int, duration: Long = 300, onEnd: (() -> Unit)? = null) {
    // Cancelling first makes a still-running earlier call's listener get onAnimationCancel, so
    // that call's visibility is applied and its onEnd runs before this call starts.
    clearAnimation()
    animate().cancel()
    // Nothing animates when the view already has the target visibility (and, to show, full alpha);
    // only onEnd runs. Because end and cancel both apply the final visibility, a cancelled fade-out
    // still hides the view.
    if (visibility != this.visibility || visibility == View.VISIBLE && alpha != 1f)
        animate().alpha(if (visibility == View.VISIBLE) 1f else 0f)
            .setDuration(duration)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                    // The view is kept visible during every pass so the alpha change can be seen,
                    // including a fade-in that starts from GONE.
                    this@animateAlphaToVisibility.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator?) {
                    this@animateAlphaToVisibility.visibility = visibility
                    onEnd?.invoke()
                }

                override fun onAnimationCancel(animation: Animator?) {
                    this@animateAlphaToVisibility.visibility = visibility
                    onEnd?.invoke()
                }

                override fun onAnimationStart(animation: Animator?) {
                    this@animateAlphaToVisibility.visibility = View.VISIBLE
                }
            })
            .start()
    else onEnd?.invoke()
}

/**
 * 上下移动显示/隐藏view
 */
@JvmOverloads
fun View.animateTranslationAlphaToShowFromBottom(show: Boolean, duration: Long = 300, translationY: Float = 0f, animated: Boolean = true, onEnd: (() -> Unit)? = null) {
    clearAnimation()
    // A missing or non-Boolean tag counts as hidden, so on a fresh view a call with show false
    // only runs onEnd. Example: show true animates to translation 0 and alpha 1. A later show
    // false with translationY 100 slides the view to 100 and fades it out over duration + 150,
    // which is 450 ms by default.
    if ((tag as? Boolean ?: false) != show) {
        val translation = if (show) 0f else translationY
        val alpha = if (show) 1f else 0f
        // This end state is applied whether the animation ends or is cancelled, and it is applied
        // directly when animated is false. The tag is written only here, so a second call made
        // while an animation runs still sees the old tag.
        val onAnimationStop: () -> Unit = {
            this@animateTranslationAlphaToShowFromBottom.translationY = translation
            this@animateTranslationAlphaToShowFromBottom.alpha = alpha
            this@animateTranslationAlphaToShowFromBottom.visibility = if (show) View.VISIBLE else View.INVISIBLE
            tag = show
            if (!animated) requestLayout()
            onEnd?.invoke()
        }
        if (animated) animate().translationY(translation).alpha(alpha)
            .setDuration(duration + 150)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) = onAnimationStop()
                override fun onAnimationCancel(animation: Animator?) = onAnimationStop()
                // When showing, alpha is reset to 0 and the view is made visible at start, so it
                // fades in from transparent. Hiding sets the view INVISIBLE when the animation
                // stops.
                override fun onAnimationStart(animation: Animator?) {
                    if (show) {
                        this@animateTranslationAlphaToShowFromBottom.alpha = 0f
                        this@animateTranslationAlphaToShowFromBottom.visibility = View.VISIBLE
                    }
                }
            }).start() else onAnimationStop()
    } else onEnd?.invoke()
}

/**
 * 旋转
 */
@JvmOverloads
fun View.animateRotation(rotation: Float, duration: Long = 300, onEnd: (() -> Unit)? = null) {
    clearAnimation()
    // A missing or non-Float tag counts as 0 degrees, so a first call with 0f only runs onEnd.
    if ((tag as? Float ?: 0f) != rotation) {
        animate().rotation(rotation).setDuration(duration).setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) = onEnd?.invoke() ?: Unit
                override fun onAnimationCancel(animation: Animator?) = onEnd?.invoke() ?: Unit
                override fun onAnimationStart(animation: Animator?) {}
            }).start()
        // The tag is set as soon as the animation starts. Example: a second animateRotation(180f)
        // made during the first one's run only calls onEnd.
        tag = rotation
    } else onEnd?.invoke()
}

/**
 * ViewModelProvider returns the instance already stored under T's class, so creator is used only
 * when none exists yet. The Fragment variant stores it in the fragment's viewModelStore.
 */
inline fun <reified T : ViewModel> Fragment.getViewModel(noinline creator: (() -> T)? = null): T {
    // Without a creator, the default factory builds the instance, which is stored in
    // viewModelStore, so it is shared and retained.
    return if (creator == null) ViewModelProvider(this.viewModelStore, ViewModelProvider.NewInstanceFactory()).get(T::class.java)
    else ViewModelProvider(this.viewModelStore, BaseViewModelFactory(creator)).get(T::class.java)
}

/**
 * The same lookup, but scoped to the activity's viewModelStore, so all fragments that call it on
 * this activity share the instance.
 */
inline fun <reified T : ViewModel> FragmentActivity.getViewModel(noinline creator: (() -> T)? = null): T {
    // Without a creator, the default factory builds the instance, which is stored in
    // viewModelStore, so it is shared and retained.
    return if (creator == null) ViewModelProvider(this.viewModelStore, ViewModelProvider.NewInstanceFactory()).get(T::class.java)
    else ViewModelProvider(this.viewModelStore, BaseViewModelFactory(creator)).get(T::class.java)
}

fun TextView.setTextAndVisible(text: String?) {
    this.text = text
    // The text is always set, but null, empty or whitespace-only text hides the view with GONE.
    this.visibility = if (TextUtils.isEmpty(text?.trim())) View.GONE else View.VISIBLE
}

/**
 * This is a one-shot callback: the listener removes itself at the first global layout and then
 * calls onLayout. The observer is read again inside the callback because the one used to register
 * can stop being alive, and removing a listener from a dead observer is not allowed.
 */
inline fun View.setOnLayoutListener(crossinline onLayout: (view: View) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val viewTreeObserver = this@setOnLayoutListener.viewTreeObserver
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                onLayout(this@setOnLayoutListener)
            }
        }
    })
}

/**
 * Like setOnLayoutListener, but each stage is logged and requestLayout forces a layout pass, so
 * the callback fires even when no layout was pending.
 */
inline fun View.ensureOnGlobalLayoutListener(crossinline onLayout: (view: View) -> Unit) {
    GSLogUtil.w("ensureOnGlobalLayoutListener start")
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val viewTreeObserver = this@ensureOnGlobalLayoutListener.viewTreeObserver
            GSLogUtil.w("ensureOnGlobalLayoutListener isAlive=" + viewTreeObserver.isAlive)
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                GSLogUtil.w("ensureOnGlobalLayoutListener end")
                onLayout(this@ensureOnGlobalLayoutListener)
            }
        }
    })
    requestLayout()
}

fun ScrollView.scrollToBottom(): Boolean {
    // Posting defers the scroll until queued layout work has run, so fullScroll sees the final
    // content height. The returned value is post's result, which is false when the runnable could
    // not be queued.
    return post { fullScroll(ScrollView.FOCUS_DOWN) }
}

/**
 * The isHidden property below has its setter renamed for the JVM because its default name,
 * setHidden, would clash with this function.
 */
fun View.setHidden(hidden: Boolean) {
    visibility = if (hidden) View.GONE else View.VISIBLE
}

/** Gone when hidden, visible when not. */
@set:JvmName("setIsHidden")
var View.isHidden: Boolean
    get() = visibility == View.GONE
    set(hidden) = setHidden(hidden)

/**
 * Uses INVISIBLE, which keeps the view's layout space, unlike setHidden, which uses GONE.
 */
fun View.setInvisible(hidden: Boolean) {
    visibility = if (hidden) View.INVISIBLE else View.VISIBLE
}

/**
 * Both INVISIBLE and GONE return false.
 */
fun View.isVisibility(): Boolean {
    return visibility == View.VISIBLE
}

fun View.alphaHidden(duration:Long = 400, onEnd: Runnable? = null){
    // The fade always starts from alpha 1, whatever the current alpha is. The view is set GONE and
    // onEnd runs only when the animation ends. A cancel leaves the view visible at a partial
    // alpha. Alpha stays 0 afterwards, so setHidden(false) alone does not make the view appear
    // again.
    val animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {

        }

        override fun onAnimationEnd(animation: Animator?) {
            setHidden(true)
            onEnd?.run()
        }

        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {

        }

    })
    animator.setDuration(duration)
    animator.start()
}
