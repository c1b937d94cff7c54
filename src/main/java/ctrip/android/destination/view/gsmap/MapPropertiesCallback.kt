/*
 * Handles map attribute data that arrives as JSON. The JSON is parsed into the activity's shared
 * mapProperties. If the visible rectangle's corners and the marker's position are valid
 * coordinates, a bounds box is built from the four corners and tested against the marker. When the
 * marker lies outside the box, the map moves to the marker and animates to a region covering both
 * the corners and the marker. Any exception raised along this path is caught and only logged.
 */
package ctrip.android.destination.view.gsmap

import android.util.Log
import com.alibaba.fastjson.JSON
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import ctrip.android.destination.view.gsmap.bean.GsProptertiesForGoogle
import ctrip.android.destination.view.gsmap.extentions.isValidLatLng
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.google.CGoogleMarker
import ctrip.android.map.google.OnGMapAttributesCallback
import org.json.JSONObject

/**
 * 地图属性回调
 */
class MapPropertiesCallback(private val marker: CGoogleMarker, private val act:GsGoogleMapAct) :
    OnGMapAttributesCallback {
    override fun onMapProperties(json: JSONObject?) {
        Log.d("gsmap ${CGoogleMarker::class.java.simpleName}","获取到的json数据为 ${json}")
        try {
            // A null json leaves the previous mapProperties untouched.
            if (json!=null){
                //解析获取到的json数据
                act.mapProperties = JSON.parseObject(json.toString(), GsProptertiesForGoogle::class.java)
                if (act.mapProperties!=null && act.mapProperties?.visibleRect!=null){
                    // Inside run, neLat, neLng, swLat and swLng are read from visibleRect. Because
                    // run is inline, each return below exits onMapProperties entirely.
                    act.mapProperties?.visibleRect?.run {
                        //可见区域经纬度不正确时不处理
                        if (!isValidLatLng(neLat,neLng)||!isValidLatLng(swLat,swLng)){
                            return
                        }
                        //当前点击的marker的位置不正确时不处理
                        if(!isValidLatLng(marker.position.latitude,marker.position.longitude)){
                            return
                        }
                        //由可见区域四个角的经纬度生成矩形
                        val builder = LatLngBounds.Builder()
                            .include(LatLng(neLat, neLng))//可视区域东北角
                            .include(LatLng(neLat, swLng))//可视区域西北角
                            .include(LatLng(swLat, neLng))//可视区域东南角
                            .include(LatLng(swLat, swLng))//可视区域西南角
                        Log.d("gsmap ${CGoogleMarker::class.java.simpleName}","当前图层的矩形可见区域 ${builder.toString()}　判断的经纬度${marker.position.latitude} , ${marker.position.longitude}")
                        //判断如果当前点击的气泡不包含在此可视区域内，则调整至可视区域内
                        if (!builder.build().contains(LatLng(marker.position.latitude, marker.position.longitude))){
                            // Reached only when the marker is outside the bounds. Example: with
                            // neLat 31, swLat 30 and a marker latitude of 32, contains is false,
                            // so the map is moved.
                            act.moveMapTo(marker.position.latitude,marker.position.longitude)
                            // The list holds the four visible corners plus the marker position, so
                            // the requested region covers both the former visible area and the
                            // marker.
                            act.googleMapView.animateToRegion(arrayListOf(CtripMapLatLng().apply {
                                setLatLng(neLat,neLng)
                            },CtripMapLatLng().apply {
                                setLatLng(neLat,swLng)
                            },CtripMapLatLng().apply {
                                setLatLng(swLat,neLng)
                            },CtripMapLatLng().apply {
                                setLatLng(swLat,swLng)
                            },marker.position))
                        }
                    }
                }
            }
        }catch (e:Exception){
            // Errors are only logged. If the failure happened after parsing, mapProperties already
            // holds the new value.
            Log.d("gsmap ${CGoogleMarker::class.java.simpleName}","谷歌地图获取到的json数据异常 ${e.message}")
        }
    }
}
