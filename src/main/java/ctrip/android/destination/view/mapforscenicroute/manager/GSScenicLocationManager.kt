/*
 * The owner sets an instance as the locate button's click listener and calls destroy when done.
 * The location listener is registered once at construction, and every tap starts the client again.
 */
package ctrip.android.destination.view.mapforscenicroute.manager

import android.app.Activity
import android.view.View
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapsdkplatform.comapi.util.CoordTrans
import ctrip.android.destination.library.utils.GSToastUtil
import ctrip.android.destination.view.util.TraceUtil

/**
 * The scenic map's locate button: each tap asks the location client for one fix (GCJ-02), shows it
 * as the map's own-location point, moves the map there and hands the point (BD-09) to onLocated.
 */
class GSScenicLocationManager(
    activity: Activity,
    private val map: BaiduMap,
    private val onLocated: (LatLng) -> Unit
) : View.OnClickListener {

    /**
     * Using the application context keeps the client from holding the activity.
     */
    private val client = LocationClient(activity.applicationContext).apply {
        setLocOption(LocationClientOption().apply {
            setCoorType("gcj02")
            setOpenGps(true)
        })
    }

    private val listener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            // Stopping at the first callback makes each tap yield one fix, whether it succeeds or
            // fails.
            client.stop()
            // Only GPS, network and offline fixes count. A null location or any other locType just
            // shows the failure toast.
            if (location == null || (location.locType != BDLocation.TypeGpsLocation
                        && location.locType != BDLocation.TypeNetWorkLocation
                        && location.locType != BDLocation.TypeOffLineLocation)) {
                GSToastUtil.show("定位失败")
                return
            }
            // The client reports GCJ-02, as set above; the conversion gives the BD-09 point that
            // the map and onLocated receive.
            val point = CoordTrans.gcjToBaidu(LatLng(location.latitude, location.longitude))
            map.isMyLocationEnabled = true
            map.setMyLocationData(MyLocationData.Builder().latitude(point.latitude).longitude(point.longitude).build())
            map.animateMapStatus(MapStatusUpdateFactory.newLatLng(point))
            onLocated(point)
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this must stay
     * below listener. Placed above it, the listener would be read before it is set.
     */
    init {
        client.registerLocationListener(listener)
    }

    override fun onClick(v: View?) {
        TraceUtil.logCode("c_location", mapOf("actioncode" to "c_location", "actiontype" to "click"))
        client.start()
    }

    fun destroy() {
        client.unRegisterLocationListener(listener)
        client.stop()
    }
}
