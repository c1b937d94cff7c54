/*
 * Top-level helpers for the map screens: conversion between WGS84 and GCJ-02 coordinates, mapping
 * of integer marker type codes to icon enums and bitmasks, and view helpers that show or hide
 * TextView or ImageView based on null or empty input. They also build tag views, style price text
 * with SpannableStringBuilder, and map a source page string to a page name by exact,
 * case-sensitive match, several aliases sharing one name and anything else giving gs_map. Both
 * conversions first check isValidCoordinate, then share transformLat, transformLng and the
 * constants below to compute an offset in metres that is turned back into degrees. Apart from
 * constants, the lazily cached Google service flag is the only shared state; view helpers must run
 * on the UI thread.
 */
package ctrip.android.destination.view.gsmap.extentions

import android.content.Context
import android.graphics.Color
import android.net.Uri
import androidx.core.content.ContextCompat
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.baidu.mapapi.model.LatLng

import ctrip.android.destination.view.support.imageload.ImageLoaderHelper
import ctrip.android.map.CtripMapMarkerModel.MarkerIconType
import ctrip.android.map.google.CGoogleMapView
import ctrip.foundation.util.DeviceUtil

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Used both for degree-to-radian conversion and inside the sine terms of transformLat and
 * transformLng.
 */
private val pi : Double = 3.14159265358979324
private val eccentricitySq : Double = 6.69342162296594323e-3
private val semiMajorAxis : Double = 6378245.0

/**
 * Evaluated once on first access and cached; later changes in service availability are not seen.
 */
val googleServiceIsEnabled : Boolean by lazy {
    CGoogleMapView.isGoogleMapServiceEnable()
}

/** 景点/景区 marker 图标类型 */
val GS_MAP_MARKER_SCENIC_TYPE : Int = 0
/** 购物商户 marker 图标类型 */
val GS_MAP_MARKER_SHOPPING_TYPE : Int = 1
/** 餐厅/美食 marker 图标类型 */
val GS_MAP_MARKER_FOOD_TYPE : Int = 3
/** 酒店 marker 图标类型 */
val GS_MAP_MARKER_HOTEL_TYPE : Int = 9
/** 未知/无效 marker 图标类型 */
val GS_MAP_MARKER_INVALID_TYPE : Int = -1

/**
 * WGS84 → GCJ-02 坐标转换
 *
 * 国标加密算法（中国官方坐标加扰），将 GPS 原始坐标转换为 GCJ-02 坐标。
 *
 * @param wgsLat WGS84 纬度
 * @param wgsLng WGS84 经度
 * @return 转换后的 GCJ-02 坐标，若输入无效返回 0.0, 0.0
 */
fun wgs84ToGcj02(wgsLat: Double, wgsLng: Double): LatLng {
    // The (0, 0) fallback itself fails isValidCoordinate, so callers can test the result with the
    // same check.
    if (!isValidCoordinate(wgsLat, wgsLng)) return LatLng(0.0, 0.0)
    // Both transforms take offsets from longitude 105 and latitude 35, with longitude first; for
    // example, longitude 116.4 and latitude 39.9 pass x = 11.4 and y = 4.9.
    val dLat = transformLat(wgsLng - 105.0, wgsLat - 35.0)
    val dLng = transformLng(wgsLng - 105.0, wgsLat - 35.0)
    val radLat = wgsLat / 180.0 * pi
    var magic = sin(radLat)
    magic = 1 - eccentricitySq * magic * magic
    val sqrtMagic = sqrt(magic)
    // Divides by the meridian radius of curvature a(1-e²)/(1-e²sin²φ)^1.5 times pi/180, which
    // turns the latitude offset in metres into degrees.
    val mgLat = (dLat * 180.0) /
            ((semiMajorAxis * (1 - eccentricitySq)) / (magic * sqrtMagic) * pi)
    // The prime-vertical radius a/sqrt(1-e²sin²φ) times cos φ is the radius of the parallel, so
    // this turns the longitude offset into degrees; it grows without bound near the poles.
    val mgLng = (dLng * 180.0) /
            (semiMajorAxis / sqrtMagic * cos(radLat) * pi)
    return LatLng(wgsLat + mgLat, wgsLng + mgLng)
}

/**
 * GCJ-02 → WGS84 坐标逆转换（近似）
 *
 * 将中国国标偏移坐标（GCJ-02）逆变换为 GPS 原始坐标（WGS84）。
 *
 * @param gcjLat GCJ-02 纬度
 * @param gcjLng GCJ-02 经度
 * @return 转换后的 WGS84 坐标，若输入无效返回 0.0, 0.0
 */
fun gcj02ToWgs84(gcjLat: Double, gcjLng: Double): LatLng {
    if (!isValidCoordinate(gcjLat, gcjLng)) return LatLng(0.0, 0.0)
    val dLat = transformLat(gcjLng - 105.0, gcjLat - 35.0)
    val dLng = transformLng(gcjLng - 105.0, gcjLat - 35.0)
    val radLat = gcjLat / 180.0 * pi
    var magic = sin(radLat)
    magic = 1 - eccentricitySq * magic * magic
    val sqrtMagic = sqrt(magic)
    val mgLat = (dLat * 180.0) /
            ((semiMajorAxis * (1 - eccentricitySq)) / (magic * sqrtMagic) * pi)
    val mgLng = (dLng * 180.0) /
            (semiMajorAxis / sqrtMagic * cos(radLat) * pi)
    // Simplifies to gcjLat - mgLat and gcjLng - mgLng: the forward offset is evaluated at the GCJ
    // point rather than the unknown WGS point and subtracted once, with no iteration, so the error
    // equals the change in offset between the two points.
    return LatLng(2 * gcjLat - (gcjLat + mgLat), 2 * gcjLng - (mgLng + gcjLng))
}

// GCJ-02 纬度偏移
private fun transformLat(x: Double, y: Double): Double {
    // Polynomial in x and y; abs keeps sqrt defined for points west of longitude 105, where x is
    // negative.
    var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
    // Each periodic term is scaled by 2/3 before being added; the later lines differ only in which
    // input and period they use.
    ret += (20.0 * sin(6.0 * x * pi) + 20.0 * sin(2.0 * x * pi)) * 2.0 / 3.0
    ret += (20.0 * sin(y * pi) + 40.0 * sin(y / 3.0 * pi)) * 2.0 / 3.0
    ret += (160.0 * sin(y / 12.0 * pi) + 320 * sin(y * pi / 30.0)) * 2.0 / 3.0
    return ret
}

// GCJ-02 经度偏移
private fun transformLng(x: Double, y: Double): Double {
    // Same structure as transformLat with different coefficients; the periodic terms here depend
    // on x alone.
    var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
    ret += (20.0 * sin(6.0 * x * pi) + 20.0 * sin(2.0 * x * pi)) * 2.0 / 3.0
    ret += (20.0 * sin(x * pi) + 40.0 * sin(x / 3.0 * pi)) * 2.0 / 3.0
    ret += (150.0 * sin(x / 12.0 * pi) + 300.0 * sin(x / 30.0 * pi)) * 2.0 / 3.0
    return ret
}

/**
 * 检查坐标是否合法
 *
 * 过滤掉 0、-1、超出经纬度范围等无效坐标。
 *
 * @param lat 纬度
 * @param lng 经度
 * @return true 表示坐标有效
 */
fun isValidCoordinate(lat: Double, lng: Double): Boolean =
    abs(lat) <= 90 && abs(lng) <= 180 && lat != 0.0 && lat != -1.0 && lng != 0.0 && lng != -1.0

/**
 * Int → MarkerIconType 映射
 *
 * 将整型 marker 类型代码转换为地图模块的 MarkerIconType 枚举。
 */
fun Int.toMarkerIconType(): MarkerIconType = when (this) {
    // Unknown codes, including GS_MAP_MARKER_INVALID_TYPE and unused values such as 2, fall
    // through to SCENIC.
    GS_MAP_MARKER_SCENIC_TYPE -> MarkerIconType.SCENIC          // 景点/景区 → SCENIC
    GS_MAP_MARKER_SHOPPING_TYPE -> MarkerIconType.SHOPPING      // 购物 → SHOPPING
    GS_MAP_MARKER_FOOD_TYPE -> MarkerIconType.FOOD              // 餐厅 → FOOD
    GS_MAP_MARKER_HOTEL_TYPE -> MarkerIconType.HOTEL            // 酒店 → HOTEL
    else -> MarkerIconType.SCENIC                               // 默认兜底 → SCENIC
}

/**
 * Int → marker 类型 Bitmask 转换
 *
 * 将整型 marker 类型代码转换为按位标记值（bitmask）。
 *
 * Bitmask 对应关系：
 * - 1 (0b00001) : 景点类 (type == 0)，以及未知类型兜底
 * - 2 (0b00010) : 购物类 (type == 1)
 * - 8 (0b01000) : 餐厅类 (type == 3)
 * - 32(0b100000): 酒店类 (type == 9)
 */
fun Int.toTypeBitmask(): Int = when (this) {
    // Each type gets a distinct bit, so types can be combined with or; for example, scenic plus
    // food gives 1 or 8 = 9. Unknown codes yield 1 and cannot be told apart from scenic.
    GS_MAP_MARKER_SCENIC_TYPE -> 1 shl 0          // 景点 → 位0: 1
    GS_MAP_MARKER_SHOPPING_TYPE -> 1 shl 1        // 购物 → 位1: 2
    GS_MAP_MARKER_FOOD_TYPE -> 1 shl 3            // 餐厅 → 位3: 8
    GS_MAP_MARKER_HOTEL_TYPE -> 1 shl 5           // 酒店 → 位5: 32
    else -> 1                                     // 兜底: 同景点
}

/**
 * 安全设置 TextView 文本
 *
 * 自动判空：若 text 为空/null 则按 nullAction 隐藏，否则显示并设置解码后的文本。
 *
 * @param tv 目标 TextView
 * @param text 原始文本（URL 编码，设置前解码）
 * @param extraStartStr 文本前缀
 * @param extraEndStr 文本后缀
 * @param nullAction 为空时的可见性：View.INVISIBLE（默认）或 View.GONE
 */
fun setTextWithExtras(
    tv: TextView,
    text: String?,
    extraStartStr: String = "",
    extraEndStr: String = "",
    nullAction: Int = View.INVISIBLE
) {
    // A blank string such as " " is not empty and is therefore shown.
    if (text.isNullOrEmpty()) {
        // Only visibility changes; the view keeps whatever text it had before, which matters for
        // recycled views.
        tv.setVisibility(nullAction)
    } else {
        tv.setVisibility(View.VISIBLE)
        // Only text is percent-decoded; the affixes are appended raw, so text "a%20b" with
        // extraEndStr "!" shows "a b!".
        tv.setText("$extraStartStr${Uri.decode(text)}$extraEndStr")
    }
}

/**
 * 加载图片（带判空）
 */
fun bindImage(iv: ImageView, url: String?) {
    if (url.isNullOrEmpty()) {
        // GONE collapses the layout space; the previously loaded image is not cleared, only
        // hidden.
        iv.visibility = View.GONE
    } else {
        iv.visibility = View.VISIBLE
        ImageLoaderHelper.displayImage(iv, url)
    }
}

/**
 * 设置 View 显示/隐藏
 */
fun setVisibilityIf(view: View, show: Boolean, nullAction: Int = View.GONE) {
    // The default hides with GONE; passing View.INVISIBLE keeps the layout space.
    if (show) view.setVisibility(View.VISIBLE) else view.setVisibility(nullAction)
}

/**
 * 构建标签 TextView（文字颜色：0=橙色, 1=蓝色, 2=灰色, 3=白色）
 *
 * @param type 标签类型
 * @param content 标签文本
 * @param mContext 上下文
 * @return 配置好的标签 TextView
 */
fun createTagView(type: Int, content: String, mContext: Context): TextView {
    // Sizes are converted from dp to pixels; this 1dp value serves as the vertical padding.
    val strokeWidth = DeviceUtil.getPixelFromDip(1.0f)
    val margin = DeviceUtil.getPixelFromDip(5.0f)
    val padding = DeviceUtil.getPixelFromDip(3.0f)
    val textView = TextView(mContext)
    // LinearLayout params mean the tag is meant for a LinearLayout parent; the right margin spaces
    // consecutive tags.
    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    params.rightMargin = margin
    params.gravity = Gravity.CENTER
    textView.layoutParams = params
    textView.maxLines = 1
    textView.textSize = 11f
    textView.setPadding(padding, strokeWidth, padding, strokeWidth)
    textView.text = content
    // Each known type sets a text colour and a background drawable resolved from mContext by
    // resource ID; any other type keeps the default colour and has no background.
    when (type) {
        0 -> {
            textView.setTextColor(Color.rgb(253, 145, 45))
            textView.background = ContextCompat.getDrawable(mContext, 1090650490)
        }
        1 -> {
            textView.setTextColor(Color.rgb(0, 152, 246))
            textView.background = ContextCompat.getDrawable(mContext, 1090650475)
        }
        2 -> {
            textView.setTextColor(Color.rgb(130, 130, 130))
            textView.background = ContextCompat.getDrawable(mContext, 1090650476)
        }
        3 -> {
            textView.setTextColor(Color.rgb(255, 255, 255))
            textView.background = ContextCompat.getDrawable(mContext, 1090650489)
        }
        else -> {}
    }
    // The view is returned unattached; the caller adds it to a parent.
    return textView
}

/**
 * 设置 SpannableString 价格文本及样式（¥ 符号缩小，"起"/"返后"/"人均" 缩小并置灰）
 *
 * @param isShown 是否显示价格文本
 * @param tv 目标 TextView
 * @param price 原始价格文本
 * @param type 主色类型（0=橙色，其他=深灰色）
 */
fun setPriceSpan(isShown: Boolean, tv: TextView, price: String?, type: Int = 0) {
    // When hidden, the old text stays in the view.
    if (!isShown) {
        tv.visibility = View.GONE
    } else {
        // Null or empty text becomes INVISIBLE to keep its space; empty text still goes through
        // the span steps below, while null skips them.
        if (price.isNullOrEmpty()) tv.visibility = View.INVISIBLE
        else tv.visibility = View.VISIBLE

        // Only type 0 gets the highlight colour; every other value gives grey.
        val colorRes = if (type == 0) Color.rgb(255, 105, 19) else Color.rgb(102, 102, 102)

        // For null price the view keeps its previous text.
        if (price != null) {
            val priceSpannable = SpannableStringBuilder(price)
            val mainSpanSize = price.length
            // true makes the size dp-based; the whole string starts at 14dp, and later spans on
            // markers take effect over it.
            val absoluteSizeSpan = AbsoluteSizeSpan(14, true)
            priceSpannable.setSpan(absoluteSizeSpan, 0, mainSpanSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val colorSpan = ForegroundColorSpan(colorRes)
            priceSpannable.setSpan(colorSpan, 0, mainSpanSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            if (price.contains("\u00a5")) {
                val rmbFlag = price.indexOf("\u00a5")
                val rmbSpanSize = 1

                val absoluteSizeSpan1 = AbsoluteSizeSpan(12, true)
                priceSpannable.setSpan(
                    absoluteSizeSpan1,
                    rmbFlag,
                    rmbFlag + rmbSpanSize,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val colorSpan1 = ForegroundColorSpan(colorRes)
                priceSpannable.setSpan(
                    colorSpan1,
                    rmbFlag,
                    rmbFlag + rmbSpanSize,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The full-width currency variant receives the same treatment; a string containing
            // both variants gets both styled.
            if (price.contains("\uffe5")) {
                val rmbFlag = price.indexOf("\uffe5")
                val rmbSpanSize = 1
                val absoluteSizeSpan1 = AbsoluteSizeSpan(12, true)
                priceSpannable.setSpan(
                    absoluteSizeSpan1,
                    rmbFlag,
                    rmbFlag + rmbSpanSize,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val colorSpan1 = ForegroundColorSpan(colorRes)
                priceSpannable.setSpan(
                    colorSpan1,
                    rmbFlag,
                    rmbFlag + rmbSpanSize,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Unlike the currency markers, this one uses fixed grey 153 instead of colorRes.
            if (price.contains("\u8d77")) {
                val rmbFlag = price.indexOf("\u8d77")
                val rmbSpanSize = 1
                val absoluteSizeSpan1 = AbsoluteSizeSpan(12, true)
                priceSpannable.setSpan(
                    absoluteSizeSpan1,
                    rmbFlag,
                    rmbFlag + rmbSpanSize,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val colorSpan1 = ForegroundColorSpan(Color.rgb(153, 153, 153))

                priceSpannable.setSpan(
                    colorSpan1,
                    rmbFlag,
                    rmbFlag + rmbSpanSize,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Two-character marker; EXCLUSIVE_INCLUSIVE would extend the span to text inserted at
            // its end, but the builder is not edited afterwards, so the result matches the
            // exclusive flags.
            if (price.contains("\u8fd4\u540e")) {
                val rmbFlag = price.indexOf("\u8fd4\u540e")
                val rmbSpanSize = 2
                val absoluteSizeSpan1 = AbsoluteSizeSpan(12, true)
                priceSpannable.setSpan(
                    absoluteSizeSpan1,
                    rmbFlag,
                    rmbFlag + rmbSpanSize,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                val colorSpan1 = ForegroundColorSpan(Color.rgb(153, 153, 153))
                priceSpannable.setSpan(
                    colorSpan1,
                    rmbFlag,
                    rmbFlag + rmbSpanSize,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

            // Same two-character, grey, 12dp treatment as the previous marker, applied to its
            // first occurrence.
            if (price.contains("\u4eba\u5747")) {
                val rmbFlag = price.indexOf("\u4eba\u5747")
                val rmbSpanSize = 2
                val absoluteSizeSpan1 = AbsoluteSizeSpan(12, true)
                priceSpannable.setSpan(
                    absoluteSizeSpan1,
                    rmbFlag,
                    rmbFlag + rmbSpanSize,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                val colorSpan1 = ForegroundColorSpan(Color.rgb(153, 153, 153))
                priceSpannable.setSpan(
                    colorSpan1,
                    rmbFlag,
                    rmbFlag + rmbSpanSize,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            // Spans on the builder are kept when it is set as the text.
            tv.text = priceSpannable
        }
    }
}

/**
 * From 页面源 → GS Map 页面名
 *
 *   - 输入：from 字符串（如 "scenicDetail"）
 *   - 输出：对应的页面名（如 "gsmap_scenicDetail"）
 * 未匹配返回 "gs_map" 兜底。
 */
fun toGsMapPageName(from: String): String = when (from) {
    "destination" -> "gsmap_destination"
    "airportDetail" -> "gsmap_airportDetail"
    "financeDepartment" -> "gsmap_foreignExchangeDetail"
    "foreignExchangeDetail" -> "gsmap_foreignExchangeDetail"
    "gsmap_foodDetail" -> "gsmap_foodDetail"
    "gsmap_foodList" -> "gsmap_foodList"
    "gsmap_pocketTipsHybrid" -> "gsmap_pocketTipsHybrid"
    "gsmap_scenicDetail" -> "gsmap_scenicDetail"
    "gsmap_scenicList" -> "gsmap_scenicList"
    "gsmap_shoppingDetail" -> "gsmap_shoppingDetail"
    "gsmap_shoppingList" -> "gsmap_shoppingList"
    "foodDetail" -> "gsmap_foodDetail"
    "foodList" -> "gsmap_foodList"
    "scenicDetail" -> "gsmap_scenicDetail"
    "scenicList" -> "gsmap_scenicList"
    "scheduleDetail" -> "gsmap_scheduleDetail"
    "shoppingDetail" -> "gsmap_shoppingDetail"
    "shoppingList" -> "gsmap_shoppingList"
    "specialFoodDetail" -> "gsmap_specialFoodDetail"
    "ticketDetail" -> "gsmap_ticketDetail"
    "ticketList" -> "gsmap_ticketList"
    "topListHybrid" -> "gsmap_pocketTipsHybrid"
    "AirTicket" -> "gsmap_airportDetail"
    "localTips" -> "gsmap_localTips"
    else -> "gs_map"
}
