/*
 * Shows a full-screen Baidu map with a top bar, two floating buttons and a bottom panel, and
 * forwards the activity lifecycle to the map view. Every view and helper is built lazily on first
 * use, so onCreate must call setContentView before anything touches rootLayout or bottomView. The
 * presenter reaches the map and context through the MapHost overrides, and the location helper
 * doubles as the locate button's click handler and is released on destroy.
 */
package ctrip.android.destination.content.modules.mapforscenicroute



import ctrip.android.destination.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.baidu.mapapi.map.BaiduMap

import ctrip.android.destination.content.base.utils.ContentUtil
import ctrip.android.destination.content.modules.mapforscenicroute.location.GSScenicRouteMapLocation
import ctrip.android.destination.content.modules.mapforscenicroute.map.MapViewFactory
import ctrip.android.destination.content.modules.mapforscenicroute.view.GSScenicRouteMapBottomView
import ctrip.android.destination.view.base.GSBaseActivity

class GSScenicRouteMapActivity : GSBaseActivity(), MapHost {

    /**
     * lazy init
     */
    private val rootLayout by lazy { findViewById<View>(R.id.rootLayout) as RelativeLayout }
    /**
     * Both layout lookups find their views only after setContentView; read earlier, the lookup
     * returns null and the cast throws.
     */
    private val bottomView by lazy { findViewById<View>(R.id.scenicRouteBottomLayout) as GSScenicRouteMapBottomView }
    private val mapView by lazy { MapViewFactory.create(this) }
    private val map by lazy { mapView.map }
    /**
     * Passed to setOnClickListener below, so it is a View.OnClickListener as well as a holder of
     * location state.
     */
    private val location by lazy { GSScenicRouteMapLocation(this, map) }
    private val presenter by lazy { GSScenicRouteMapPresenter(this) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContentUtil.onPageEnter()
        setContentView(R.layout.activity_scenic_route_map)
        findViewById<View>(R.id.topbarBackBtn).setOnClickListener { finish() }
        findViewById<View>(R.id.scenicRouteFloatButtonLocation).setOnClickListener(location)
        findViewById<View>(R.id.scenicRouteFloatButtonTranslate).setOnClickListener {
            bottomView.toggle()
        }
        // Index 0 places the map below every other child of rootLayout, so the buttons and bottom
        // panel draw on top of it.
        rootLayout.addView(mapView, 0)
        // Started last, after the map view is attached, so getBaiduMap returns a map that is
        // already in the layout.
        presenter.start()
    }

    override fun getBaiduMap(): BaiduMap = map

    override fun getContext(): Context = this


    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The location helper is released before the map it was given is destroyed.
        location.release()
        mapView.onDestroy()
        ContentUtil.onPageExit()
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A plain Context or a finishing activity is not used; the call only logs the error
            // and starts nothing.
            if (context is Activity && !context.isFinishing) {
                val intent = Intent(context, GSScenicRouteMapActivity::class.java)
                context.startActivity(intent)
            } else {
                ContentUtil.logError("context is invalid")
            }
        }
    }
}
