/*
 * Shows a scenic-area map screen: a Baidu map with a sliding-up panel of points, and a button that
 * toggles between a normal points view and a route view. The launch configuration arrives as a
 * parcelable in the intent and is read lazily, as are all views, the location manager and the
 * presenter. onCreate wires these together in a fixed order: views, then listeners, then the map,
 * and finally presenter.start(). Panel slide callbacks restyle the card arrow and show or hide the
 * in-panel location button. The lifecycle callbacks forward to the MapView, and onDestroy tears
 * down the info window and the location manager.
 */
package ctrip.android.destination.view.mapforscenicroute



import ctrip.android.destination.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapView
import ctrip.android.basebusiness.utils.CtripStatusBarUtil
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.library.utils.GSToastUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.view.base.GSBaseActivity
import ctrip.android.destination.view.mapforscenicroute.manager.GSScenicLocationManager
import ctrip.android.destination.view.mapforscenicroute.manager.util.GSScenicUtil
import ctrip.android.destination.view.mapforscenicroute.models.GSScenicMapConfig
import ctrip.android.destination.view.mapforscenicroute.models.GSScenicMapType
import ctrip.android.destination.view.mapforscenicroute.view.GSScenicMapNormalTypeHelper
import ctrip.android.destination.view.mapforscenicroute.view.GSScenicMapRouteView
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.map.slidingPanel.SlidingUpPanelLayout
import ctrip.android.map.util.CTMapSlidingPanelConfig
import ctrip.base.ui.loadinglayout.CtripLoadingLayout
import kotlin.jvm.JvmStatic

class GSScenicMapActivity : GSBaseActivity(), GSScenicMapContract.View,
    SlidingUpPanelLayout.PanelSlideListener {

    /**
     * The intent must carry a GSScenicMapConfig under "mapConfig", which the companion start
     * method puts there. It is read once, on first access, which happens in onCreate.
     */
    private val mapConfig: GSScenicMapConfig by lazy {
        launchIntent.getParcelableExtra<Parcelable>("mapConfig") as GSScenicMapConfig
    }

    private val backBtn by lazy {
        findViewById<View>(R.id.gs_scenic_map_route_map_back_btn)
    }
    private val routeBtn by lazy {
        findViewById<View>(R.id.gs_scenic_map_route_map_route_btn)
    }
    private val routeIV by lazy {
        findViewById<ImageView>(R.id.gs_scenic_map_route_map_route_icon)
    }
    private val routeText by lazy {
        findViewById<TextView>(R.id.gs_scenic_map_route_map_route_text)
    }

    /**
     * This button lives with the sliding panel and is toggled by panel offset and map type. The
     * plain location button below is toggled together with the route view.
     */
    private val locationBtnForSlidingUpPanel by lazy {
        findViewById<View>(R.id.gs_scenic_map_route_map_location_btn)
    }
    private val locationBtn by lazy {
        findViewById<View>(R.id.gs_scenic_map_location_btn)
    }
    private val rootMapContentView by lazy {
        findViewById<FrameLayout>(R.id.gs_scenic_map_root_map_content_view)
    }
    private val secondPanelLayout by lazy {
        findViewById<View>(R.id.gs_scenic_map_route_map_second_panel_layout)
    }

    private val normalRadioGroup by lazy {
        findViewById<RadioGroup>(R.id.gs_scenic_map_route_map_real_radio_group)
    }
    private val horizontalScrollView by lazy {
        findViewById<HorizontalScrollView>(R.id.gs_scenic_map_route_map_hsv)
    }
    private val normalViewPager by lazy {
        findViewById<ViewPager>(R.id.gs_scenic_map_route_map_view_pager)
    }
    /**
     * setContractView is called on this helper in onCreate before the presenter starts.
     */
    private val normalView: GSScenicMapNormalTypeHelper by lazy(GSScenicMapActivityNormalViewClosure2)

    override val routeView by lazy {
        findViewById<GSScenicMapRouteView>(R.id.gs_scenic_map_route_map_route_view)
    }
    override val slidingPanel by lazy {
        findViewById<SlidingUpPanelLayout>(R.id.gs_scenic_map_route_map_sliding_panel)
    }

    private val mapCardArrowView by lazy {
        findViewById<ImageView>(R.id.gs_scenic_map_map_card_arrow_view)
    }

    private val loadingLayout by lazy {
        findViewById<CtripLoadingLayout>(R.id.gs_scenic_map_route_map_loading_layout)
    }

    /**
     * The map view is created in code rather than inflated, and onCreate inserts it at index 0 of
     * rootMapContentView so it sits beneath the other overlays.
     */
    override val mapView: MapView by lazy {
        GSScenicUtil.createMapView(this)
    }
    private val map by lazy {
        mapView.map
    }

    /**
     * The same instance is the click listener for both location buttons. It is first touched in
     * onCreate when those listeners are set, and is destroyed in onDestroy.
     */
    private val location: GSScenicLocationManager by lazy {
        GSScenicLocationManager(this, map, GSScenicMapActivityLocationClosure2x1)
    }

    private val presenter: GSScenicMapPresenter by lazy { GSScenicMapPresenter(this) }

    /**
     * Assigned in onCreate before any click listener can read it. Afterwards only the route button
     * changes it.
     */
    override lateinit var currentMapType: GSScenicMapType

    /**
     * Remembers which arrow drawable is applied, so updateBackground only swaps the resource when
     * the requested style differs.
     */
    @Volatile
    private var isLightBackground = false

    override val baiduMap: BaiduMap
        get() = map

    override fun context(): Context {
        return this
    }

    override val activity: Activity
        get() = this

    val launchIntent: Intent
        get() = intent

    override fun loadingLayout(): CtripLoadingLayout? {
        return loadingLayout
    }

    override val normalTypeHelper: GSScenicMapNormalTypeHelper
        get() = normalView

    override val viewPager: ViewPager
        get() = normalViewPager

    override val radioGroup: RadioGroup
        get() = normalRadioGroup

    override val scrollView: HorizontalScrollView
        get() = horizontalScrollView

    /**
     * Recomputed from the launch config on every read. It always reflects the starting type,
     * unlike currentMapType, which the route button flips.
     */
    override val selectedMapType: GSScenicMapType
        get() = GSScenicMapType.type(mapConfig.mapType)

    override val config: GSScenicMapConfig
        get() = mapConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        // The page code is set from the config's map type before super.onCreate. For example, a
        // NORMAL config yields "sight_detail_sightmap" and any other type yields
        // "sight_detail_routemap".
        PageCode = pageCodeForType(GSScenicMapType.type(mapConfig.mapType))
        super.onCreate(savedInstanceState)
        GSLogUtil.openPage()
        setContentView(R.layout.gs_scenic_route_activity_scenic_map)

        // With a transparent status bar the content draws beneath it. That is why the back button,
        // the route button and the loading view are pushed down by the status bar height further
        // on.
        if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            CtripStatusBarUtil.setTransparentForWindow(this)
            CtripStatusBarUtil.setStatusBarLightMode(this, true)
            val view = findViewById<View>(R.id.containerLayout)
            view.fitsSystemWindows = false
        }
        currentMapType = GSScenicMapType.type(mapConfig.mapType)
        normalView.setContractView(this)
        // The first callback clears any open info window on the map. The second forwards the
        // chosen item to the presenter's selectPoi.
        routeView.initialize(this,
            { GSScenicUtil.clearInfoWindow(baiduMap) },
            {
                presenter.selectPoi(it)
            })
        backBtn.setOnClickListener {
            TraceUtil.logCode("c_back",
                mapOf("actioncode" to "c_back", "actiontype" to "click"))
            finish()
        }
        // Both location buttons share one listener, so they behave identically.
        locationBtn.setOnClickListener(location)
        locationBtnForSlidingUpPanel.setOnClickListener(location)
        if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            val lp = backBtn.layoutParams as RelativeLayout.LayoutParams
            // The status bar height is added to the margin from the layout, not set in its place.
            // The same is done for the route button and the loading view's top padding.
            lp.topMargin += GSSystemUtil.getStatusBarHeight()
            backBtn.layoutParams = lp

            val rlp = routeBtn.layoutParams as RelativeLayout.LayoutParams
            rlp.topMargin += GSSystemUtil.getStatusBarHeight()
            routeBtn.layoutParams = rlp

            val loadingView = loadingLayout.loadingLayout
            if (loadingView != null) {
                loadingView.setPadding(loadingView.paddingLeft,
                    loadingView.paddingTop + GSSystemUtil.getStatusBarHeight(),
                    loadingView.paddingRight,
                    loadingView.paddingBottom)
            }
        }
        // Toggles the mode: NORMAL becomes ROUTE, and any other value becomes NORMAL. The
        // presenter is then asked to switch, and the page code for the new type is logged.
        routeBtn.setOnClickListener {
            if (GSScenicMapType.NORMAL == currentMapType) {
                currentMapType = GSScenicMapType.ROUTE
            } else {
                currentMapType = GSScenicMapType.NORMAL
            }
            presenter.switchMapType(currentMapType)
            TraceUtil.logPage(pageCodeForType(currentMapType))
            TraceUtil.logCode("c_map_route",
                mapOf("actioncode" to "c_map_route", "actiontype" to "click"))
        }
        // setPanelVisible only controls the route button, so the mode toggle stays hidden until
        // something calls it with true.
        setPanelVisible(false)
        // 设置地图相关
        rootMapContentView.addView(mapView, 0)
        // Removing before adding keeps this activity registered as a slide listener only once.
        slidingPanel.removePanelSlideListener(this)
        slidingPanel.addPanelSlideListener(this)

        // The presenter starts last, after the views, callbacks and map are in place.
        presenter.start()
    }

    private fun updateBackground(lightBackground: Boolean) {
        if (mapCardArrowView != null) {
            if (isLightBackground != lightBackground) {
                if (lightBackground) {
                    isLightBackground = true
                    mapCardArrowView.setBackgroundResource(R.drawable.gs_poidetail_arrow_down_icon_status_bar)
                } else {
                    isLightBackground = false
                    mapCardArrowView.setBackgroundResource(R.drawable.gs_poidetail_arrow_down_icon)
                }
            }
        }
    }

    override fun onPanelSlide(panel: View?, slideOffset: Float) {
        // Offsets outside 0..1 are ignored, so neither the arrow nor the button changes for them.
        if (slideOffset < 0 || slideOffset > 1) {
            return
        }
        // Only a fully expanded panel (offset exactly 1) gets the light arrow. Any smaller offset
        // restores the default arrow.
        if (slideOffset == 1f) {
            updateBackground(true)
        } else {
            updateBackground(false)
        }
        // For example, an offset of 0.8 hides the in-panel location button and 0.5 shows it.
        if (slideOffset > 0.75) {
            locationBtnForSlidingUpPanel.visibility = View.GONE
        } else {
            locationBtnForSlidingUpPanel.visibility = View.VISIBLE
        }
    }

    override fun onPanelStateChanged(
        panel: View?,
        previousState: SlidingUpPanelLayout.PanelState?,
        newState: SlidingUpPanelLayout.PanelState?
    ) {
        // Acts only on transitions out of EXPANDED. Every other state change returns here.
        if (SlidingUpPanelLayout.PanelState.EXPANDED != previousState) {
            return
        }

        // When the height config exists and says to ignore the anchored state, a panel leaving
        // EXPANDED is sent straight to COLLAPSED.
        if (CTMapSlidingPanelConfig.getBaiduMapHeightConfig() == null || !CTMapSlidingPanelConfig.getBaiduMapHeightConfig()
                .ignoreAnchored()
        ) {
            return
        }
        setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    private fun setPanelState(state: SlidingUpPanelLayout.PanelState?) {
        // A null target state is a no-op.
        if (slidingPanel == null || state == null) {
            return
        }
        slidingPanel.panelState = state
    }

    override fun setPanelVisible(visible: Boolean) {
        routeBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun changeMapType(
        type: GSScenicMapType,
        onChanged: (GSScenicMapType) -> Unit
    ) {
        // In each mode the button shows the label and icon of the other mode, so it always offers
        // the switch.
        routeView.clearAnimation()
        when (type) {
            GSScenicMapType.NORMAL -> {
                routeText.text = "游玩路线"
                routeText.setTextColor(Color.parseColor("#00ADF7"))
                routeIV.setImageResource(R.drawable.good_scenic_icon_play_route)
                // The panel is collapsed only when the normal helper has data and the second panel
                // is not showing. Otherwise the panel state is left as it is.
                if (normalView.hasData) {
                    if (secondPanelLayout.visibility != View.VISIBLE) {
                        slidingPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
                        locationBtnForSlidingUpPanel.visibility = View.VISIBLE
                    }
                }
                // The route view and its location button are hidden only if the route view has
                // something to show.
                if (routeView.hasValuesToShow) {
                    locationBtn.visibility = View.GONE
                    routeView.visibility = View.GONE
                }
            }
            GSScenicMapType.ROUTE -> {
                routeText.text = "全部玩乐"
                routeText.setTextColor(Color.parseColor("#FF504C"))
                routeIV.setImageResource(R.drawable.good_scenic_icon_play_scenic)
                if (normalView.hasData) {
                    // In route mode the points panel is hidden entirely, not just collapsed, when
                    // it has data.
                    slidingPanel.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
                    locationBtnForSlidingUpPanel.visibility = View.GONE
                }
                if (routeView.hasValuesToShow) {
                    // The route view is made visible only when it has values and is not already
                    // visible, and the location button follows it.
                    if (routeView.visibility != View.VISIBLE) {
                        locationBtn.visibility = View.VISIBLE
                        routeView.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
            }
        }
        // onChanged runs after the button and panel views have been updated for the new type.
        onChanged(type)
    }

    override fun onResume() {
        // Every resume logs a browse of the current page code with the sight id, before the base
        // class and the map view resume.
        TraceUtil.logPage(PageCode,
            mapOf("sightID" to mapConfig.sightId,"actiontype" to "browse"))
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The info window is cleared and the location manager destroyed before mapView.onDestroy,
        // while the map they use still exists.
        GSScenicUtil.clearInfoWindow(map)
        location.destroy()
        mapView.onDestroy()
        GSLogUtil.closePage()
    }

    private fun pageCodeForType(type: GSScenicMapType): String {
        // Only NORMAL maps to the sight-map code; every other type gets the route-map code.
        return if (type == GSScenicMapType.NORMAL) "sight_detail_sightmap" else {
            "sight_detail_routemap"
        }
    }

    companion object {
        /**
         * 传值映射到GSScenicMapConfig中
         *
         * sightId 景区id
         * coordType 坐标系
         * mapType 地图类型
         */
        @JvmStatic
        fun start(context: Context?, params: Map<String, String>) {
            // sightId must parse as an integer. coordType defaults to 1 and mapType to 0 when
            // either is missing or not numeric. For example, {"sightId":"12","mapType":"x"} gives
            // a config of (12, 1, 0), while sightId "abc" shows a toast and launches nothing.
            val sightIdText = params["sightId"]
            val sightId = sightIdText?.toIntOrNull()
            val coordinateType = params["coordType"]?.toIntOrNull() ?: 1
            val mapType = params["mapType"]?.toIntOrNull() ?: 0
            if (sightId == null) {
                GSToastUtil.show("参数出错了")
                return
            }
            val config = GSScenicMapConfig(sightId, coordinateType, mapType)
            start(context, config)
        }

        @JvmStatic
        fun start(context: Context?, mapConfig: GSScenicMapConfig) {
            // A repeated tap within the double-click window returns silently without launching.
            if (GSViewUtil.isDoubleClicked()) {
                return
            }
            // Only a non-finishing Activity is accepted as a context. Anything else, such as an
            // application context or null, logs an error, shows a toast and returns.
            if (context !is Activity || context.isFinishing) {
                GSLogUtil.e("context is invalid")
                GSToastUtil.show("参数出错了")
                return
            }
            val intent = Intent(context, GSScenicMapActivity::class.java)
            // The config is stored under the same "mapConfig" key that the lazy mapConfig property
            // reads.
            intent.putExtra("mapConfig", mapConfig)
            context.startActivity(intent)
        }
    }
}
