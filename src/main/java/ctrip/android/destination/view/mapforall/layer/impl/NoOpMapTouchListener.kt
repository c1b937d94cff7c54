/*
 * Shared touch listener that accepts every map touch, null coordinate included, and does nothing.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.OnMapTouchListener

/**
 * 地图触摸监听的空实现单例。
 */
internal object NoOpMapTouchListener : OnMapTouchListener {

    override fun onMapTouch(ctripMapLatLng: CtripMapLatLng?) {
        // empty
    }
}
