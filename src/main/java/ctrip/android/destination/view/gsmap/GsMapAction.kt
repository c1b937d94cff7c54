/*
 * Turns an action call's parameter map into a map screen launch. The "dataJson" entry is parsed
 * into a GsMapEntity and checked. A preset group of display flags, chosen by its map type, is
 * written onto it. The entity is then passed as the "data" extra to a Google or Baidu map
 * activity. Exceptions become toasts, but some invalid inputs return silently.
 */
package ctrip.android.destination.view.gsmap

import android.app.Activity
import android.content.Intent
import android.os.Parcelable

import com.alibaba.fastjson.JSON

import ctrip.android.basebusiness.utils.CommonUtil
import ctrip.android.destination.view.gsmap.bean.GsMapEntity
import ctrip.android.destination.view.gsmap.extentions.isValidGoogleLatLon
import ctrip.android.destination.view.h5.ActionHolder

import java.util.Locale

/**
 * Keeps no state between calls; doAction is its only entry point.
 */
class GsMapAction : ActionHolder {
    override fun doAction(activity: Activity, paramMap: MutableMap<String, String>?) {
        try {
            // Shown before any validation, so it appears even when the call later returns early.
            CommonUtil.showToast("准备跳转地图")
            if (null != paramMap) {
                // Missing or empty JSON ends the call silently, with no toast.
                if (paramMap["dataJson"].isNullOrEmpty()) return
                val data: GsMapEntity = JSON.parseObject(paramMap["dataJson"], GsMapEntity::class.java)
                // An empty from value also drops the call without a toast.
                if (data.from.isEmpty()) return
                // Invalid coordinates stop the call before any flag is changed.
                if (!isValidGoogleLatLon(lat = data.googleLat, lon = data.googleLon)) {
                    CommonUtil.showToast("传入的经纬度信息无效")
                    return
                }

                // a missing map type throws and is reported by the catch below
                when ((data.mapTypeConfig as String).lowercase(Locale.getDefault())) {
                    "gatherconfig" -> {
                        // Matching is case-insensitive because the type is lowercased first. A
                        // type matching no branch leaves the parsed flags as they were. This
                        // preset shows a single list at half height and hides search, tabs and
                        // navigation.
                        data.showLocateButton = true
                        data.showLocateButton = true
                        data.showNaviBtn = false
                        data.showSearchArea = false
                        data.showTab = false
                        data.showMode = "singleList"
                        data.showListHeight = "half_expand"

                    }
                    "listconfig" -> {
                        // This preset shows search and tabs in list mode at half height, and
                        // destconfig sets exactly the same values.
                        data.showLocateButton = true
                        data.showLocateButton = true
                        data.showNaviBtn = false
                        data.showSearchArea = true
                        data.showTab = true
                        data.showMode = "list"
                        data.showListHeight = "half_expand"

                    }
                    "destconfig" -> {
                        data.showLocateButton = true
                        data.showLocateButton = true
                        data.showNaviBtn = false
                        data.showSearchArea = true
                        data.showTab = true
                        data.showMode = "list"
                        data.showListHeight = "half_expand"
                    }
                    "listdetailconfig" -> {
                        // The only preset that shows the navigation button. It also sets a
                        // discover label and starts the list shrunk.
                        data.showLocateButton = true
                        data.showLocateButton = true
                        data.showNaviBtn = true
                        data.showSearchArea = true
                        data.showTab = true
                        data.showTextDiscover="发现周边"
                        data.showMode = "list"
                        data.showListHeight = "shrink"

                    }
                }
                // isOverSea alone picks the Google screen over the Baidu one. The cast throws into
                // the catch if the entity is not Parcelable.
                if (data.isOverSea) {
                    activity.startActivity(Intent(activity, GsGoogleMapAct::class.java).apply { putExtra("data", data as Parcelable) })
                } else {
                    activity.startActivity(Intent(activity, GsBaiduMapAct::class.java).apply { putExtra("data", data as Parcelable) })
                }
            } else {
                CommonUtil.showToast("暂无相关数据")
            }
        } catch (e: Exception) {
            // A null exception message appears as the text "null".
            CommonUtil.showToast("${e.message}")
        }
    }
}
