/*
 * Turns a string parameter map into a GsMapEntity and opens GsMapActivity with it. Without
 * mapBizType, the legacy keys are read and the destConfig preset applies. With mapBizType, that
 * value becomes from, and coordinates, POI data, config type and POI type are read; coordinates
 * are converted so overseas POIs hold WGS84 and mainland ones GCJ-02. A mapConfigType preset then
 * sets the display flags, and from "financedetail" overrides some of them last. Any exception is
 * caught and is shown only in the test environment.
 */
package ctrip.android.destination.view.gsmap

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import ctrip.android.basebusiness.env.Env
import ctrip.android.basebusiness.utils.CommonUtil
import ctrip.android.destination.view.gsmap.bean.GsMapEntity
import ctrip.android.destination.view.gsmap.extentions.getFoodType
import ctrip.android.destination.view.gsmap.extentions.getHotelType
import ctrip.android.destination.view.gsmap.extentions.getScenicType
import ctrip.android.destination.view.gsmap.extentions.getShoppingType
import ctrip.android.destination.view.gsmap.extentions.gcj02ToWgs84
import ctrip.android.destination.view.gsmap.extentions.isValidLatLng
import ctrip.android.destination.view.gsmap.extentions.wgs84ToGcj02
import ctrip.android.destination.view.h5.ActionHolder
import java.util.Locale

class DestinationMapAction : ActionHolder {
    override fun doAction(activity: Activity, paramMap: MutableMap<String, String>?)  {
        try {
            // A null map shows a no-data toast and returns; after this, paramMap is smart-cast to
            // non-null.
            paramMap ?: kotlin.run {
                CommonUtil.showToast("暂无相关数据")
                return
            }
            var mapEntity = GsMapEntity().apply {
                // A missing or empty mapBizType selects the legacy keys, and from keeps the
                // entity's own value.
                if (paramMap["mapBizType"].isNullOrEmpty()) {
                    // A non-numeric value makes toLong throw; the outer catch takes it, and no map
                    // opens.
                    districtId = paramMap["districtId"]?.toLong() ?: 0L
                    googleLat = paramMap["latitude"]?.toDouble() ?: 0.0
                    googleLon = paramMap["longitude"]?.toDouble() ?: 0.0
                    // Only "true", in any letter case, counts as in China; "1" parses as false, so
                    // isPOIOversea becomes true, while an absent key gives false.
                    isPOIOversea = paramMap["isInChina"]?.toBoolean()?.not() ?: false
                    mapConfigType = "destConfig"

                } else {
                    from = paramMap["mapBizType"].toString()
                    if (!paramMap["districtId"].isNullOrEmpty()) {
                        districtId = paramMap["districtId"]?.toLong() ?: 0L
                    }
                    // Only the integer 1 marks a POI as overseas; a missing key keeps the entity's
                    // value, and a non-integer throws to the outer catch.
                    if (!paramMap["isPOIOversea"].isNullOrEmpty()) {
                        isPOIOversea = (paramMap["isPOIOversea"]?.toInt() ?: 0) == 1
                    } else {
                        if (Env.isTestEnv()) {
                            CommonUtil.showToast("缺少参数 isPOIOversea")
                        }
                    }

                    // The pair already in the wanted system is used when both of its keys are
                    // present; otherwise the other pair is converted.
                    if (isPOIOversea) {
                        if(paramMap["centerWGS84CoordLat"].isNullOrBlank().not() &&
                            paramMap["centerWGS84CoordLng"].isNullOrBlank().not()
                        ) {
                            googleLat = (paramMap["centerWGS84CoordLat"]?.toDouble() ?: 0.0)
                            googleLon = (paramMap["centerWGS84CoordLng"]?.toDouble() ?: 0.0)
                        } else {
                            // Missing GCJ-02 keys feed 0.0 into the conversion, and the result is
                            // left to the isValidLatLng check below.
                            val gcjLat = (paramMap["centerGCJ02CoordLat"]?.toDouble() ?: 0.0)
                            val gcjLng = (paramMap["centerGCJ02CoordLng"]?.toDouble() ?: 0.0)
                            val wgs84 = gcj02ToWgs84(gcjLat, gcjLng)
                            googleLat = wgs84.latitude
                            googleLon = wgs84.longitude
                        }
                    } else {
                        if (!paramMap["centerGCJ02CoordLat"].isNullOrEmpty() &&
                            !paramMap["centerGCJ02CoordLng"].isNullOrEmpty()) {
                            googleLat = paramMap["centerGCJ02CoordLat"]?.toDouble() ?: 0.0
                            googleLon = paramMap["centerGCJ02CoordLng"]?.toDouble() ?: 0.0
                        } else {
                            googleLat = paramMap["centerWGS84CoordLat"]?.toDouble() ?: 0.0
                            googleLon = paramMap["centerWGS84CoordLng"]?.toDouble() ?: 0.0
                            val gcj02 = wgs84ToGcj02(googleLat, googleLon)
                            googleLat = gcj02.latitude
                            googleLon = gcj02.longitude

                        }
                    }

                    // poiIds, currentPOIIds and pointList are set only when non-empty, so absent
                    // keys leave the entity's values.
                    if (!paramMap["poiIds"].isNullOrEmpty()) {
                        poiIds = paramMap["poiIds"].orEmpty()
                    }

                    if (!paramMap["currentPOIIds"].isNullOrEmpty()) {
                        currentPOIIds = paramMap["currentPOIIds"].orEmpty()
                    }

                    // mapConfigType 兼容未传的情况, 但是要根据 from 转化一下
                    if (!paramMap["mapConfigType"].isNullOrEmpty()) {
                        mapConfigType = paramMap["mapConfigType"].orEmpty()
                    } else {
                        // Without an explicit mapConfigType, only the four vacation destination
                        // sources, matched case-insensitively, become vacationconfig; other
                        // sources keep the entity's value.
                        when (from.lowercase(Locale.getDefault())) {
                            "vacationshoppingdestination", "vacationscenicdestination",
                            "vacationhoteldestination", "vacationfooddestination" -> {
                                mapConfigType = "vacationconfig"
                            }
                        }
                    }
                    if (!paramMap["pointList"].isNullOrEmpty()) {
                        pointList = paramMap["pointList"]
                    }
                    // A passed poiType is parsed here, but the source switch below replaces it for
                    // food, hotel and shopping sources.
                    if (!paramMap["poiType"].isNullOrEmpty()) {
                        poiType = paramMap["poiType"]?.toInt() ?: getScenicType()
                    }
                    // 兼容 poiType 未传参的情况，判断个保底
                    when (from.lowercase(Locale.getDefault())) {

                        "foodlist", "foodhybrid", "fooddetail",
                        "specialfooddetail", "nearbyfooddetail", "vacationfooddestination" -> {
                            // Example: from "FoodDetail" with poiType "2" lowercases to
                            // "fooddetail", so poiType ends as getFoodType(), not 2.
                            poiType = getFoodType()
                        }

                        "hotellist", "hotelhybrid", "hoteldetail",
                        "nearbyhoteldetail", "vacationhoteldestination" -> {
                            poiType = getHotelType()
                        }

                        "shoppinghybrid", "shoppinglist",
                        "shoppingdetail", "nearbyshoppingdetail", "vacationshoppingdestination" -> {
                            poiType = getShoppingType()
                        }
                    }
                }

                if (!isValidLatLng(googleLat, googleLon)) {
                    if (Env.isTestEnv()) {
                        CommonUtil.showToast("传入的经纬度信息无效")
                        // Because apply is inline, this return leaves doAction and no map opens;
                        // outside the test environment, invalid coordinates fall through and the
                        // map still starts.
                        return
                    }
                }
                // 兜底处理一下传过来的 mapConfigType
                when (mapConfigType.lowercase(Locale.getDefault())) { // 不加参数默认为 'destConfig'
                    "destconfig" -> {
                        // Matching is done on the lowercased value, so the legacy "destConfig"
                        // lands here; this preset and listconfig set identical flags.
                        showLocateButton = true // 定位按钮icon
                        showLocateButton = true
                        showNaviBtn = false
                        showSearchArea = true
                        showTab = true
                        setSelectTabStatus = true
                        showMode = "list"
                        showListHeight = "half_expand"
                    }

                    "nearbyconfig" -> {
                        // nearbyconfig and listdetailconfig add the navigation button and the
                        // discover text and leave setSelectTabStatus alone; listdetailconfig only
                        // differs by starting with the list shrunk.
                        showLocateButton = true // 定位按钮icon
                        showLocateButton = true
                        showNaviBtn = true
                        showSearchArea = true
                        showTab = true
                        showTextDiscover = "发现周边"
                        showMode = "list"
                        showListHeight = "half_expand"
                    }

                    "listconfig" -> {
                        showLocateButton = true // 定位按钮icon
                        showLocateButton = true
                        showNaviBtn = false
                        showSearchArea = true
                        showTab = true
                        setSelectTabStatus = true
                        showMode = "list"
                        showListHeight = "half_expand"
                    }

                    "listdetailconfig" -> {
                        showLocateButton = true // 定位按钮icon
                        showLocateButton = true
                        showNaviBtn = true
                        showSearchArea = true
                        showTab = true
                        showTextDiscover = "发现周边"
                        showMode = "list"
                        showListHeight = "shrink"
                    }

                    "gatherconfig" -> {
                        // gatherconfig hides the search area and the tabs and shows a single list.
                        showLocateButton = true // 定位按钮icon
                        showLocateButton = true
                        showNaviBtn = false
                        showSearchArea = false
                        showTab = false
                        showMode = "singleList"
                        showListHeight = "half_expand"
                    }

                    "vacationconfig" -> {
                        // On top of the list defaults, vacationconfig hides the price text and
                        // shows the collection button.
                        showLocateButton = true // 定位按钮icon
                        showNaviBtn = false    //  默认没有导航
                        showSearchArea =   true // vacation 肯定需要
                        showTab = true
                        setSelectTabStatus = true //默认选中item
                        showMode = "list"
                        showListHeight = "half_expand" // 初始列表著展开半屏
                        showPriceTv = false // 目前度假页 不需要
                        showCollectionBtn = true
                    }
                    else -> {
                        // An unknown mapConfigType changes no display flag, so the entity's
                        // defaults stay.
                        if (Env.isTestEnv()) {
                            CommonUtil.showToast("mapConfigType传入有误 $mapConfigType")
                        }
                    }
                }

                // This runs after the preset switch, so for financedetail these values win, and
                // the locate button is turned off.
                when (from.lowercase(Locale.getDefault())) {
                    "financedetail" -> {
                        showLocateButton = false // 定位按钮icon
                        showNaviBtn = true
                        showSearchArea = true
                        showTab = true
                        showTextDiscover = "发现周边"
                        showMode = "never"
                        showListHeight = "shrink"
                    }
                    else -> {

                    }
                }
            }
            // If the activity is not a FragmentActivity, the cast throws, and the catch below
            // swallows it.
            GsMapActivity.Companion.start(activity as FragmentActivity, mapEntity)

        } catch (ex: Exception) {
            if (Env.isTestEnv()) {
                CommonUtil.showToast(ex.message.toString())
            }
        }
    }
}
