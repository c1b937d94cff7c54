/*
 * Runs the community home screen. It shows a row of tabs, and each tab displays either a shared
 * native waterfall feed or a cached React Native page in one container. On create it attaches a
 * presenter, registers login, event-bus and event-center listeners, and reads the host tab bar
 * height. Each time the page becomes visible it either starts the first request or refreshes when
 * stored scheme parameters apply. The presenter answers through the view-interface overrides,
 * which rebuild tabs, switch between loading, content and empty states, and push tab data onward:
 * to the feed as an event-bus entity, or to RN pages as event-center messages. The fields groups,
 * currentDisplayFragment and refreshTabPosition are the shared state that links tab selection,
 * fragment switching and login changes.
 */
package ctrip.android.destination.view.story.v2



import ctrip.android.destination.R
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.ctrip.ubt.mobile.util.StringUtil
import com.google.android.material.tabs.TabLayout

import ctrip.android.basebusiness.db.CTStorage
import ctrip.android.basebusiness.eventbus.CtripEventBus
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.basebusiness.ui.vacantstate.CtripEmptyStateView
import ctrip.android.basebusiness.ui.vacantstate.EmptyStateViewType
import ctrip.android.basebusiness.utils.CtripStatusBarUtil
import ctrip.android.bus.Bus
import ctrip.android.bus.BusObject
import ctrip.android.destination.library.base.setHidden
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GsTsTransformUtil
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootMessage
import ctrip.android.destination.view.story.GSTripShootSwipeRefreshLayout
import ctrip.android.destination.view.story.base.GSTravelRecordBaseFragment
import ctrip.android.destination.view.story.entity.GSTravelRecordDistrictGroupModel
import ctrip.android.destination.view.story.entity.GSTravelRecordUserInfoModel
import ctrip.android.destination.view.story.entity.GsTsHomeSearchHintModel
import ctrip.android.destination.view.story.event.GSTripShootHomeEvent
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper
import ctrip.android.destination.view.story.receiver.GSTripShootLoginReceiver
import ctrip.android.destination.view.story.util.GSDisplayUtil
import ctrip.android.destination.view.story.util.GSTripShootSPUtils
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper
import ctrip.android.destination.view.story.v2.helper.GsTsHomeTopViewUtil
import ctrip.android.destination.view.story.v2.helper.HomeLoadType
import ctrip.android.destination.view.story.v2.helper.isGsMsgABTestB
import ctrip.android.destination.view.story.v2.mvp.home.GsTsHomePresenterV2
import ctrip.android.destination.view.story.v2.mvp.home.IGsTsHomeViewV2
import ctrip.android.destination.view.story.v2.startvideo.GsTsStartVideoActivity
import ctrip.android.destination.view.story.v2.startvideo.manager.GsTsStartVideoManager
import ctrip.android.destination.view.story.v2.trace.GsTsHomeTabTraceUtil
import ctrip.android.destination.view.story.v2.waterflow.GsHomeWaterFallFlowFragment
import ctrip.android.destination.view.story.v2.widget.GsTsGuidView
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper
import ctrip.android.destination.view.util.GSEnv
import ctrip.android.destination.view.util.PushServerUtil
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.destination.view.widget.GsTsTabView
import ctrip.android.reactnative.CRNBaseFragment
import ctrip.base.component.CtripBaseApplication
import ctrip.base.component.ForegroundCallbacks
import ctrip.base.ui.loadinglayout.CtripLoadingLayout
import ctrip.foundation.util.threadUtils.ThreadUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the presenter's view, as the refresh-enable callback handed to the waterfall fragment,
 * and as a foreground listener whose two callbacks are empty.
 */
class GsTsHomeFragment : GSTravelRecordBaseFragment(), View.OnClickListener,
        HomeRefreshEnableCallBack, IGsTsHomeViewV2, ForegroundCallbacks.Listener {
    private var rootView: View? = null
    /**
     * Stays true until the first visible onPageAppear. It decides between presenter.initRequest
     * and a scheme-driven refresh.
     */
    private var isFirstAppear = true
    private var waterFallFlowFragment: GsHomeWaterFallFlowFragment? = null
    private var emptyView: CtripEmptyStateView? = null
    /**
     * Holds the child fragment now shown in R.id.container. The show methods compare against it so
     * they skip a transaction when the target is already visible. It is null until the first tab
     * is selected.
     */
    internal var currentDisplayFragment: Fragment? = null
    private var loadingView: CtripLoadingLayout? = null
    internal var topViewHelper: GsTsHomeTopViewUtil? = null
    private var topBgView: ImageView? = null
    internal var guidView: GsTsGuidView? = null
    private var container: View? = null
    private var homePublishView: View? = null
    private var adDialog: Dialog? = null
    private var mLoginReceiver: GSTripShootLoginReceiver? = null
    /**
     * Set by any login change. While true, onTabReselected does nothing. The next fixTab selects
     * the presenter's current tab and clears the flag.
     */
    private var refreshTabPosition = false
    /**
     * Set when the start video activity is launched. It stops the insert ad from showing, and it
     * makes the next visible onPageAppear rebuild the tabs once.
     */
    private var isStartVideoShow = false
    /**
     * Tab models from the last non-empty updateTab. A model's index is its tab position, and
     * setTab also writes that index into model.position.
     */
    internal var groups: MutableList<GSTravelRecordDistrictGroupModel>? = null
    private var tabTraceUtil: GsTsHomeTabTraceUtil? = null

    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Bottom margin of the publish button: 10dp plus the host tab bar cover height when the bus
     * returns one. For example, 30px plus a returned 150 gives 180px.
     */
    private var height = dp10
    /**
     * One RN fragment per tab URL. Fragments are reused on later selections, so a page keeps its
     * state while other tabs are shown.
     */
    private val crnFragments = HashMap<String, CRNBaseFragment>()

    internal lateinit var presenter: GsTsHomePresenterV2

    internal var tabLayout: TabLayout? = null

    internal var topView: RelativeLayout? = null

    internal var refreshLayout: GSTripShootSwipeRefreshLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must exist before the login listener and event callbacks registered below
        // can fire, because they all call into it.
        presenter = GsTsHomePresenterV2()
        presenter.attach(this, IGsTsHomeViewV2::class.java)

        PushServerUtil.getInstance().registerLoginReceiver()
        CtripEventBus.register(this)
        mLoginReceiver = GSTripShootLoginReceiver()
        mLoginReceiver?.registerReceiver(activity, loginListener)
        ForegroundCallbacks.get(CtripBaseApplication.getInstance() as Application).addListener(this)
        // Runs in onCreate so height is final before initView positions the publish button.
        getHomeTabBarHeight()
    }

    private fun getHomeTabBarHeight() {
        // The bus result is used only when non-null, and it is then cast to Int.
        if (Bus.callData(
                        context,
                        "home/homeTabbarCoverAreaHeight",
                ) != null
        ) {
            height += (Bus.callData(
                    context,
                    "home/homeTabbarCoverAreaHeight",
            ) as Int)  // 初始底部margin
        }
    }

    /**
     * Login and logout are handled the same way: flag the tab position for reselection and let the
     * presenter reload for the new login state.
     */
    private val loginListener: GSTripShootLoginReceiver.LoginListener =
            object : GSTripShootLoginReceiver.LoginListener {
                override fun onLoginOut() {
                    refreshTabPosition = true
                    presenter.loginStateChange()
                }

                override fun onLoginIn() {
                    refreshTabPosition = true
                    presenter.loginStateChange()
                }
            }

    /**
     * Launches the start video at most once per distinct video path. If the stored path equals the
     * manager's current path, it only traces and skips. Otherwise it launches only when the
     * manager reports the video ready and both local paths are non-empty. An insert ad is
     * requested only when no start video is pending.
     */
    internal fun enterStartVideo() {
        var lastVideoPath =
                GSTripShootSPUtils.getInstance().getString("gs_ts_show_start_video", "")
        if (!TextUtils.isEmpty(lastVideoPath) && lastVideoPath == GsTsStartVideoManager.videoPath) {
            GsTsStartVideoManager.startVideoTrace(
                    "display",
                    "failure: lastVideoPath is null or lastVideoPath != currentVideoPath",
                    mapOf("lastVideoPath" to lastVideoPath,
                            "videoPath" to GsTsStartVideoManager.videoPath
                    ))
        } else {
            GsTsStartVideoManager.startVideoTrace(
                    "display",
                    "can display, videoPath is new"
            )
            if (GsTsStartVideoManager.isVideoReady()) {
                var videoPath = GsTsStartVideoManager.getLocalPath(
                        GsTsStartVideoManager.videoPath
                )
                var coverImageUrl = GsTsStartVideoManager.getLocalPath(
                        GsTsStartVideoManager.coverImageUrl
                )
                GsTsStartVideoManager.startVideoTrace(
                        "display",
                        "local file path ready",
                        mapOf("videoPath" to videoPath,
                                "coverImage" to coverImageUrl
                        ))
                if (!TextUtils.isEmpty(videoPath) && !TextUtils.isEmpty(
                                coverImageUrl
                        )
                ) {
                    startActivity(Intent(activity, GsTsStartVideoActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("coverImageUrl", coverImageUrl)
                            .putExtra("videoPath", videoPath)
                    )
                    isStartVideoShow = true
                    // Saving the path after a launch sends later calls into the first branch until
                    // the manager reports a different path.
                    GSTripShootSPUtils.getInstance().putString(
                            "gs_ts_show_start_video",
                            GsTsStartVideoManager.videoPath
                    )
                }
            } else {
                GsTsStartVideoManager.startVideoTrace(
                        "display",
                        "failure video is not ready",
                        mapOf("coverImageUrl" to GsTsStartVideoManager.coverImageUrl,
                                "currentVideoPath" to GsTsStartVideoManager.videoPath
                        ))
            }
        }
        // The flag can also still be true from an earlier launch that onPageAppear has not yet
        // consumed, so the ad is skipped in that case too.
        if (!isStartVideoShow) {
            showInsertAd()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.gs_ts_fragment_home, null)
        // initView must run before registerEvent, because the listeners attach to the views it
        // looks up.
        initView()
        registerEvent()
        return rootView
    }

    private fun initView() {
        refreshLayout = findViewById<GSTripShootSwipeRefreshLayout>(R.id.refresh_layout)
        tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        topView = findViewById<RelativeLayout>(R.id.top_view)
        guidView = findViewById<GsTsGuidView>(R.id.gs_ts_tab_guid_view)

        val backView = findViewById<View>(R.id.back_view)
        backView?.setOnClickListener(this)
        // The back button is shown only when the argument gs_ts_is_single_home is true. Missing
        // arguments leave it hidden.
        backView?.setHidden(arguments?.getBoolean("gs_ts_is_single_home", false) != true)

        val topView = findViewById<View>(R.id.top_view)
        topBgView = findViewById<ImageView>(R.id.top_bg)
        container = findViewById<View>(R.id.container)
        homePublishView = findViewById<View>(R.id.home_publish_view)
        loadingView = findViewById<CtripLoadingLayout>(R.id.loading_view)
        refreshLayout?.setColorSchemeColors(Color.parseColor("#0086F6"))
        topViewHelper = GsTsHomeTopViewUtil(this, topView)
        // Pull-to-refresh stays off until requestComplete(false) or an RN tab turns it on through
        // onHomeRefreshEnable.
        refreshLayout?.setEnabled(false)
        setHomePublishViewPosition()
        tabLayout?.let { tab ->
            tabTraceUtil = GsTsHomeTabTraceUtil(tab, handler)
        }

        (tabLayout?.getChildAt(0) as? ViewGroup)?.let {
            it.clipChildren = false
            it.clipToPadding = false
        }
    }

    private fun setHomePublishViewPosition() {
        val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
        // Pins the button to the bottom-right corner, 10dp from the right edge and height from the
        // bottom.
        layoutParams.setMargins(0, 0, dp10, height)
        homePublishView?.layoutParams = layoutParams
    }

    private fun registerEvent() {
        homePublishView?.setOnClickListener(this)
        refreshLayout?.setOnRefreshListener {
            presenter.refreshRequest()
            GsCommunityTraceHelper.traceRefresh()
        }
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                if (tab != null && customView is GsTsTabView) {
                    val data = customView.data
                    // A city-select tab never becomes the active tab. The presenter's current tab
                    // is selected again and the city picker opens, with no fragment change.
                    if (customView.goCitySelect()) {
                        tabLayout?.let {
                            it.getTabAt(presenter.getCurrentPosition())?.select()
                        }
                        GSTravelRecordBusHelper.go2CitySelect()
                        return
                    }
                    customView.onTabSelected()
                    // For type 3 groups, selecting the tab clears the new-info flag on the stored
                    // model.
                    if (data?.type == 3) {
                        setGroup(tab.position)
                    }
                    // isRefresh is true on every model after setTab, so the first selection after
                    // a rebuild passes refresh=true. Clearing it afterwards means later selections
                    // of the same tab only switch fragments.
                    changeFragment(data, tab.position, data?.isRefresh ?: false)
                    data?.isRefresh = false
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                if (tab != null && customView is GsTsTabView) {
                    customView.onTabUnselected()
                    val data = customView.data
                    // Only RN-backed tabs are told they were unselected. Native tabs need no
                    // notice because the shared feed is reused.
                    if (!data?.rnUrl.isNullOrEmpty()) {
                        sendHomeRNEvent(data?.rnUrl ?: "", HOME_RN_SYNC_OPT_TAB_UNSELECT)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // While a login-driven reposition is pending, reselecting a tab is ignored.
                if (refreshTabPosition) return
                val customView = tab?.customView
                // Reselecting the local-city tab opens the city picker.
                if (customView is GsTsTabView && customView.isLocalView()) {
                    GSTravelRecordBusHelper.go2CitySelect()
                }
            }
        })

        registerDistrictEvent()
        registerMessageEvent()
        registerRN2HomeEvent()
        // When the guide is exposed, the update label is hidden on any tab whose code is
        // community_activity, then the guide content is traced.
        guidView?.callBack = object : GsTsGuidView.TraceCallBack {
            override fun exposeView(content: String?) {
                tabLayout?.let {
                    var tabCount = it.tabCount
                    for (customI in 0 until tabCount) {
                        (it.getTabAt(customI)?.customView as? GsTsTabView)?.let {
                            when (it.data?.code) {
                                "community_activity" -> it.hideUpdateLabel()
                            }
                        }
                    }
                }
                content?.let {
                    GsCommunityTraceHelper.traceTabGuidExpose(it)
                }
            }
        }
    }

    // 接收RN首页同步事件
    private fun registerRN2HomeEvent() {
        CtripEventCenter.getInstance()
                .register(this, "gs_ts_rn_home_sync", GsTsHomeFragmentRegisterRN2HomeEventClosure(this))
    }

    /**
     * Clears isHasNewInfo on the model at position and writes the same object back. A position
     * outside the list changes nothing.
     */
    private fun setGroup(position: Int) {
        groups?.forEachIndexed { index, group ->
            if (index == position) {
                group.isHasNewInfo = false
                groups?.set(index, group)
            }
        }
    }

    private fun registerDistrictEvent() {
        // The payload must carry city_id and city_name. A missing or mistyped key throws inside
        // the try, is logged, and leaves the district and tabs unchanged.
        CtripEventCenter.getInstance()
                .register(this, "TravelPhotoCity", object : CtripEventCenter.OnInvokeResponseCallback {
                    override fun invokeResponseCallback(s: String?, jsonObject: JSONObject) {
                        try {
                            val cityId = jsonObject.getLong("city_id")
                            val cityName = jsonObject.getString("city_name")
                            presenter.updateDistrictId(cityId)
                            updateCityInfo(cityName, cityId)
                        } catch (e: Exception) {
                            GSLogUtil.e(TAG, e)
                        }

                    }
                })
    }

    private fun registerMessageEvent() {
        // Only one of the two message channels is registered, depending on the A/B check.
        // onDestroy unregisters both names.
        if (isGsMsgABTestB()) {
            // 灰度
            CtripEventCenter.getInstance()
                    .register(this, "ReceiveNewMessageNotify", GsTsHomeFragmentRegisterMessageEventClosure(this))
        } else {
            // 非灰度
            CtripEventCenter.getInstance()
                    .register(this, "CTTRRedDot", GsTsHomeFragmentRegisterMessageEventClosure2(this))
        }
    }

    /**
     * Runs on the UI thread and handles only the first local-city tab it finds. It renames that
     * tab and marks it for refresh. A city-select tab gets a delayed closure and actionType 1. Any
     * other local tab gets a different delayed closure and sends its tab entity right away.
     */
    override fun updateCityInfo(cityName: String?, cityId: Number) {
        this.activity?.runOnUiThread(Runnable {
            tabLayout?.let {
                val count = it.tabCount
                for (i in 0..count) {
                    val tab = it.getTabAt(i)
                    val tabView = tab?.customView
                    val tabView2 = tabView as? GsTsTabView
                    if (tabView2 != null && tabView2.isLocalView()) {
                        tabView2.updateTab(cityName)
                        tabView2.requestLayout()
                        tabView2.data?.isRefresh = true
                        tabView2.data?.name = cityName
                        if (tabView2.goCitySelect()) {
                            ThreadUtils.postDelayed(GsTsHomeFragmentUpdateCityInfoClosure1x1x1(tab), 100)
                            tabView2.data?.actionType = 1
                            return@Runnable
                        }
                        ThreadUtils.postDelayed(GsTsHomeFragmentUpdateCityInfoClosure1x1x2(tabView2), 100)
                        sendTabEntity(tabView2.data, i, false);
                        return@Runnable
                    }
                }
            }

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting on the root view defers this work until after the view has been attached and
        // laid out.
        rootView?.post(GsTsHomeFragmentOnViewCreatedClosure(this))
        topBgView?.let { ImageLoaderHelper.displayImage(it, "https://static.example/home/top_bg.png") }
    }

    /**
     * The presenter records the current tab before the fragment switch. An empty rnUrl selects the
     * native waterfall, and any other value selects that URL's RN page.
     */
    private fun changeFragment(
            data: GSTravelRecordDistrictGroupModel?,
            position: Int,
            refresh: Boolean = false
    ) {
        presenter.updateTabEntity(data, position)
        data?.let {
            if (it.rnUrl.isNullOrEmpty()) {
                showWaterFallFragment(it, position)
            } else {
                it.rnUrl?.let { url -> showRNFragment(url, refresh) }
            }
        }
    }

    /**
     * A single waterfall fragment is shared by every native tab. Switching between native tabs
     * only re-sends the tab entity so the feed can load the new tab's content.
     */
    private fun showWaterFallFragment(data: GSTravelRecordDistrictGroupModel, position: Int) {
        var isNew = waterFallFlowFragment == null
        if (isNew) {
            waterFallFlowFragment = GsHomeWaterFallFlowFragment(this@GsTsHomeFragment)
        }
        // Hides whatever is shown, then adds the fragment on first use or shows it again later.
        if (currentDisplayFragment != waterFallFlowFragment) {
            val transaction = childFragmentManager.beginTransaction()
            if (currentDisplayFragment != null) {
                transaction.hide(currentDisplayFragment!!)
            }
            waterFallFlowFragment?.let {
                if (isNew) {
                    transaction.add(
                            R.id.container,
                            it,
                            GsHomeWaterFallFlowFragment::class.java.name
                    )
                } else {
                    transaction.show(it)
                }
            }
            // commitAllowingStateLoss does not throw when the host state is already saved. The
            // trade-off is that the change may not survive a state restore.
            transaction.commitAllowingStateLoss()
            currentDisplayFragment = waterFallFlowFragment
        }
        // Posted to the main handler so the entity is sent after the current callback, not during
        // the fragment switch.
        ThreadUtils.getMainHandler().post {
            sendTabEntity(data, position, false)
        }
    }

    /**
     * RN fragments are cached by the raw tab URL. The URL passed to CRN is built from it by
     * GSEnv.crnUrlBuild.
     */
    private fun showRNFragment(url: String, refresh: Boolean) {
        var isNew = false
        var fragment = crnFragments[url]
        if (fragment == null) {
            val bundle = Bundle()
            bundle.putString("CRNURLKey", GSEnv.crnUrlBuild(url))
            isNew = true
            fragment = CRNBaseFragment().apply {
                arguments = bundle
                setReactViewDisplayListener(object : CRNBaseFragment.OnReactViewDisplayListener {
                    override fun reactViewDisplayed() {
                        // Each RN page is told the tab bar height once its React view first
                        // renders, so it can pad its own bottom edge. A missing or non-Int value
                        // from the bus is sent as 0.
                        sendHomeRNEvent(
                                url,
                                HOME_RN_SYNC_OPT_TABBAR_HEIGHT,
                                Bus.callData(
                                        this@GsTsHomeFragment.context,
                                        "home/homeTabbarCoverAreaHeight",
                                ) as? Int ?: 0
                        )
                    }
                })
            }
            crnFragments[url] = fragment
        }

        if (currentDisplayFragment != fragment) {
            val transaction = childFragmentManager.beginTransaction()
            if (currentDisplayFragment != null) {
                transaction.hide(currentDisplayFragment!!)
            }
            if (isNew) {
                transaction.add(
                        R.id.container,
                        fragment,
                        GsHomeWaterFallFlowFragment::class.java.name
                )
            } else {
                transaction.show(fragment)
            }
            transaction.commitAllowingStateLoss()
            currentDisplayFragment = fragment
        }

        // Tells the page whether this is a refresh or a plain selection, and enables
        // pull-to-refresh for RN tabs.
        ThreadUtils.getMainHandler().post {
            sendHomeRNEvent(url, if (refresh) HOME_RN_SYNC_OPT_REFRESH else HOME_RN_SYNC_OPT_TAB_SELECT)
            onHomeRefreshEnable(true)
        }
    }

    /**
     * Asks every tab view to re-evaluate its update label. Tabs without a custom view are skipped
     * by the safe call.
     */
    override fun refreshTabUpdateLabel() {
        tabLayout?.let {
            val count = it.tabCount
            for (i in 0 until count) {
                val tab = it.getTabAt(i)
                val tabView = tab?.customView
                val tabView2 = tabView as GsTsTabView?
                tabView2?.refreshUpdateLabelState()
            }
        }
    }

    /**
     * Rebuilds every tab from groups. The selected index is the model equal to the presenter's
     * current tab, or, when there is none, the model flagged isSelected. If nothing matched by the
     * last index, it falls back to 0. Each tab view receives the index as known at its own turn.
     * For example, with a match at index 1 of 3, tab 0 gets -1 and tabs 1 and 2 get 1.
     */
    private fun setTab() {
        var selectedTab = -1
        tabLayout?.removeAllTabs()
        groups?.forEachIndexed { index, model ->
            if (presenter.getCurrentTab() == null) {
                if (model.isSelected) selectedTab = index
            } else {
                if (model == presenter.getCurrentTab()) selectedTab = index
            }
            if (index == groups?.size?.minus(1) && selectedTab == -1) {
                selectedTab = 0
            }
            activity?.let { fragmentActivity ->
                tabLayout?.let {
                    val tab = it.newTab()
                    val tabView = GsTsTabView(fragmentActivity)
                    model.isRefresh = true
                    model.position = index
                    tabView.setTabData(model, selectedTab)
                    tab.customView = tabView
                    tabView.setOnClickListener(this)
                    // Tabs are added unselected. The real selection comes from setScrollTo, which
                    // fires onTabSelected and therefore the fragment switch.
                    it.addTab(tab, false)
                }
            }
        }
        // Gives the outer edges 16dp and the inner gaps 4dp. The note guide appears for the first
        // tab with a note, and only once across launches because a stored flag records it.
        activity?.runOnUiThread(Runnable {
            if (tabLayout == null) return@Runnable
            groups?.forEachIndexed { index, model ->
                val tab = tabLayout?.getChildAt(0) as? ViewGroup
                val view = tab?.getChildAt(index)
                view?.let {
                    if (index == 0) {
                        it.setPadding(dp16, 0, dp4, 0)
                    } else if (index == tabLayout?.tabCount?.minus(1)) {
                        it.setPadding(dp4, 0, dp16, 0)
                    } else {
                        it.setPadding(dp4, 0, dp4, 0)
                    }
                }
                if (!(model.note.isNullOrEmpty()) && !GSTripShootSPUtils.getInstance().getBoolean("gs_ts_home_tab_guide", false)) {
                    guidView?.showGuide(view!!, model.note)
                    GSTripShootSPUtils.getInstance().putBoolean("gs_ts_home_tab_guide", true)
                }
            }
        })
        setScrollTo(selectedTab)
    }

    /**
     * Posted so the selection happens after the new tabs have been laid out.
     */
    private fun setScrollTo(currentPosition: Int) {
        tabLayout?.post {
            tabLayout?.let {
                var title = it.getTabAt(currentPosition)
                title?.select()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        onPageAppear(false)
    }

    override fun onPause() {
        super.onPause()
        topViewHelper?.isPause(true)
    }

    /**
     * Called with false from onResume and with the hidden state from onHiddenChanged. getScheme
     * runs before the first-appearance check, so scheme district and tab codes reach the presenter
     * before initRequest. Later appearances refresh only when the scheme was usable. Message state
     * is fetched on every visible appearance.
     */
    private fun onPageAppear(isHidden: Boolean) {
        GSLogUtil.d(TAG, "onPageAppear $isHidden")
        if (!isHidden) {
            setStateBarDark()
            TraceUtil.logPage(PAGE_CODE)
            var schemaResult = getScheme()
            if (isFirstAppear) {
                presenter.initRequest()
                isFirstAppear = false
            } else {
                if (schemaResult) {
                    presenter.refreshRequest()
                }
            }
            presenter.getMessageState()
            // After the start video, the tabs are rebuilt once from the cached groups.
            if (isStartVideoShow) {
                isStartVideoShow = false
                if (groups != null) {
                    setTab()
                }
            }
        }
        topViewHelper?.isPause(isHidden)
    }

    /**
     * Posted to the main thread. It refreshes the indicator of the presenter's current tab and,
     * after a login change, selects that tab and clears the flag.
     */
    private fun fixTab() {
        ThreadUtils.getMainHandler().post {
            val tab = tabLayout?.getTabAt(presenter.getCurrentPosition())
            val view = tab?.customView as GsTsTabView?
            view?.updateIndicator()
            if (refreshTabPosition) {
                tab?.select()
                refreshTabPosition = false
            }
        }
    }

    private fun setStateBarDark() {
        if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            CtripStatusBarUtil.setTransparentForWindow(activity)
            CtripStatusBarUtil.setStatusBarLightMode(activity, true)
        }
    }

    /**
     * Reads the stored home URL. A parsed districtId above 0 is saved and passed to the presenter,
     * and a non-empty tabCode is passed too. Either one makes the result true. For example,
     * "?districtId=2&tabCode=x" applies both and returns true, while an empty stored value returns
     * false at once.
     */
    private fun getScheme(): Boolean {
        var isLegalScheme = false
        val schemaStr =
                CTStorage.getInstance().get("tripshoot", "home_url_params", "")
        GSLogUtil.d(TAG, "schemaStr：$schemaStr")
        if (StringUtil.emptyOrNull(schemaStr)) {
            return isLegalScheme
        }
        Uri.parse(schemaStr)?.let {
            val cityId = GsTsTransformUtil.parseLong(
                    it.getQueryParameter("districtId"),
                    "首页scheme districtId 解析失败"
            )
            if (cityId > 0) {
                GSTripShootSPUtils.getInstance().putLong("DISTRICT_ID", cityId)
                presenter.updateDistrictId(cityId)
                isLegalScheme = true
            }

            val tabCode = it.getQueryParameter("tabCode")
            if (!tabCode.isNullOrEmpty()) {
                presenter.updateTabCode(tabCode)
                isLegalScheme = true
            }
        }
        return isLegalScheme
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onPageAppear(hidden)
        if (!hidden) {
            fixTab()
        }
    }

    /**
     * Undoes the registrations made in onCreate and registerEvent, then asks the ad SDK to destroy
     * the insert ad with the kept dialog, which may be null.
     */
    override fun onDestroy() {
        super.onDestroy()
        CtripEventBus.unregister(this)
        mLoginReceiver?.unregisterReceiver(activity)
        PushServerUtil.getInstance().unregisterLoginReceiver()
        ForegroundCallbacks.get(CtripBaseApplication.getInstance() as Application)
                .removeListener(this)
        CtripEventCenter.getInstance().unregister(this, "TravelPhotoCity")
        CtripEventCenter.getInstance().unregister(this, "CTTRRedDot")
        CtripEventCenter.getInstance().unregister(this, "ReceiveNewMessageNotify")
        CtripEventCenter.getInstance().unregister(this, "gs_ts_rn_home_sync")
        Bus.callData(context, "adsdk/destroyInsertAd", PAGE_CODE, adDialog)
    }

    /**
     * The result is an unchecked cast to T, and it is null while rootView is null.
     */
    private fun <T : View?> findViewById(id: Int): T {
        return rootView?.findViewById<View>(id) as T
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_view -> activity?.finish()
            R.id.home_publish_view -> {
                GSTravelRecordBusHelper.go2PublishPage("source=community")
                GsCommunityTraceHelper.tracePublishClick()
            }
        }
        // Tab views are clicked directly. The click selects the tab at the position setTab stored
        // in the model and traces the click.
        if (v is GsTsTabView) {
            var data = v.data
            data?.let {
                GsCommunityTraceHelper.traceTabClick(it.name, it.position)
                tabLayout?.getTabAt(it.position)?.select()
            }
        }
    }

    /**
     * A positive count shows that number. Otherwise the dot gets 0 and only reflects whether an
     * activity exists.
     */
    override fun updateMessage(response: GsTripShootMessage) {
        if (response.newCount > 0) {
            topViewHelper?.updateRedPoint(response.newCount, false)
        } else {
            topViewHelper?.updateRedPoint(0, response.isHasActivity)
        }
    }

    /**
     * An INIT load hides the tab strip. Other load types keep it visible under the loading view.
     */
    override fun showLoading(loadType: HomeLoadType) {
        tabLayout?.setHidden(loadType == HomeLoadType.INIT)
        loadingView?.setHidden(false)
        loadingView?.showProcess()
    }

    /**
     * Switches between content and error states. On error it hides the tabs and container, shows
     * the empty view and disables refresh. On success it does the reverse.
     */
    private fun requestComplete(error: Boolean) {
        refreshLayout?.setRefreshing(false)
        loadingView?.removeProcess()
        loadingView?.setHidden(true)
        tabLayout?.setHidden(error)
        container?.setHidden(error)
        emptyView?.setHidden(!error)
        refreshLayout?.setEnabled(!error)
    }

    /**
     * An empty result uses the same no-network empty state as an error.
     */
    override fun showEmpty() {
        showError()
    }

    override fun showError() {
        inflateEmptyView()
        requestComplete(true)
        emptyView?.setupCtripEmptyStateView(EmptyStateViewType.NO_NETWORK, "tripshoot")
    }

    /**
     * A ViewStub can be inflated only once, so the inflated view is kept in emptyView and reused.
     */
    private fun inflateEmptyView() {
        if (emptyView == null) {
            val viewStub = findViewById<ViewStub>(R.id.id_view_stub_empty)
            (viewStub?.inflate() as CtripEmptyStateView?)?.let {
                emptyView = it
                it.setRetryButtonText("再试一次", GsTsHomeFragmentInflateEmptyViewInlinedLetLambda1(it, this))
            }
        }
    }

    /**
     * A null or empty list shows the error state and returns. Otherwise the list is stored, traced
     * for exposure, and turned into tabs.
     */
    override fun updateTab(groups: MutableList<GSTravelRecordDistrictGroupModel>?) {
        requestComplete(false)
        if (groups.isNullOrEmpty()) {
            showError()
            groups?.clear()
            return
        }
        tabLayout?.setHidden(false)
        this.groups = groups
        this.groups?.let {
            traceTabExpose(it)
        }
        setTab()
    }

    override fun traceTabExpose(groups: List<GSTravelRecordDistrictGroupModel>?) {
        tabTraceUtil?.registerTabData(groups)
    }

    override fun updateUserInfo(userInfo: GSTravelRecordUserInfoModel?) {
        topView?.setHidden(false)
        topViewHelper?.updateUserInfo(userInfo)
    }

    /**
     * Delivered on the main thread. Only the message GS_TS_CLEAR_TIPS is handled, and it resets
     * the red dot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: GSTripShootHomeEvent?) {
        if (event == null) {
            return
        }
        if ("GS_TS_CLEAR_TIPS" == event.msg) {
            activity?.runOnUiThread(Runnable { topViewHelper?.updateRedPoint(0, false) })
        }
    }

    /**
     * Wraps the tab data in the presenter's entity and posts it on the event bus for its
     * subscribers. isManualrefresh is true only from refreshWaterFallData.
     */
    private fun sendTabEntity(
            data: GSTravelRecordDistrictGroupModel?,
            position: Int,
            isManualrefresh: Boolean,
    ) {
        GSLogUtil.d("jdoe==>", "$data")
        CtripEventBus.post(
                presenter.createTabEntity(
                        data,
                        position,
                        isManualrefresh,
                )
        )
    }

    /**
     * Reacts to the ad SDK's status string. SHOW keeps the dialog so a later JUMP can dismiss it
     * and onDestroy can pass it on. ERROR and DISMISS do nothing.
     */
    private fun showInsertAd() {
        Bus.asyncCallData(
                context,
                "adsdk/getInsertAd", object : BusObject.AsyncCallResultListener {
            override fun asyncCallResult(s: String?, objects: Array<out Any>) {
                if (StringUtil.emptyOrNull(s)) return
                when (s) {
                    DIALOG_STATUS_ERROR -> {
                        // 显示失败
                    }
                    DIALOG_STATUS_SHOW -> {
                        // 显示成功
                        if (objects[0] is Dialog) {
                            adDialog = objects[0] as Dialog
                        }
                    }
                    DIALOG_STATUS_JUMP -> {
                        adDialog?.dismiss()
                    }
                    DIALOG_STATUS_DISMISS -> {
                        // 插屏广告消失
                    }
                }
            }
        },
                PAGE_CODE,
                INSERT_AD_KEY
        )
    }

    /**
     * A native tab gets a manual-refresh entity, and an RN tab gets a refresh message. Both follow
     * requestComplete(false), which ends the spinner.
     */
    override fun refreshWaterFallData(currentTab: GSTravelRecordDistrictGroupModel?, currentPosition: Int, groups: MutableList<GSTravelRecordDistrictGroupModel>) {
        requestComplete(false)
        currentTab?.isRefresh = true
        if (currentTab?.rnUrl.isNullOrEmpty()) {
            sendTabEntity(currentTab, currentPosition, true);
        } else {
            currentTab?.rnUrl?.let {
                sendHomeRNEvent(it, HOME_RN_SYNC_OPT_REFRESH)   //刷新rn
            }
        }
    }

    /**
     * The payload carries url, opt and barHeight. The event name comes from the URL's initialPage
     * and channelCode query parameters. For example, "?initialPage=a&channelCode=b" gives
     * "initialPage=a&channelCode=b".
     */
    private fun sendHomeRNEvent(url: String, opt: Int, barHeight: Int = 0) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("url", url)
            jsonObject.put("opt", opt)
            jsonObject.put("barHeight", barHeight)
        } catch (e: JSONException) {
        }
        var uri = Uri.parse(url)
        val scene = uri.getQueryParameter("initialPage")
        val channelCode = uri.getQueryParameter("channelCode")
        var eventName = SpannableStringBuilder("")
        if (!TextUtils.isEmpty(scene)) eventName.append("initialPage=").append(scene)
        if (!TextUtils.isEmpty(channelCode)) eventName.append("&channelCode=").append(channelCode)
        CtripEventCenter.getInstance().sendMessage(eventName.toString(), jsonObject)
    }

    override fun updateSearchHints(hints: List<GsTsHomeSearchHintModel>) {
        topViewHelper?.updateSearchBarHint(hints, handler)
    }

    /**
     * Called by child content to turn pull-to-refresh on or off for the current tab.
     */
    override fun onHomeRefreshEnable(enable: Boolean) {
        refreshLayout?.isEnabled = enable
    }

    override fun onBecameBackground() {}
    override fun onBecameForeground() {}

    companion object {
        const val TAG = "tripShoot-HomeFragment"
        const val PAGE_CODE = "gs_tripshoot_community_home"
        const val DIALOG_STATUS_ERROR = "0"
        const val DIALOG_STATUS_SHOW = "1"
        const val DIALOG_STATUS_JUMP = "2"
        const val DIALOG_STATUS_DISMISS = "3"
        const val INSERT_AD_KEY = "INSERT_AD_KEY_PLACEHOLDER"
        /**
         * Pixel sizes are computed once, when the companion object is first loaded.
         */
        var dp16 = GSDisplayUtil.dp2px(16f)
        var dp4 = GSDisplayUtil.dp2px(4f)
        var dp10 = GSDisplayUtil.dp2px(10f)

        /**
         * Operation codes sent in the opt field of sendHomeRNEvent.
         */
        const val HOME_RN_SYNC_OPT_REFRESH = 1
        const val HOME_RN_SYNC_OPT_TAB_UNSELECT = 2
        const val HOME_RN_SYNC_OPT_TAB_SELECT = 3
        const val HOME_RN_SYNC_OPT_TABBAR_HEIGHT = 4
    }
}
