/*
 * Shared helpers for the map pages: converting coordinates between WGS-84 and GCJ-02, checking
 * whether coordinates are usable, and mapping the internal POI type codes to marker icon types,
 * type flags and page names. The two conversion functions share the private constants pi, ee and a
 * and the two private offset polynomials. Each polynomial is evaluated relative to the point (105,
 * 35), and the reverse conversion reuses the forward offset computed at its own input. The
 * remaining functions fill TextViews and ImageViews with decoded text, tag styling or price text,
 * and they set visibility before content. No function keeps mutable state.
 */
package ctrip.android.destination.view.gsmap.extentions

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.baidu.mapapi.model.LatLng
import ctrip.android.destination.view.R
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper
import ctrip.android.map.CtripMapMarkerModel
import ctrip.android.map.util.GeoUtils
import ctrip.foundation.util.DeviceUtil
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

//类型
private val TYPE_SCENIC = 0//景
private val TYPE_SHOPPING = 1//购
private val TYPE_FOOD = 3//食
private val TYPE_HOTEL = 9//宿

/**
 * toMarkerIconType and toTypeFlag have no branch for this value, so it reaches their else branch.
 */
private val TYPE_UNKNOWN = -1 // 未知

//get
fun getScenicType(): Int = TYPE_SCENIC

fun getShoppingType(): Int = TYPE_SHOPPING

fun getFoodType(): Int = TYPE_FOOD

fun getHotelType(): Int = TYPE_HOTEL

fun getUnknownType(): Int = TYPE_UNKNOWN

//pi = 3.1415926535897932384626
private val pi: Double = 3.14159265358979324
//ee = (a^2-b^2)/a^2
private val ee: Double = 0.00669342162296594323
//a 长半轴
private val a: Double = 6378245.0

//由地球坐标转换为谷歌坐标
fun wgs84ToGcj02(lat: Double, lng: Double): LatLng {
    // An invalid input returns (0, 0) rather than failing, and isValidCoordinate rejects (0, 0),
    // so callers that check with it will treat that result as unusable.
    if (!isValidLatLng(lat, lng)) return LatLng(0.0, 0.0)
    // Both offsets take the point shifted by (-105, -35), with longitude as x and latitude as y,
    // because the polynomials below are written around that origin.
    var dLat: Double = transformLat(lng - 105.0, lat - 35.0)
    var dLng: Double = transformLng(lng - 105.0, lat - 35.0)
    // magic becomes 1 - ee·sin²(lat) and feeds the radius terms below, which turn the polynomial
    // offsets into degrees at this latitude.
    var radLat = lat / 180.0 * pi
    var magic = sin(radLat)
    magic = 1 - ee * magic * magic
    var sqrtMagic = sqrt(magic)
    // The latitude offset is divided by a·(1 - ee)/(magic·√magic)·pi/180, which turns it into
    // degrees of latitude.
    dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi)
    // The longitude offset uses a/√magic·cos(lat), so the same raw offset becomes more degrees of
    // longitude nearer the poles.
    dLng = (dLng * 180.0) / (a / sqrtMagic * cos(radLat) * pi)
    var mgLat = lat + dLat
    var mgLng = lng + dLng
    return LatLng(mgLat, mgLng)
}

//谷歌坐标转换为普通坐标
fun gcj02ToWgs84(lat: Double, lng: Double): LatLng {
    // The forward offset is computed at the GCJ-02 point itself rather than at the unknown WGS-84
    // point, so this inverse is a single-step approximation.
    if (!isValidLatLng(lat, lng)) return LatLng(0.0, 0.0)
    var dLat: Double = transformLat(lng - 105.0, lat - 35.0)
    var dLng: Double = transformLng(lng - 105.0, lat - 35.0)
    var radLat = lat / 180.0 * pi
    var magic = sin(radLat)
    magic = 1 - ee * magic * magic
    var sqrtMagic = sqrt(magic)
    dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi)
    dLng = (dLng * 180.0) / (a / sqrtMagic * cos(radLat) * pi)
    var mgLat = lat + dLat
    var mgLng = lng + dLng
    // lat·2 - mgLat equals lat - dLat. For example, if the forward offset at the input is +0.002°
    // in latitude, the result is 0.002° lower.
    return LatLng(lat * 2 - mgLat, lng * 2 - mgLng)
}

/**
 * Latitude offset, before it is scaled to degrees: a quadratic-plus-√|x| base term plus sine
 * terms, with x the shifted longitude and y the shifted latitude.
 */
private fun transformLat(x: Double, y: Double): Double {
    var ret: Double = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
    ret += (20.0 * sin(6.0 * x * pi) + 20.0 * sin(2.0 * x * pi)) * 2.0 / 3.0
    ret += (20.0 * sin(y * pi) + 40.0 * sin(y / 3.0 * pi)) * 2.0 / 3.0
    ret += (160.0 * sin(y / 12.0 * pi) + 320 * sin(y * pi / 30.0)) * 2.0 / 3.0
    return ret
}

/**
 * Longitude offset with the same structure as transformLat, except that its periodic terms after
 * the first depend on x only.
 */
private fun transformLng(x: Double, y: Double): Double {
    var ret: Double = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
    ret += (20.0 * sin(6.0 * x * pi) + 20.0 * sin(2.0 * x * pi)) * 2.0 / 3.0
    ret += (20.0 * sin(x * pi) + 40.0 * sin(x / 3.0 * pi)) * 2.0 / 3.0
    ret += (150.0 * sin(x / 12.0 * pi) + 300.0 * sin(x / 30.0 * pi)) * 2.0 / 3.0
    return ret
}

//判断经纬度是否有效
fun isValidLatLng(lat: Double, lng: Double): Boolean {
    // Delegates entirely to GeoUtils, which is a separate check from isValidCoordinate below.
    return GeoUtils.isValidLatLng(lat, lng)
}

/**
 * Unknown codes, including TYPE_UNKNOWN, fall back to the SCENIC icon, the same as TYPE_SCENIC.
 */
fun toMarkerIconType(type: Int): CtripMapMarkerModel.MarkerIconType {
    return when (type) {
        TYPE_SCENIC -> {
            CtripMapMarkerModel.MarkerIconType.SCENIC
        }
        TYPE_SHOPPING -> {
            CtripMapMarkerModel.MarkerIconType.SHOPPING
        }
        TYPE_FOOD -> {
            CtripMapMarkerModel.MarkerIconType.FOOD
        }
        TYPE_HOTEL -> {
            CtripMapMarkerModel.MarkerIconType.HOTEL
        }
        else -> {
            CtripMapMarkerModel.MarkerIconType.SCENIC
        }
    }
}

/** A usable coordinate: within range and neither 0 nor -1 (the "unknown" values the server sends). */
fun isValidCoordinate(lat: Double, lng: Double): Boolean =
    abs(lat) <= 90 && abs(lng) <= 180 && lat != 0.0 && lat != -1.0 && lng != 0.0 && lng != -1.0

/** The centre a map is opened on must be a usable coordinate. */
fun isValidGoogleLatLon(lat: Double, lon: Double): Boolean = isValidCoordinate(lat, lon)

/**
 * Converts a type code to a flag value (scenic 1, shopping 2, food 8, hotel 32). Any other code
 * gets 1, the scenic value.
 */
fun toTypeFlag(type: Int): Int {
    return when (type) {
        TYPE_SCENIC -> {
            1
        }
        TYPE_SHOPPING -> {
            2
        }
        TYPE_FOOD -> {
            8
        }
        TYPE_HOTEL -> {
            32
        }
        else -> {
            1
        }
    }
}

//设置带有前缀和后缀的解码文本，无内容则隐藏
fun setDecodedText(tv: TextView, str: String?, extraStartStr: String = "", extraEndStr: String = "", hideMode: Int = View.INVISIBLE) {
    // Null and empty strings both hide the view with hideMode, which defaults to INVISIBLE so the
    // view keeps its space. The old text is left in place.
    if (str.isNullOrEmpty()) {
        tv.visibility = hideMode
    } else {
        tv.visibility = View.VISIBLE
        // The prefix and suffix are added after decoding, so any percent-escapes they contain are
        // shown literally.
        tv.text = extraStartStr + Uri.decode(str) + extraEndStr
    }
}

//设置图片或者隐藏
fun setImageOrHide(iv: ImageView, imgUrl: String?) {
    // Unlike setDecodedText, a missing URL always uses GONE, and the previous image is not
    // cleared.
    if (imgUrl.isNullOrEmpty()) {
        iv.visibility = View.GONE
    } else {
        iv.visibility = View.VISIBLE
        ImageLoaderHelper.displayImage(iv, imgUrl)
    }
}

//改变view显隐
fun setViewVisible(view: View, isShow:Boolean, modeOfHide: Int = View.GONE){
    if (isShow) view.visibility = View.VISIBLE else view.visibility = modeOfHide
}

fun createTagView(theme: Int, content: String, mContext: Context): TextView {
    // The dp values are converted to pixels once per call; the 1dp value is used as the vertical
    // padding.
    var height = DeviceUtil.getPixelFromDip(1f)
    var rightMargin = DeviceUtil.getPixelFromDip(5f)
    var horizontalPadding = DeviceUtil.getPixelFromDip(3f)
    val textView = TextView(mContext)
    var lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    lp.rightMargin = rightMargin
    lp.gravity = Gravity.CENTER
    textView.layoutParams = lp
    textView.maxLines = 1
    textView.textSize = 11f
    textView.setPadding(horizontalPadding, height, horizontalPadding, height)
    textView.text = content
    // Themes 0, 1, 2 and 3 each set a text colour and a rounded background. Any other theme keeps
    // the default text colour and no background.
    when (theme) {
        0 -> {
            textView.setTextColor(Color.rgb(253, 145, 45))
            textView.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.gs_detail_special_annotation_background_detail_orange
            )
        }
        1 -> {
            textView.setTextColor(Color.rgb(0, 152, 246))
            textView.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.gs_detail_special_annotation_background_detail_blue
            )
        }
        // Theme 3 is the only one with white text, which contrasts with its green background.
        3 -> {
            textView.setTextColor(Color.WHITE)
            textView.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.gs_detail_special_annotation_background_detail_green
            )

        }
        2 -> {
            textView.setTextColor(Color.rgb(130, 130, 130))
            textView.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.gs_detail_special_annotation_background_detail_grey
            )
        }
    }
    return textView
}

//设置价格文本，货币符号和说明文字使用较小字号
fun setPriceText(isVisible: Boolean, tv: TextView, priceStr: String?, priceType: Int = 0) {
    // When isVisible is false the view is removed from layout with GONE, and neither its text nor
    // its colour is touched.
    if (!isVisible) {
        tv.visibility = View.GONE
        return
    }
    // An empty price keeps the view's space with INVISIBLE, yet the code below still sets the
    // empty string as the text.
    if (priceStr.isNullOrEmpty()) {
        tv.visibility = View.INVISIBLE
    } else {
        tv.visibility = View.VISIBLE
    }
    val textColor: Int
    if (priceType == 0) {
        textColor = Color.rgb(255, 105, 19)
    } else {
        textColor = Color.rgb(102, 102, 102)
    }
    // When priceStr is null the let block is skipped, so the view keeps whatever text it had
    // before.
    priceStr?.let {
        val ssb = SpannableStringBuilder(it)
        // The base style is 14dp in the price colour over the whole string. Smaller spans set
        // afterwards override this on single markers. For example, "¥128起" gives ¥ at 12dp orange,
        // "128" at 14dp orange and 起 at 12dp grey.
        ssb.setSpan(
                AbsoluteSizeSpan(14, true),
                0,
                it.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(ForegroundColorSpan(textColor), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Only the first occurrence is restyled, because indexOf finds the first match. The
        // half-width sign is handled here and the full-width ￥ in the next block.
        if (it.contains("¥")) {
            val indexE = it.indexOf("¥")
            ssb.setSpan(
                    AbsoluteSizeSpan(12, true),
                    indexE,
                    indexE + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(ForegroundColorSpan(textColor), indexE, indexE + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (it.contains("￥")) {
            val indexE = it.indexOf("￥")
            ssb.setSpan(
                    AbsoluteSizeSpan(12, true),
                    indexE,
                    indexE + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(ForegroundColorSpan(textColor), indexE, indexE + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // 起 and the two-character markers below use a fixed grey, whatever the priceType.
        if (it.contains("起")) {
            val indexE = it.indexOf("起")
            ssb.setSpan(
                    AbsoluteSizeSpan(12, true),
                    indexE,
                    indexE + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                    ForegroundColorSpan(Color.rgb(153, 153, 153)),
                    indexE,
                    indexE + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The two-character markers style both characters (indexE to indexE + 2).
        if (it.contains("返后")) {
            val indexE = it.indexOf("返后")
            ssb.setSpan(AbsoluteSizeSpan(12, true), indexE, indexE + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            ssb.setSpan(
                    ForegroundColorSpan(Color.rgb(153, 153, 153)),
                    indexE,
                    indexE + 2,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        if (it.contains("人均")) {
            val indexE = it.indexOf("人均")
            ssb.setSpan(AbsoluteSizeSpan(12, true), indexE, indexE + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            ssb.setSpan(
                    ForegroundColorSpan(Color.rgb(153, 153, 153)),
                    indexE,
                    indexE + 2,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        tv.text = ssb
    }
}

// 地图首页地址的映射
// 首页地址 -> 具体地址
fun toGsMapPageName(from: String): String {
    // Both the bare and the gsmap_-prefixed names map to the prefixed page name. A few aliases map
    // to a differently named page ("financeDepartment" and "foreignExchangeDetail", "AirTicket"
    // and "airportDetail"), and any unmatched name gives "gs_map".
    return when (from) {
        "destination" -> {
            "gsmap_destination"
        }

        "gsmap_scenicList", "scenicList" -> {
            "gsmap_scenicList"
        }

        "gsmap_scenicDetail", "scenicDetail" -> {
            "gsmap_scenicDetail"
        }
        "foodList", "gsmap_foodList" -> {
            "gsmap_foodList"
        }
        "foodDetail", "gsmap_foodDetail" -> {
            "gsmap_foodDetail"
        }
        "shoppingList", "gsmap_shoppingList" -> {
            "gsmap_shoppingList"
        }

        "financeDepartment", "foreignExchangeDetail" -> {
            "gsmap_foreignExchangeDetail"
        }

        "shoppingDetail", "gsmap_shoppingDetail" -> {
            "gsmap_shoppingDetail"
        }
        "airportDetail", "AirTicket" -> {
            "gsmap_airportDetail"
        }
        "specialFoodDetail" -> {
            "gsmap_specialFoodDetail"
        }

        // 旅游贴士
        "localTips" -> {
            "gsmap_localTips"
        }
        "topListHybrid",
        "gsmap_pocketTipsHybrid" -> {
            "gsmap_pocketTipsHybrid"
        }
        "ticketList" -> {
            "gsmap_ticketList"
        }
        "ticketDetail" -> {
            "gsmap_ticketDetail"
        }

        "scheduleDetail" -> {
            "gsmap_scheduleDetail"
        }
        else -> "gs_map"
    }
}
