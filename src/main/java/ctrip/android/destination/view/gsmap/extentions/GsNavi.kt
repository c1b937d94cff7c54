/*
 * Top-level helpers for map screens: a map-choice navigation dialog from the user's position to a
 * target coordinate, a phone dialer launch, and a last-known location lookup, each standing alone
 * without shared state.
 */
package ctrip.android.destination.view.gsmap.extentions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import androidx.core.content.ContextCompat
import android.util.Log
import android.widget.Toast

import com.baidu.mapapi.model.LatLng

import ctrip.android.destination.library.utils.GSNavigationUtil
import ctrip.business.map.MapNavigationUtil

/**
 * 弹出地图选择对话框，从用户位置导航到给定的终点坐标
 */
fun navigateWithDialog(
    act: Activity,
    canceledOnTouchOutside: Boolean,
    userLatLng: LatLng,
    lat: String,
    lng: String,
    startName: String = "起点",
    endName: String = "终点"
) {
    // Each coordinate is passed twice, in two argument pairs; text coordinates that fail to parse
    // become null instead of throwing, so "abc" gives null.
    GSNavigationUtil.popDialog(act, canceledOnTouchOutside,
        startName,
        userLatLng.latitude,
        userLatLng.longitude,
        userLatLng.latitude,
        userLatLng.longitude,
        endName,
        lat.toDoubleOrNull(),
        lng.toDoubleOrNull(),
        lat.toDoubleOrNull(),
        lng.toDoubleOrNull(),
        object : MapNavigationUtil.OnMapSelectedCallback {
            override fun selectedMapCallback(mapType: String?) {
                // The toast appears only when a map type is reported; null or empty skips it.
                if (!mapType.isNullOrEmpty()) {
                    Toast.makeText(act, "正在打开 地图", Toast.LENGTH_SHORT).show()
                }
            }

        })
}


fun dialPhone(mContext: Context, tel: String) {
    val intent = Intent(Intent.ACTION_DIAL)
    // ACTION_DIAL with a tel: URI opens the dialer prefilled without placing the call.
    intent.data = Uri.parse("tel:$tel")
    ContextCompat.startActivity(mContext, intent, null)
}

//获取当前位置
fun getLastKnownLatLng(mContext: Context): LatLng? {
    val mLocationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    val provider: String

    val providers = mLocationManager.getProviders(true)

    // getProviders(true) lists only enabled providers, and network is preferred when both are
    // present.
    if (providers.contains(LocationManager.NETWORK_PROVIDER)) {

        // 如果是网络定位
        Log.d(
                "gsmap ${Context::class.java.simpleName}",
            "如果是网络定位"
        )
        provider = LocationManager.NETWORK_PROVIDER

    } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
        Log.d(
                "gsmap ${Context::class.java.simpleName}",
            "如果是GPS定位"
        )
        provider = LocationManager.GPS_PROVIDER

    } else {
        Log.d(
                "gsmap ${Context::class.java.simpleName}",
            "没有可用的位置提供器"
        )
        // No enabled network or GPS provider returns null before any location query.
        return null
    }

    var lastKnownLocation = mLocationManager.getLastKnownLocation(provider)
    // The cached fix can be absent, giving null; otherwise only latitude and longitude are kept.
    return if (lastKnownLocation==null){
        null
    }else{
        LatLng(lastKnownLocation.latitude,lastKnownLocation.longitude)
    }


}
