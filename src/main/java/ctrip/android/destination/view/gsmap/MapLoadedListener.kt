/*
 * Runs the given lambda whenever the Baidu map reports that it has finished loading.
 */
package ctrip.android.destination.view.gsmap

import com.baidu.mapapi.map.BaiduMap

class MapLoadedListener(private val callback: () -> Unit): BaiduMap.OnMapLoadedCallback {

    override fun onMapLoaded() {
        callback()
    }
}
