/*
 * Drives the home screen with a top tab bar, a collapsing app bar of waterfall tabs and sub tabs,
 * and two child CRN fragments that render the feeds. Loading runs as a chain: a reside-district
 * request, a location-setting query, then a throttled location fix. handleGetLocationSuccess or
 * handleGetLocationFail then chooses which district and top tab to request. An accepted home
 * response is rendered natively (tabs, avatar, sub tabs) and forwarded raw to the CRN page through
 * the event center. The CRN page sends resize, district, tab, lifecycle and clock events back
 * under names suffixed with mbirthday, the same value appended to its URL. Preferences hold the
 * located and chosen district ids, the chosen district's save time, the last top tab and the last
 * waterfall tab. Flags such as isFirstEnter, manualSelectedTopTab and the login-change pair decide
 * whether a step sends a new request or is skipped.
 */
package ctrip.android.destination.view.story;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.ubt.mobile.util.StringUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.db.CTStorage;
import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.basebusiness.utils.CtripNotchUtil;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.destination.library.utils.GSLogUtil;
import ctrip.android.destination.library.utils.GSSystemUtil;
import ctrip.android.destination.library.utils.GsTsTransformUtil;
import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GSTsPoiListRequest;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsHomeUserSeting;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsHomeUserSettingResponse;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootHomeClockResponse;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootHomeResideDistrictIdResponse;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootLockLandingInfo;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootMessage;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootPublishIntroResponse;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTsFriendGuideResponse;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTsRefreshGuideResponse;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTsSearchRecommend;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTsSearchRecommendItem;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTsUserInfoDto;
import ctrip.android.destination.view.gshome.mvp.subviews.GsCircleImageView;
import ctrip.android.destination.view.gshome.mvp.util.GSNetWorkUtil;
import ctrip.android.destination.view.story.adapter.DividerItemDecoration;
import ctrip.android.destination.view.story.adapter.GSTripShootBaseDialogViewHolder;
import ctrip.android.destination.view.story.adapter.GsTsHomeTopicFloorAdapter;
import ctrip.android.destination.view.story.base.GSTravelRecordBaseFragment;
import ctrip.android.destination.view.story.base.GSTripShootBaseDialogFragment;
import ctrip.android.destination.view.story.conf.GsTsMobileConfigManager;
import ctrip.android.destination.view.story.entity.GSHotWordDtoModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordDistrictGroupModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordTripShootHomeRequest;
import ctrip.android.destination.view.story.entity.GSTravelRecordTripShootHomeResponse;
import ctrip.android.destination.view.story.entity.GSTravelRecordUserInfoModel;
import ctrip.android.destination.view.story.entity.GSTripShootDistrictModel;
import ctrip.android.destination.view.story.entity.GSTripShootHomePagePopupResponse;
import ctrip.android.destination.view.story.entity.GSTripShootSubTabModel;
import ctrip.android.destination.view.story.entity.GsTsHomeAnimationResponse;
import ctrip.android.destination.view.story.entity.GsTsTopicFloorDto;
import ctrip.android.destination.view.story.event.GSTripShootHomeEvent;
import ctrip.android.destination.view.story.expose.GsHomeTopicExpose;
import ctrip.android.destination.view.story.expose.GsRecyclerViewExposeListener;
import ctrip.android.destination.view.story.fragment.GSTripShootCommonDialogFragment;
import ctrip.android.destination.view.story.helper.GSLocationMgr;
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper;
import ctrip.android.destination.view.story.helper.GSTripShootCodeMgr;
import ctrip.android.destination.view.story.helper.GSTripShootStringUtil;
import ctrip.android.destination.view.story.listener.GSTripShootCommonDialogConvertListener;
import ctrip.android.destination.view.story.listener.GSTripShootLocationListener;
import ctrip.android.destination.view.story.module.home.viewholder.GsTsHomePublishViewHolder;
import ctrip.android.destination.view.story.mvp.GsTsHomePresenter;
import ctrip.android.destination.view.story.mvp.IGsTsHomeView;
import ctrip.android.destination.view.story.receiver.GSTripShootLoginReceiver;
import ctrip.android.destination.view.story.util.GSDisplayUtil;
import ctrip.android.destination.view.story.util.GSTripShootDateTimeUtil;
import ctrip.android.destination.view.story.util.GSTripShootSPUtils;
import ctrip.android.destination.view.story.util.GSTripShootViewUtil;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.GSEnv;
import ctrip.android.destination.view.util.GSLoginUtil;
import ctrip.android.destination.view.util.GsConvertUtils;
import ctrip.android.destination.view.util.PushServerUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.GsTsTextBanner;
import ctrip.android.destination.view.widget.snow.SnowView;
import ctrip.android.destination.view.widget.tripshootview.GSTravelRecordHomeTopTabView;
import ctrip.android.destination.view.widget.tripshootview.GSTripShootGuideView;
import ctrip.android.destination.view.widget.tripshootview.GSTripShootHomeClockDialog;
import ctrip.android.destination.view.widget.tripshootview.GSTripShootHomePublishLayout;
import ctrip.android.destination.view.widget.tripshootview.GSTripShootScreenPopWindow;
import ctrip.android.destination.view.widget.tripshootview.GSTripShootSortPopWindow;
import ctrip.android.destination.view.widget.tripshootview.GSTripShootSubTabLayout;
import ctrip.android.destination.view.widget.tripshootview.GSTripShootTipView;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.reactnative.CRNBaseFragment;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.ForegroundCallbacks;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.FoundationContextHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 旅拍首页2.0
 */
public class GSTravelRecordHomeFragmentV2 extends GSTravelRecordBaseFragment implements View.OnClickListener,
        IGsTsHomeView, GSTripShootGuideView.GSTripShootGuideViewCallback, ForegroundCallbacks.Listener {

    /**
     * Preferences key for the comma-separated ids of popups already shown; showPopUpView reads it
     * to skip repeats and savePopupId appends to it.
     */
    private static final String GS_TRIP_SHOOT_HOME_PAGE_POPUP_ID = "GS_TRIP_SHOOT_HOME_PAGE_POPUP_ID";

    private AppBarLayout mAppBarLayout;
    GsTsHomeTopicFloorAdapter gsTsHomeTopicFloorAdapter;
    /**
     * Exposure tracker for the horizontal topic list; renderSubTabView attaches its listener to
     * mSubTabLayoutFinder once, when it first creates the topic adapter.
     */
    GsHomeTopicExpose gsHomeTopicExpose = new GsHomeTopicExpose(false);

    private View rootView;
    private TabLayout mTabLayout;
    private FrameLayout mFindCrnContainer;//旅拍tab容器
    private FrameLayout mAttentionCrnContainer;//关注tab容器
    private RecyclerView mSubTabLayoutFinder;//发现tabrecyclerview容器
    private GSTripShootSubTabLayout mSubTabLayout;//二级tab容器
    /**
     * The hint index this banner reports is used in onClick to pick the matching entry of
     * searchHints.
     */
    private GsTsTextBanner mToolBarSearchIv;//顶部搜索
    private SimpleDraweeView mTaskView;//任务
    private GSTravelRecordHomeTopTabView mTopTabView;//顶部tab
    private GSTripShootGuideView mHomeGuideView;
    private ImageView mToolBarTaskIv;//toolbar任务入口
    private ImageView mToolBarAvatarIv;//toolbar头像入口
    private ImageView mSingleHomeBackImg;
    private TextView mAvatarRedPoint;//头像上的信息红点
    private TextView mAvatarActivityRedPoint; //当前活动红点
    private CtripLoadingLayout mLoadingView;//页面loadingview
    private GSTripShootTipView mTipView;//提示信息条目

    private RelativeLayout mMainRl;

    /**
     * Waterfall tab groups from the last accepted home response. Tab positions in mTabLayout index
     * straight into it, so it is cleared and refilled before initWaterFallTabView rebuilds the
     * tabs.
     */
    private List<GSTravelRecordDistrictGroupModel> tabList = new ArrayList<>();
    /**
     * Topic entries from the last home or user-info response; the topic adapter and its exposure
     * listener read them by adapter position.
     */
    private List<GsTsTopicFloorDto> topicFloorDtos;
    // crn数据
    @Nullable
    private Object crnData = null;
    /**
     * Clock dialog attached to mMainRl by setClock; an earlier instance is removed first, so only
     * one is on screen.
     */
    private GSTripShootHomeClockDialog mClockView;
    private CoordinatorLayout mCoordinatorLayout;
    private GSTripShootSwipeRefreshLayout mSwipeRefreshContainer;
    private View mLoadFailLayout;
    //用于接收登录动作
    private GSTripShootLoginReceiver mLoginReceiver;
    /**
     * Distance popup; renderSubTabView creates a new one each time it renders a type-3 group that
     * has distance options.
     */
    private GSTripShootScreenPopWindow mScreenPop;
    /**
     * Sort popup, recreated on every renderSubTabView call for a group with sort options.
     */
    private GSTripShootSortPopWindow mSortPop;
    /**
     * Attached to this view in onCreate. It fetches the home popup and the home animation and
     * answers through showHomePagePop and showHomeAnimation.
     */
    private GsTsHomePresenter presenter;

    /**
     * Returns the user info of the latest parsed response, or null before the first one arrives.
     */
    public GSTravelRecordUserInfoModel getUserInfo() {
        return userInfo;
    }

    /**
     * Replaced by every accepted home or user-info response. Callers pass its client auth to
     * tracking and navigation and fall back to an empty string while it is null.
     */
    @Nullable
    private GSTravelRecordUserInfoModel userInfo;

    //检查到的距离
    private double requestDistance;
    //选中的距离、排序位置
    private int checkDistancePosition, checkSortPositon;
    //热词类型
    private String mHotWordType = "";
    /**
     * 当前选中的 fra tab 下面二级 tab 的位置
     */
    private int currentSubTab;

    //登录状态改变，需要刷新关注页， 发现页
    private boolean isNeedRefreshAttentionWithLoginChange, isNeedRefreshFindWithLoginChange;
    //记录crn各条目高度
    private ArrayList<Integer> crnElementHeightList = new ArrayList<>();
    //记录crn条目累计高度
    private ArrayList<Integer> crnElementHeightSumList = new ArrayList<>();
    //记录crn可见条目
    private ArrayList<Integer> crnVisibleElementIndexList = new ArrayList<>();
    /**
     * Pixel sum of the CRN element heights from the last resize event. It is zero until
     * handleCrnElementHeight runs, which makes crnElementFirstVisibleCode return early.
     */
    private int crnElementSumHeight = 0;//crn条目的高度之和
    /**
     * High-water mark of the app bar offset. Exposure scanning in handleCrnElementVisibleIndex
     * runs only when the offset goes past it, so scrolling back up logs nothing again.
     */
    private int maxVerticalOffset = 0;
    /**
     * Height in px that the feed can use on screen. An element whose running bottom lies above
     * offset plus this height counts as exposed.
     */
    private int screenCanDisplayHeight = 0;

    /**
     * Creation time in ms. It is appended to the CRN page URLs and to most event-center names, so
     * this instance and the CRN pages it created exchange events under matching names. onDestroy
     * rebuilds the same names to unregister, so the value must not change after onCreate.
     */
    private long mbirthday;//标记时间使用
    private boolean searchViewIsDisplay = false;//标记 搜索栏 是否隐藏
    /**
     * Set on a first entry that lands on a stored district other than the located one.
     * isShowSwitchDialog consumes it once, on the next hideLoading, to offer a city switch.
     */
    private boolean isNeedShowSwitchDialog = false;
    /**
     * Becomes true when any home reply arrives, success or failure. From then on
     * handleGetLocationFail re-requests only when a refresh reason is set, instead of calling
     * initHomePage.
     */
    private boolean isAlreadyLocation = false;//是否已经定位过 防止重复定位
    /**
     * -180 stands for an unknown position. handleGetLocationFail resets both coordinates to it,
     * and requests send the coordinates as they are.
     */
    private double latitude = -180;
    private double longitude = -180;
    /**
     * True while the switch-location dialog is open; the location logic and isShowSwitchDialog
     * both check it so a second dialog is not stacked.
     */
    private boolean switchDialogIsDisplay = false;//标记 切换 定位地址 弹窗 是否显示
    /**
     * Set just before the delayed select of tab 0 in initWaterFallTabView. That tab is already
     * selected, so the call raises onTabReselected, and this flag swallows it once.
     */
    private boolean unReselected = false;//重构tab触发一次选中事件不再触发重复选中事件
    /**
     * Reset to true whenever a non-follow top tab is shown; the first onTabSelected afterwards
     * clears it instead of sending click tracking.
     */
    private boolean isFirstRenderTab = true;//首次渲染时候是默认选中第一个刷新过了
    /**
     * Guard for the offset listener added on each screen-button click: the listener shows the
     * distance popup only while this is true, then clears it.
     */
    private boolean isCanShowPop = false;//判断是否可以展示pop
    /**
     * Same guard for the offset listener added on each sort click.
     */
    private boolean isCanShowSortPop = false;//判断是否可以展示sortPop
    // 页面code
    private String pageCode = "";
    /**
     * 当前选中的顶部tab。
     */
    private int currentTopTab = 0;
    /**
     * Top tab last chosen by the user, a schema or the location logic. Home replies, the loading
     * fallback and hideLoading compare it with the tab they were started for; the value 0 turns
     * those checks off.
     */
    private int manualSelectedTopTab = 0;
    /**
     * 服务端返回的 Tab，用于同步请求和刷新loading
     */
    private int responseTabToShow = 0;

    /**
     * Located district id of the last home request; the delayed getPublishIntro call reads it
     * after the reply.
     */
    private long mLocatedDistrictId;
    /**
     * Distance choices for the screen popup: the server list plus a trailing 0.0. Each accepted
     * response clears it, and renderSubTabView fills it once.
     */
    private List<Double> mDistanceList = new ArrayList<>();
    /**
     * Home request in flight. It is cancelled before a new one is sent and on switching to the
     * follow tab, so a late reply cannot overwrite newer state.
     */
    @Nullable
    private CTHTTPRequest<JSONObject> homePageTag;
    /**
     * Inflater kept from onCreate for the guide bubbles inflated later.
     */
    private LayoutInflater layoutInflater;//用于加载引导view

    /**
     * Main-looper handler that carries all delayed work here; onDestroy removes every callback and
     * message on it.
     */
    private Handler handler;
    /**
     * Kept so a newer resize event can cancel the pending one; refreshHomePage also cancels it on
     * a tab change.
     */
    private Runnable sizeEventRunnable;//crn 发送过来的 resize 事件
    private Runnable oTraceTabRunnable;//埋点运行的 runnable
    /**
     * True once a recommendation reply has been handled; after that getSearchRecommand sends
     * nothing more for this instance.
     */
    private volatile boolean hasGetSearchHint;
    /**
     * Recommendation items in the same order as the hint strings handed to mToolBarSearchIv, so
     * the banner's current index selects the item passed to the search page.
     */
    @Nullable
    private List<GsTsSearchRecommendItem> searchHints;//从网络得到的 搜索 提示 词汇

    /**
     * Unread message count from the latest status. hideAvatarRedPoint resets it to 0, and
     * showTipView, the badge and click tracking read it.
     */
    private volatile int messageCount;//未读消息数
    /**
     * 是否首次打开旅拍的标记。
     */
    private boolean firstInTripShoot;
    /**
     * Tab index parsed from the schema's selectedTab. onPageAppear applies it again each time the
     * page appears while the stored schema names a tab.
     */
    private int schemeSelectTab = 0;//用于存储在schema中指定的tab
    /**
     * Guards initFindCRNFragment so the discover CRN fragment is added once per instance.
     */
    private boolean isHasInitFindCrnContainer = false;
    /**
     * Mirrors onHiddenChanged. While it is true, the switch-location dialog, popups and the
     * login-change refresh are held back.
     */
    private boolean isHiddenHomePage = false;

    /**
     * Reside district from getResideDistrict. handleGetLocationSuccess compares it with the
     * located and stored ids to pick the first tab, and logLocationTrace uses it to choose a
     * trace.
     */
    private int mResideDistrictId;
    /**
     * Last location setting seen. The -1 start values make the first setting reply count as a
     * change, which sets isNeedRefreshLocation.
     */
    private int mSettingType = -1;
    private int mSettingValue = -1;
    /**
     * One of the refresh reasons checked by locatedDistrictIdNoChange and handleGetLocationFail. A
     * changed setting or a failed lookup sets it; it is set false only when a setting reply
     * matches the last one.
     */
    private boolean isNeedRefreshLocation = false;//是否需要重新定位
    private CRNBaseFragment mAttentionCRNBaseFragment;
    private CRNBaseFragment mFindCRNBaseFragment;
    /**
     * True from the end of the lock time until the timeout or a collapse. While it is true, a
     * swipe back to the top collapses the publish guide into the plain button.
     */
    private boolean isCanSlideGone = false;//滑动模块是否可以消失
    private Runnable timeOutRunnable;//设置滑动模块手动消失的 runnable
    private Runnable lockTimeRunnable;//设置滑动模块锁按钮锁定时间的 runnable
    private boolean isHasScheme = false;//是否有scheme
    /**
     * Read from the gs_ts_is_single_home argument. In single mode the back image may show, and
     * onPageAppear does not re-apply the schema tab.
     */
    private boolean isSingleActivity = false;//首页是否是单页的样式
    /**
     * Created from a ViewStub in initViews. Guides, the publish intro and tab switches call it
     * without null checks, so they rely on onCreateView having run.
     */
    private GsTsHomePublishViewHolder publishViewHolder;//发布按钮viewholder
    /**
     * Kept so getFriendGuide can cancel a pending request before sending another.
     */
    private CTHTTPRequest<GsTsFriendGuideResponse> friendGuideRequest;
    /**
     * Friend-guide reply waiting for the follow tab. handleWeakGuideBySwtichTab shows it when tab
     * 1 is selected, and showWeakGuide clears it once shown.
     */
    private GsTsFriendGuideResponse gsTsFriendGuideResponse;
    private RelativeLayout strongGuideView;
    private LinearLayout weakGuideView;
    private Runnable strongGuideRunnable;
    /**
     * Limits the strong guide to one showing per top-tab selection; the top tab's onTabSelected
     * resets it.
     */
    private boolean isStrongGuideShown = false;
    /**
     * Makes showTipView display the tip bar at most once per fragment instance.
     */
    private boolean isTipViewShowed;
    /**
     * Inflated from a ViewStub by showHomeAnimation on first use. While it is null, the check 2 s
     * after a home reply asks the presenter for an animation.
     */
    @Nullable
    private SnowView mSnowView;
    /**
     * True for the first location result after creation, and again after more than a day in the
     * background. handleGetLocationSuccess and locatedDistrictIdNoChange use it to pick the first
     * tab and then clear it.
     */
    private boolean isFirstEnter = true;
    private Runnable weakGuideRunnable;
    /**
     * Lets the first onResume do setup only, because onCreateView has already started loading.
     */
    private boolean isFirstOnResume = true;
    /**
     * Forces the first getLocation of this instance to ask for a fresh fix; later calls may reuse
     * the cached one.
     */
    private boolean isFirstLocate = true;
    /**
     * Set by the map publish event; it turns the first-visit card type in the next home request
     * from 2 into 3.
     */
    private boolean hasSuccessPunchCard = false;//记录是否打卡成功过
    private View topTabViewContainer;//顶部tab的容器，用于适配notch
    /**
     * Activity type of the last popup shown. getPublishIntro compares it with "newUser", and
     * onBecameBackground clears it.
     */
    private String popType;

    /**
     * Login and logout are handled alike: both mark the follow and discover pages for refresh.
     */
    GSTripShootLoginReceiver.LoginListener loginListener = new GSTripShootLoginReceiver.LoginListener() {
        @Override
        public void onLoginOut() {
            loginStatusChange();
        }

        @Override
        public void onLoginIn() {
            loginStatusChange();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 从 share preference 中获取保存的 tab 索引，无则默认发现页。
        currentTopTab = GSTripShootSPUtils.getInstance().getInt("TOP_TAB_POSITION", 2);
        // When the restored tab is 1, sends the refresh-guide request now, the same call a tab
        // switch makes.
        handleRefreshGuide(currentTopTab);
        // Sets the tracking page code for the restored tab before any request goes out.
        logPageCode();
        // Read once here. startTripShootHomeServer clears it in memory and in preferences when it
        // sends its first request, so only that request carries a first-visit card type.
        firstInTripShoot = GSTripShootSPUtils.getInstance().getBoolean("FIRST_IN_TRIP_SHOOT", true);
        presenter = new GsTsHomePresenter();
        presenter.attach(this, IGsTsHomeView.class);
        layoutInflater = LayoutInflater.from(getContext());
        Fresco.initialize(getContext());
        // Paired with unregisterLoginReceiver in onDestroy.
        PushServerUtil.getInstance().registerLoginReceiver();
        // Subscribes onEventMainThread to the event bus; unregistered in onDestroy.
        CtripEventBus.register(this);
        mLoginReceiver = new GSTripShootLoginReceiver();
        // Login and logout broadcasts both reach loginStatusChange through loginListener.
        mLoginReceiver.registerReceiver(getActivity(), loginListener);
        handler = new Handler(Looper.getMainLooper());

        // Must be set before the register calls below, because the suffixed event names are built
        // from it; the same value later goes into the CRN URLs.
        mbirthday = System.currentTimeMillis();
        setBundle();
        registerSizeEvent();
        registerDistrictEvent();
        registerCrnLifeCycle();
        registerUpdateSearchEvent();
        registerSelectTabEvent();
        registerTipsClearEvent();
        registerTipsRedPointEvent();
        registerClockSuccessEvent();
        registerMapPublishEvent();
        GSTripShootCodeMgr.tripShootSameCityCode();
        // Removed again in onDestroy; it supplies the background and foreground callbacks used to
        // measure time away.
        ForegroundCallbacks.get(CtripBaseApplication.getInstance()).addListener(this);
    }

    private void setBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            isSingleActivity = bundle.getBoolean("gs_ts_is_single_home", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent. initViews must run before addEventListener and initHomePage,
        // because both use the views it finds without null checks.
        rootView = inflater.inflate(1090715828, null);
        initViews(rootView);
        addEventListener();
        // Starts the chain: reside district, location setting, location, home request.
        initHomePage();
        // Posted so the check runs after the view is attached to the activity window.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                CtripNotchUtil.checkNotchScreen(getActivity(), new CtripNotchUtil.NotchScreenCheckListener() {

                    @Override
                    public void onNotchScreenNotExist() {
                    }

                    @Override
                    public void onNotchScreenCheckException(CtripNotchUtil.NotchScreenCheckException notchScreenCheckException) {
                    }

                    @Override
                    public void onNotchScreenCheckResult(CtripNotchUtil.NotchScreenCheckResult notchScreenCheckResult) {
                        if (notchScreenCheckResult != null) {
                            //设置状态栏高度
                            int notchTop = notchScreenCheckResult.getSafeInsetTop();
                            //某些手机底层根本无法获取状态栏高度,处理一下吧
                            if (notchTop <= GSSystemUtil.getPxFromDp(20) || topTabViewContainer == null) {
                                return;
                            }
                            // Only a notch inset above 20dp is applied, as the top margin of the
                            // tab container, so the tabs sit below the cut-out. The changed params
                            // take effect on the container's next layout.
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topTabViewContainer.getLayoutParams();
                            if (params != null) {
                                params.topMargin = notchTop;
                            }
                        }
                    }
                });
            }
        });
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        GSLogUtil.d("carrey==>", "onHiddenChanged hidden:" + hidden);
        // Called for both directions; with hidden true it only updates the status bar.
        onPageAppear(hidden);
        if (!hidden) {
            PushServerUtil.getInstance().lastMessageType = "";
            // 通知首页已显示
            CtripEventCenter.getInstance().sendMessage("TravelRecordHomeAppearEvent", new org.json.JSONObject());
            // Login changes that arrived while hidden were only flagged by loginStatusChange; they
            // are applied here.
            if (isNeedRefreshAttentionWithLoginChange || isNeedRefreshFindWithLoginChange) {
                refreshPageWithLoginChange();
            }
            isHiddenHomePage = false;
        } else {
            isHiddenHomePage = true;
        }
        PushServerUtil.getInstance().isFragmentShow = !hidden;
    }

    @Override
    public void onResume() {
        super.onResume();
        GSLogUtil.d("carrey==>", "onResume isHidden: " + isHidden());
        // On the first resume onCreateView has already started loading. onPageAppear would restart
        // the location chain, so it runs only from the second resume on.
        if (isFirstOnResume) {
            setStateBarLight();
            isFirstOnResume = false;
            if (GSLoginUtil.isLogin()) {
                getFriendGuide();
            }
            //获取消息状态
            getTripShootMessageStatus();
        } else {
            onPageAppear(false);
        }
        if (!isHidden()) {
            PushServerUtil.getInstance().clearTableRedDot();
        }
    }

    private void setStateBarLight() {
        // Applies only when the platform supports a transparent status bar and this fragment is
        // visible.
        if (CtripStatusBarUtil.isTransparentStatusBarSupported() && !isHidden()) {
            CtripStatusBarUtil.setTransparentForWindow(getActivity());
            CtripStatusBarUtil.setStatusBarLightMode(getActivity(), true);
        }
    }

    private void onPageAppear(boolean hidden) {
        setStateBarLight();
        if (!hidden) {
            logPageCode();
            // The stored schema is re-read on each appear. If it names a tab, the tab view,
            // manualSelectedTopTab and the data are reset to that tab and the home popup is
            // requested; single-home mode skips this.
            if (!isSingleActivity && getSchema()) {
                if (mTopTabView != null) {
                    mTopTabView.resetTabStatusOnly(schemeSelectTab);
                }
                manualSelectedTopTab = schemeSelectTab;
                refreshHomePage(schemeSelectTab);
                getTripShootHomePagePopup();
            }
            // Restarts the location chain on every appear; the refresh flags decide further down
            // whether it ends in a new request.
            startGetReside(false);
            //获取消息状态
            getTripShootMessageStatus();
            GSTripShootCodeMgr.tripShootSameCityCode();
            // The red-point display is logged only while the badge is visible.
            if (mAvatarRedPoint != null && mAvatarRedPoint.getVisibility() == View.VISIBLE) {
                GSTripShootCodeMgr.redPointDisplayCode(userInfo != null ? userInfo.getClientAuth() : "");
            }
            GSTripShootCodeMgr.myHomeDisplayCode(userInfo != null ? userInfo.getClientAuth() : "", mAvatarRedPoint != null && mAvatarRedPoint.getVisibility() == View.VISIBLE ? true : false);
            if (GSLoginUtil.isLogin()) {
                getFriendGuide();
            }
        }
    }

    private void getFriendGuide() {
        // Cancelling the older request keeps two replies from both reaching showFriendGuide;
        // replies with no users are ignored.
        if (friendGuideRequest != null) {
            GSApiManager.cancel(friendGuideRequest);
        }
        friendGuideRequest = GSApiManager.getFriendGuide(new GSCallback<GsTsFriendGuideResponse>() {
            @Override
            public void onSuccess(@org.jetbrains.annotations.Nullable GsTsFriendGuideResponse response) {
                Log.i("qipao", "success");
                if (response != null && response.getUserList() != null && response.getUserList().size() > 0) {
                    showFriendGuide(response);
                }
            }

            @Override
            public void onFailure(@org.jetbrains.annotations.Nullable Integer code, @org.jetbrains.annotations.Nullable String message) {
                Log.i("qipao", "failure");
            }
        });
    }

    private void showFriendGuide(GsTsFriendGuideResponse response) {
        // The follow-tab red dot is shown for any reply that has users.
        if (mTopTabView != null) {
            mTopTabView.showAttentionRedPoint();
            TraceUtil.logDevTrace("o_gs_tripshoot_home_v20_top_follow_redpoint", null);
        }

        // On the follow tab the weak guide shows at once; on other tabs the reply is stored until
        // handleWeakGuideBySwtichTab sees tab 1.
        if (manualSelectedTopTab == 1) {
            showWeakGuide(response);
            return;
        }
        gsTsFriendGuideResponse = response;
    }

    private void showStrongGuide(GsTsFriendGuideResponse gsTsFriendGuideResponse) {
        if (gsTsFriendGuideResponse == null)
            return;
        // Inflated and positioned on first use, then reused.
        if (strongGuideView == null) {
            strongGuideView = (RelativeLayout) layoutInflater.inflate(1090715865, null);
            positionStrongGuideView();
        }
        List<GsTsUserInfoDto> list = gsTsFriendGuideResponse.getUserList();

        if (list != null && list.size() > 0) {
            // With two users listed, the badge follows the second user's identity type; with one
            // user it follows the first.
            boolean isFirstFlag = list.get(0).getIdentityType() > 0 ? true : false;
            if (list.size() > 1) {
                isFirstFlag = list.get(1).getIdentityType() > 0 ? true : false;
                GsCircleImageView secondAvataView = strongGuideView.findViewById(1091044343);
                secondAvataView.setVisibility(View.VISIBLE);
                ImageLoaderHelper.displayImageWithCircleImage(secondAvataView, list.get(1).getHeadImageUrl());
            }
            strongGuideView.findViewById(1091044344).setVisibility(isFirstFlag ? View.VISIBLE : View.GONE);
            ImageView firstAvataView = strongGuideView.findViewById(1091044342);
            ImageLoaderHelper.displayImageWithCircleImage(firstAvataView, list.get(0).getHeadImageUrl());
        }

        if (!TextUtils.isEmpty(gsTsFriendGuideResponse.getTitle())) {
            TextView text = strongGuideView.findViewById(1091044345);
            text.setText(gsTsFriendGuideResponse.getTitle());
        }
        if (!TextUtils.isEmpty(gsTsFriendGuideResponse.getSubTitle())) {
            TextView subText = strongGuideView.findViewById(1091044346);
            subText.setText(gsTsFriendGuideResponse.getSubTitle());
        }

        if (strongGuideRunnable == null) {
            strongGuideRunnable = new Runnable() {
                @Override
                public void run() {
                    hideStrongGuideView();
                }
            };
        }
        Log.i("qipao", mTipView.getVisibility() + "  " + publishViewHolder.isGuideShown() + "  " + isStrongGuideShown);
        // Shows only while neither the tip bar nor the publish guide is visible and it has not
        // shown since the last tab selection; strongGuideRunnable hides it after 3 seconds.
        if (mTipView.getVisibility() != View.VISIBLE && !publishViewHolder.isGuideShown() && !isStrongGuideShown) {
            isStrongGuideShown = true;
            TraceUtil.logDevTrace("o_gs_tripshoot_home_v20_top_follow_newsguide", null);
            strongGuideView.setVisibility(View.VISIBLE);
            handler.postDelayed(strongGuideRunnable, 3000);
        }
    }

    private void hideStrongGuideView() {
        // Cancels the auto-hide first, so a queued runnable cannot act after a manual hide. It
        // also resets the second avatar and badge, so the next show starts from the one-user
        // layout.
        handler.removeCallbacks(strongGuideRunnable);
        if (strongGuideView != null && strongGuideView.getVisibility() == View.VISIBLE) {
            strongGuideView.findViewById(1091044343).setVisibility(View.GONE);
            strongGuideView.findViewById(1091044344).setVisibility(View.GONE);
            strongGuideView.setVisibility(View.GONE);
        }
    }

    private void hideWeakGuideView() {
        // Same reset for the weak guide; unlike the strong guide it is hidden whatever its current
        // visibility.
        handler.removeCallbacks(weakGuideRunnable);
        if (weakGuideView != null) {
            weakGuideView.findViewById(1091044329).setVisibility(View.GONE);
            weakGuideView.findViewById(1091044330).setVisibility(View.GONE);
            weakGuideView.setVisibility(View.GONE);
        }
    }

    private void positionStrongGuideView() {
        if (mTopTabView == null) {
            return;
        }
        // Posted so the follow tab has been laid out before its position is read. The guide is
        // added to mMainRl at the tab's window x, just below its visible bottom; if the tab layout
        // is null the guide is never added.
        mTopTabView.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout attentionLayout = mTopTabView.mAttentionLayout;
                int[] location = new int[2];
                Rect rect = new Rect();
                if (attentionLayout != null) {
                    attentionLayout.getLocationInWindow(location);
                    attentionLayout.getGlobalVisibleRect(rect);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = location[0];
                    params.topMargin = rect.bottom;
                    mMainRl.addView(strongGuideView, params);
                }
            }
        });
    }

    private void showWeakGuide(GsTsFriendGuideResponse gsTsFriendGuideResponse) {
        // A null reply also clears the stored one, so nothing shows on a later tab switch.
        if (gsTsFriendGuideResponse == null) {
            this.gsTsFriendGuideResponse = null;
            return;
        }
        // Inflated on first use; positionWeakGuideView adds it to the layout asynchronously.
        if (weakGuideView == null) {
            weakGuideView = (LinearLayout) layoutInflater.inflate(1090715860, null);
            positionWeakGuideView();
        }
        // The label is rebuilt only when the first user has a nickname; otherwise the text view
        // keeps its earlier text.
        String nickName = "";
        if (gsTsFriendGuideResponse.getUserList() != null && gsTsFriendGuideResponse.getUserList().size() > 0) {
            boolean isFirstFlag = gsTsFriendGuideResponse.getUserList().get(0).getIdentityType() > 0 ? true : false;
            nickName = gsTsFriendGuideResponse.getUserList().get(0).getNickName();
            ImageView firstAvataView = weakGuideView.findViewById(1091044328);
            ImageLoaderHelper.displayImageWithCircleImage(firstAvataView, gsTsFriendGuideResponse.getUserList().get(0).getHeadImageUrl());
            if (gsTsFriendGuideResponse.getUserList().size() > 1) {
                isFirstFlag = gsTsFriendGuideResponse.getUserList().get(1).getIdentityType() > 0 ? true : false;
                GsCircleImageView secondAvataView = weakGuideView.findViewById(1091044329);
                secondAvataView.setVisibility(View.VISIBLE);
                ImageLoaderHelper.displayImageWithCircleImage(secondAvataView, gsTsFriendGuideResponse.getUserList().get(1).getHeadImageUrl());
            }
            weakGuideView.findViewById(1091044330).setVisibility(isFirstFlag ? View.VISIBLE : View.GONE);
        }
        if (!TextUtils.isEmpty(nickName)) {
            // Names longer than 6 characters are cut to 6, then "..." and the reply's message
            // follow. For example, "Wanderlust" with message "posted" becomes "Wander...posted",
            // and a short name like "Ann" still gets the dots: "Ann...posted".
            if (nickName.length() > 6) {
                nickName = nickName.substring(0, 6);
            }
            nickName += "..." + gsTsFriendGuideResponse.getMsg();
            TextView textView = weakGuideView.findViewById(1091044331);
            textView.setText(nickName);
        }
        if (weakGuideRunnable == null) {
            weakGuideRunnable = new Runnable() {
                @Override
                public void run() {
                    hideWeakGuideView();
                }
            };
        }

        // Skips while the tip bar or publish guide is visible. It returns before the stored reply
        // is cleared, so the guide can still show on a later switch to the follow tab.
        if (mTipView.getVisibility() == View.VISIBLE || publishViewHolder.isGuideShown())
            return;
        TraceUtil.logDevTrace("o_gs_tripshoot_home_v20_top_follow_news", null);
        weakGuideView.setVisibility(View.VISIBLE);
        // Hidden after 3 seconds; the stored reply is dropped here, so one reply shows once.
        handler.postDelayed(weakGuideRunnable, 3000);
        this.gsTsFriendGuideResponse = null;
    }

    private void positionWeakGuideView() {
        if (mTopTabView == null) {
            return;
        }
        mTopTabView.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout attentionLayout = mTopTabView.mAttentionLayout;
                int[] location = new int[2];
                Rect rect = new Rect();
                if (attentionLayout != null) {
                    attentionLayout.getLocationInWindow(location);
                    attentionLayout.getGlobalVisibleRect(rect);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = 0;
                    // Full width, 20dp below the follow tab's visible bottom; it waits for a
                    // layout pass, as the strong guide does.
                    params.topMargin = rect.bottom + GsConvertUtils.dp2px(20);
                    mMainRl.addView(weakGuideView, params);
                }
            }
        });
    }

    private void handleWeakGuideBySwtichTab(int position) {
        // Any top-tab switch hides the strong guide. The weak guide shows on tab 1 when a reply is
        // pending, and is hidden on other tabs.
        hideStrongGuideView();
        if (gsTsFriendGuideResponse != null && position == 1) {
            showWeakGuide(gsTsFriendGuideResponse);
        } else if (weakGuideView != null && weakGuideView.getVisibility() == View.VISIBLE) {
            hideWeakGuideView();
        }
    }

    private void getPublishIntro(long currentDistrictId, long sameCityDistrictId) {
        // Logs the request start with the same ids the request carries.
        GSTripShootCodeMgr.oTechGetGuideStart(String.valueOf(sameCityDistrictId), pageCode, String.valueOf(currentDistrictId));
        GSApiManager.getTripShootPublishTips(currentDistrictId, sameCityDistrictId, pageCode, new GSCallback<GsTripShootPublishIntroResponse>() {
            @Override
            public void onSuccess(@org.jetbrains.annotations.Nullable GsTripShootPublishIntroResponse response) {
                GSTripShootCodeMgr.oTechGetGuideSuccess();
                // A null body, a failure and the rule-7 new-user case all fall back to the default
                // publish button.
                if (response == null) {
                    publishViewHolder.showDefault();
                    return;
                }
                if (response.getBar() != null) {
                    GSTripShootCodeMgr.oTechPublishGuide(String.valueOf(response.getBar().getRuleId()), response.getBar().getMainTitle(), pageCode, popType);
                    // A bar with rule id 7 is not shown when the last popup had activity type
                    // newUser; the trace records the skip.
                    if (response.getBar().getRuleId() == 7 && "newUser".equals(popType)) {
                        Map<String, Object> map = new HashMap<>();
                        TraceUtil.logDevTrace("o_gs_tech_home_popPublishGuideView_newUser_7", map);
                        publishViewHolder.showDefault();
                        return;
                    }
                }

                setPublishViewDataAndEvent(response);
            }

            @Override
            public void onFailure(@org.jetbrains.annotations.Nullable Integer code, @org.jetbrains.annotations.Nullable String message) {
                GSTripShootCodeMgr.oTechGetGuideError(message);
                publishViewHolder.showDefault();
            }
        });
    }

    private void setPublishViewDataAndEvent(@Nullable GsTripShootPublishIntroResponse response) {
        // Hides the current bar, fills it and restarts both timers. Old timers are cleared first,
        // so a timer from an earlier bar cannot collapse this one.
        if (response == null) {
            publishViewHolder.showDefault();
            return;
        }
        publishViewHolder.goneView();
        String auth = userInfo != null ? userInfo.getClientAuth() : "";
        publishViewHolder.setData(response, auth);
        removePublishRunnable();
        lockTimeRunnable = new Runnable() {
            @Override
            public void run() {
                isCanSlideGone = true;
            }
        };
        // Config values are seconds. With a lock of 3 and a display of 8, a swipe back to the top
        // collapses the bar from 3 s on, and at 8 s timeOutRunnable collapses it anyway and closes
        // that window.
        handler.postDelayed(lockTimeRunnable, GsTsMobileConfigManager.gethomeGuideViewLockDuration() * 1000);
        timeOutRunnable = new Runnable() {
            @Override
            public void run() {
                publishViewHolder.setPublishButton();
                isCanSlideGone = false;
            }
        };
        handler.postDelayed(timeOutRunnable, GsTsMobileConfigManager.getdistributeGuideViewDuration() * 1000L);
        // Clock clicks need a member login; logged-out users are sent to the login flow instead of
        // getClock.
        publishViewHolder.setiOnClockClickListener(new GSTripShootHomePublishLayout.IOnClockClickListener() {
            @Override
            public void onClockClicked(String type) {
                if (CtripLoginManager.isMemberLogin()) {
                    getClock(type);
                } else {
                    CtripLoginManager.loginAction((CtripBaseActivity) getActivity(), GSTravelRecordHomeFragmentV2.this, "just_login", new CtripLoginManager.OnLoginSucess() {
                        @Override
                        public void onLoginFinished() {
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores the top tab that onCreate restores next time.
        saveTopTab();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mToolBarSearchIv != null) {
            mToolBarSearchIv.destroy();
        }
        if (handler != null) {
            // Drops every delayed runnable still queued: debounces, the loading fallback, guide
            // auto-hides and publish timers.
            handler.removeCallbacksAndMessages(null);
        }
        // The names and mbirthday suffixes match the register calls made in onCreate.
        CtripEventCenter.getInstance().unregister("CTDestTripShootHomeResizeView" + mbirthday, "CTDestTripShootHomeResizeView" + mbirthday);
        CtripEventCenter.getInstance().unregister("CTDestTripShootHomeChangeDistrict" + mbirthday, "CTDestTripShootHomeChangeDistrict" + mbirthday);
        CtripEventCenter.getInstance().unregister("CTDestTripShootHomeLifecycle" + mbirthday, "CTDestTripShootHomeLifecycle" + mbirthday);
        CtripEventCenter.getInstance().unregister("CTDestTripShootHomeUpdateView", "CTDestTripShootHomeUpdateView");
        CtripEventCenter.getInstance().unregister("resetTravelRecordMessgaeEvent", "resetTravelRecordMessgaeEvent");
        CtripEventCenter.getInstance().unregister("CTDestTripShootHomeSelectTab" + mbirthday, "CTDestTripShootHomeSelectTab" + mbirthday);
        CtripEventCenter.getInstance().unregister("CTDestTripShootHomeCheckSuccess" + mbirthday, "CTDestTripShootHomeCheckSuccess" + mbirthday);
        CtripEventCenter.getInstance().unregister("CTTRRedDot", "CTTRRedDot");
        CtripEventCenter.getInstance().unregister("MapPagePublishEvent", "MapPagePublishEvent");
        CtripEventBus.unregister(this);
        if (mLoginReceiver != null)
            mLoginReceiver.unregisterReceiver(getActivity());
        if (mAttentionCRNBaseFragment != null) {
            mAttentionCRNBaseFragment.setReactViewDisplayListener(null);
            mAttentionCRNBaseFragment.setLoadRNErrorListener(null);
        }
        if (mFindCRNBaseFragment != null) {
            mFindCRNBaseFragment.setReactViewDisplayListener(null);
            mFindCRNBaseFragment.setLoadRNErrorListener(null);
        }
        PushServerUtil.getInstance().unregisterLoginReceiver();
        ForegroundCallbacks.get(CtripBaseApplication.getInstance()).removeListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GSTripShootHomeEvent event) {
        if (event == null)
            return;
        // GS_TS_CLEAR_TIPS clears the avatar badge and tip bar through the UI thread.
        if ("GS_TS_CLEAR_TIPS".equals(event.getMsg())) {
            clearTipsAndRedPoint();
        } else if ("RESET_SUB_TAB".equals(event.getMsg())) {
            // The event data is unboxed to int, so it must carry an Integer. The sub tab bar is
            // synced only outside the discover tab and while it is visible.
            currentSubTab = (int) event.getData();
            //非发现页时同步二级tab选中状态
            if (currentTopTab != 2 && mSubTabLayout != null && mSubTabLayout.getVisibility() == View.VISIBLE) {
                mSubTabLayout.resetSubTabSelectState(currentSubTab);
                mSubTabLayout.setCanReselect(true);
            }
        }
    }

    private void initHomePage() {
        // getSchema runs first, so a selectedTab in the stored URL has already set currentTopTab
        // when the location result picks the request.
        getSchema();
        startGetReside(false);
    }

    private void startLocating(boolean isDrag) {
        // 0 is PermissionChecker.PERMISSION_GRANTED; without fine-location permission the fail
        // path runs with no network call.
        if (PermissionChecker.checkSelfPermission(FoundationContextHolder.getContext(),
                "android.permission.ACCESS_FINE_LOCATION") != 0) {
            handleGetLocationFail(isDrag);
            return;
        }
        GsHomeUserSeting gsHomeUserSeting = new GsHomeUserSeting();
        // Asks for the setting of type 2; only a reply of type 2 with value 1 leads to a location
        // lookup.
        gsHomeUserSeting.setSettingType(2);
        gsHomeUserSeting.setSettingValue(0);
        GSApiManager.getUserSetting(gsHomeUserSeting, new GSCallback<GsHomeUserSettingResponse>() {
            @Override
            public void onSuccess(@org.jetbrains.annotations.Nullable GsHomeUserSettingResponse gsHomeUserSettingResponse) {
                // An empty or malformed setting reply counts as a refresh reason and takes the
                // fail path.
                if (gsHomeUserSettingResponse == null || gsHomeUserSettingResponse.getUserSettings() == null
                        || gsHomeUserSettingResponse.getUserSettings().size() <= 0 || gsHomeUserSettingResponse.getUserSettings().get(0) == null) {
                    isNeedRefreshLocation = true;
                    handleGetLocationFail(isDrag);
                } else {
                    // Comparing with the last seen setting marks a refresh only on a change. For
                    // example, a change from value 0 to 1 sets isNeedRefreshLocation and stores
                    // the new pair.
                    if (mSettingType == gsHomeUserSettingResponse.getUserSettings().get(0).getSettingType() && mSettingValue == gsHomeUserSettingResponse.getUserSettings().get(0).getSettingValue()) {
                        isNeedRefreshLocation = false;
                    } else {
                        isNeedRefreshLocation = true;
                        mSettingType = gsHomeUserSettingResponse.getUserSettings().get(0).getSettingType();
                        mSettingValue = gsHomeUserSettingResponse.getUserSettings().get(0).getSettingValue();
                    }
                    if (gsHomeUserSettingResponse.getUserSettings().get(0).getSettingType() == 2
                            && gsHomeUserSettingResponse.getUserSettings().get(0).getSettingValue() == 1) {
                        getLocation(isDrag);
                    } else {
                        handleGetLocationFail(isDrag);
                    }
                }
            }


            @Override
            public void onFailure(@org.jetbrains.annotations.Nullable Integer code, @org.jetbrains.annotations.Nullable String message) {
                // A failed setting request still tries to locate.
                isNeedRefreshLocation = true;
                getLocation(isDrag);
            }
        });
    }

    private void startGetReside(boolean isDrag) {
        // A success with a null body ends the chain here; only a non-null reply or a failure
        // continues to startLocating. On failure mResideDistrictId keeps its previous value.
        GSApiManager.getResideDistrict(new GSCallback<GsTripShootHomeResideDistrictIdResponse>() {

            @Override
            public void onSuccess(@org.jetbrains.annotations.Nullable GsTripShootHomeResideDistrictIdResponse resideDistrictIdResponse) {
                if (resideDistrictIdResponse != null) {
                    mResideDistrictId = resideDistrictIdResponse.getResideDistrictId();
                    startLocating(isDrag);
                }
            }


            @Override
            public void onFailure(@org.jetbrains.annotations.Nullable Integer code, @org.jetbrains.annotations.Nullable String message) {
                startLocating(isDrag);
            }
        });
    }

    private void getLocation(boolean isRefresh) {
        // localTime is captured before the lookup and saved on success, so the throttle counts
        // from when the lookup started, not from the reply.
        long localTime = System.currentTimeMillis();
        // The config interval is in minutes; for example 10 gives 600000 ms.
        long interval = GsTsMobileConfigManager.getHomeLocateTimeInterval() * 60L * 1000L;
        long lastLocate = GSTripShootSPUtils.getInstance().getLong("gs_ts_home_last_locate_time", 0);
        Map<String, Object> map = new HashMap<>(1);
        map.put("isPullToRefresh", isRefresh);
        map.put("interval", interval);
        // After the first lookup, a fix saved within the interval reuses the cached position. With
        // an interval of 600000 ms and a last save at time t, calls up to t + 600000 reuse it.
        if (!isFirstLocate && localTime - interval <= lastLocate) {
            CTCoordinate2D coordinate2D = GSLocationMgr.INSTANCE.getCoordinate2D();
            long cityId = GSLocationMgr.INSTANCE.getCityId();
            String cityName = GSLocationMgr.INSTANCE.getCityName();
            handleGetLocationSuccess(coordinate2D, cityId, cityName, isRefresh);
            getSearchRecommand();
            map.put("realLocate", false);
            map.put("Coordinate2D", coordinate2D);
            map.put("CityId", cityId);
            map.put("CityName", cityName);
            TraceUtil.logDevTrace("gs_ts_home_locate_tech_trace", map);
        } else {
            // On failure, search recommendations are requested with whatever coordinates are
            // current, and then the fail path runs.
            GSLocationMgr.INSTANCE.getLocation(new GSTripShootLocationListener() {
                @Override
                public void onLocationSuccess(CTCoordinate2D coordinate, long cityId, String cityName) {
                    //成功获取地理位置
                    isFirstLocate = false;
                    GSTripShootSPUtils.getInstance().putLong("gs_ts_home_last_locate_time", localTime);
                    handleGetLocationSuccess(coordinate, cityId, cityName, isRefresh);
                    // Recommendations are requested after the success handling has updated
                    // latitude and longitude.
                    getSearchRecommand();
                    map.put("realLocate", true);
                    map.put("Coordinate2D", coordinate);
                    map.put("CityId", cityId);
                    map.put("CityName", cityName);
                    map.put("LocateSuccess", true);
                    TraceUtil.logDevTrace("gs_ts_home_locate_tech_trace", map);
                }

                @Override
                public void onLocationFailure() {
                    //定位失败
                    getSearchRecommand();
                    isNeedRefreshLocation = true;
                    handleGetLocationFail(isRefresh);
                    map.put("realLocate", true);
                    map.put("LocateSuccess", false);
                    TraceUtil.logDevTrace("gs_ts_home_locate_tech_trace", map);
                }
            });
        }
    }

    // 获取搜索推荐词
    private void getSearchRecommand() {
        // One handled reply per instance. The check is repeated in the callback because several
        // requests may be in flight before the first reply lands.
        if (hasGetSearchHint) {
            return; // 成功获取一次后不再获取
        }
        // Uses the stored located district and the current coordinates. Failures are ignored, so a
        // later call may try again.
        GSApiManager.searchRecommend(GSTripShootSPUtils.getInstance().getLong("LOCATED_DISTRICT_ID", 0),
                latitude, longitude, new GSCallback<GsTsSearchRecommend>() {

                    @Override
                    public void onSuccess(@org.jetbrains.annotations.Nullable GsTsSearchRecommend searchRecommend) {
                        if (hasGetSearchHint) {
                            return;
                        }
                        hasGetSearchHint = true;
                        if (searchRecommend != null && searchRecommend.getResult() != null && searchRecommend.getResult().size() > 0) {
                            searchHints = searchRecommend.getResult();
                            List<String> searchHintString = new ArrayList<>(searchRecommend.getResult().size());
                            for (GsTsSearchRecommendItem searchRecommendItem : searchRecommend.getResult()) {
                                String searchHint = searchRecommendItem.getContent();
                                String prefix = searchRecommendItem.getPrefix();
                                // Empty content falls back to the default hint; otherwise a prefix
                                // is joined with the quoted content, e.g. prefix Hot and content
                                // beach give Hot"beach".
                                if (TextUtils.isEmpty(searchHint)) {
                                    searchHint = "搜索用户、旅拍、地点、话题等";
                                } else if (!TextUtils.isEmpty(prefix)) {
                                    searchHint = prefix + "\"" + searchHint + "\"";
                                }

                                searchHintString.add(searchHint);
                            }
                            updateSearchBarHint(searchHintString);
                        }
                    }

                    @Override
                    public void onFailure(@org.jetbrains.annotations.Nullable Integer code, @org.jetbrains.annotations.Nullable String message) {
                    }
                });
    }

    private void previousGetHomeServer(long locatedDistrictId, long districtId, boolean isRefresh) {
        // Saved first, so later reads of LOCATED_DISTRICT_ID (search, refreshes, the CRN payload)
        // see this value.
        saveLocatedDistrictId(locatedDistrictId);

        if (mTopTabView != null) {
            mTopTabView.resetTabStatusOnly(currentTopTab);
        }

        switchCrnContainer();

        // Tab 1 recreates the attention CRN fragment and loads user info only; other tabs load the
        // full home data behind the loading overlay.
        if (currentTopTab == 1) {
            initAttentionCRNFragment();
            getUserInfoData(locatedDistrictId, districtId);
        } else {
            getTripShootHomeServer(locatedDistrictId, districtId, isRefresh);
        }

    }

    //获取 Schema 中 需要记录的 url 参数
    private boolean getSchema() {
        boolean hasSchema = false;
        // Reads the URL params saved under the tripshoot storage key; this method only reads them,
        // so each call applies the same values again. Because getSchema is called inside refresh
        // conditions, it can change currentTopTab there as a side effect.
        String schemaStr = CTStorage.getInstance().get("tripshoot", "home_url_params", "");
        GSLogUtil.d("carrey==>", "schemaStr：" + schemaStr);
        if (!StringUtil.emptyOrNull(schemaStr)) {
            Uri uri = Uri.parse(schemaStr);
            if (uri != null) {
                String selectedTabIndex = uri.getQueryParameter("selectedTab");
                if (!StringUtil.emptyOrNull(selectedTabIndex)) {
                    // A selectedTab value that is not a number is ignored. The schema tab
                    // overrides both the current and the manual top tab.
                    try {
                        schemeSelectTab = Integer.valueOf(selectedTabIndex);
                        hasSchema = true;
                        currentTopTab = schemeSelectTab;
                        manualSelectedTopTab = schemeSelectTab;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String districtId = uri.getQueryParameter("districtId");
                if (!StringUtil.emptyOrNull(districtId)) {
                    try {
                        // A numeric districtId is written to preferences as the chosen district,
                        // replacing the stored one.
                        GSTripShootSPUtils.getInstance().putLong("DISTRICT_ID", Long.parseLong(districtId));
                        hasSchema = true;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                String fromPage = uri.getQueryParameter("fromPage");
                if (!StringUtil.emptyOrNull(fromPage)) {
                    hasSchema = true;
                    // fromPage shows the back image only in single-home mode; without fromPage the
                    // image is hidden.
                    if (mSingleHomeBackImg != null && getActivity() != null && isSingleActivity) {
                        mSingleHomeBackImg.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mSingleHomeBackImg != null) {
                        mSingleHomeBackImg.setVisibility(View.GONE);
                    }
                }

                String activityType = uri.getQueryParameter("activityType");
                if (!StringUtil.emptyOrNull(activityType)) {
                    hasSchema = true;
                }
                // The presenter receives activityType even when the parameter is absent, in which
                // case it is null.
                presenter.setMActivityType(activityType);
            }
        }
        return hasSchema;
    }

    private void getTripShootMessageStatus() {
        GSTripShootCodeMgr.oTechGetMessageStart("RoundPortrait");
        GSApiManager.getTripShootMessageStatusV2(new GSCallback<GsTripShootMessage>() {

            @Override
            public void onSuccess(@org.jetbrains.annotations.Nullable GsTripShootMessage tripShootMessage) {
                TraceUtil.logDevTrace("o_gs_tripshoot_home_get_message_status_success", null);
                // Replies reach updateTipsView with isCode true, so a RedDot reply skips the
                // follow-tab dot branch there.
                updateTipsView(tripShootMessage, true);
            }

            @Override
            public void onFailure(@org.jetbrains.annotations.Nullable Integer code,
                                  @org.jetbrains.annotations.Nullable String message) {
                GSTripShootCodeMgr.oTechGetMessageError(message);
            }
        });
    }

    private void getUserInfoData(long locatedDistrictId, long districtId) {
        // Follow-tab request. Unlike startTripShootHomeServer, it shows no loading overlay, has no
        // stale-tab check and leaves tabList and crnData unchanged.
        GSTravelRecordTripShootHomeRequest homeRequest = new GSTravelRecordTripShootHomeRequest();
        homeRequest.setTab(currentTopTab);
        homeRequest.setLocatedDistrictId(locatedDistrictId);
        homeRequest.setLat(latitude);
        homeRequest.setLon(longitude);
        homeRequest.setDistrictId(districtId);
        GSTripShootCodeMgr.oTechHomePageStart(String.valueOf(districtId), String.valueOf(currentTopTab), String.valueOf(locatedDistrictId), String.valueOf(latitude), String.valueOf(longitude));
        GSApiManager.getTripShootHomePage(homeRequest, new GSCallback<JSONObject>() {

            @Override
            public void onSuccess(@org.jetbrains.annotations.Nullable JSONObject json) {
                techLogPageCode();
                GSTravelRecordTripShootHomeResponse homeResponse = null;
                try {
                    // Parsed from the string form; a parse error leaves homeResponse null and the
                    // reply is dropped.
                    homeResponse = JSON.parseObject(String.valueOf(json), GSTravelRecordTripShootHomeResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (json != null && homeResponse != null) {
                    GSTripShootCodeMgr.oTechHomePageSuccess();
                    userInfo = homeResponse.getUserInfo();
                    topicFloorDtos = homeResponse.getTopicFloorDtos();
                    Log.i("shan>>>", json.toJSONString());
                    if (homeResponse.getSameCityDistrict() != null) {
                        // Stores the same-city district and its time, updates the tab label and
                        // gives a queued switch dialog its chance.
                        saveDistrictId(homeResponse.getSameCityDistrict());
                        resetCityName(homeResponse.getSameCityDistrict().getDistrictName());
                        isShowSwitchDialog();
                    }
                    //同城渲染后打点
                    renderUserInfoUI();
                    logLocationTrace(locatedDistrictId);
                    GSTripShootCodeMgr.taskDisplayCode(userInfo != null ? userInfo.getClientAuth() : "");
                    // The publish intro is requested 1 s later, with the district saved above.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getPublishIntro(mLocatedDistrictId, GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0));
                        }
                    }, 1000);
                }
            }

            @Override
            public void onFailure(@org.jetbrains.annotations.Nullable Integer code,
                                  @org.jetbrains.annotations.Nullable String message) {
                GSTripShootCodeMgr.oTechHomePageError(message);
            }
        });

    }

    private void getTripShootHomePagePopup() {
        GSTripShootCodeMgr.oTechGetPopupStart();
        presenter.getTripShootHomePagePopup();
    }

    private void startTripShootHomeServer(long locatedDistrictId, long districtId, boolean isRefresh) {
        // Clears the current publish bar's timers first, so they cannot collapse the bar while the
        // new response arrives.
        removePublishRunnable();
        mLocatedDistrictId = locatedDistrictId;
        // Offline: a toast and the failure view, with no request sent.
        if (!GSNetWorkUtil.isNetWorkConnected()) {
            CommonUtil.showToast("网络又开小差了，请稍后重试");
            showLoadFailView();
            return;
        }
        // Only the newest home request can deliver a reply.
        if (homePageTag != null) {
            GSApiManager.cancel(homePageTag);
        }
        // manualSelectedTopTab at send time; the reply is compared against it.
        final int lastTimeTopTab = manualSelectedTopTab;
        GSTravelRecordTripShootHomeRequest homeRequest = new GSTravelRecordTripShootHomeRequest();
        homeRequest.setTab(currentTopTab);
        homeRequest.setLocatedDistrictId(locatedDistrictId);
        homeRequest.setLat(latitude);
        homeRequest.setLon(longitude);
        homeRequest.setDistrictId(districtId);
        // Card type: 1 after the first visit; on the first visit 2, or 3 if a map publish has
        // already happened.
        homeRequest.setTripShootClickModuleCardType(firstInTripShoot ? ((hasSuccessPunchCard ? 3:2)) : 1);
        firstInTripShoot = false;
        GSTripShootSPUtils.getInstance().putBoolean("FIRST_IN_TRIP_SHOOT", false);
        GSTripShootCodeMgr.oTechHomePageStart(String.valueOf(districtId), String.valueOf(currentTopTab), String.valueOf(locatedDistrictId), String.valueOf(latitude), String.valueOf(longitude));
        homePageTag = GSApiManager.getTripShootHomePage(homeRequest, new GSCallback<JSONObject>() {

            @Override
            public void onSuccess(@org.jetbrains.annotations.Nullable JSONObject json) {
                // Set on any reply, so handleGetLocationFail stops taking the initHomePage path.
                isAlreadyLocation = true;
                techLogPageCode();
                if (json == null) {
                    return;
                }
                GSTripShootCodeMgr.oTechHomePageSuccess();
                GSTravelRecordTripShootHomeResponse homeResponse = null;
                try {
                    homeResponse = JSON.toJavaObject(json, GSTravelRecordTripShootHomeResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A reply that does not parse shows the failure view and logs a failed
                // pull-to-refresh when one was running.
                if (homeResponse == null) {
                    showLoadFailView();
                    if (isRefresh) {
                        GSTripShootCodeMgr.tripShootPullDownRefreshCode(false);
                    }
                } else {
                    // Drops a stale reply. If the user picked tab 3 (sent with 3) and then tab 2
                    // before the reply, 2 ≠ 3 and nothing is applied; with manualSelectedTopTab at
                    // 0 every reply applies.
                    if (manualSelectedTopTab != 0 && manualSelectedTopTab != lastTimeTopTab) {
                        return;
                    }
                    //tab改变需要初始化数据
                    tabList.clear();
                    mDistanceList.clear();
                    checkDistancePosition = 0;
                    mSubTabLayout.setDistanceText(0.0);
                    checkSortPositon = 0;
                    mHotWordType = "";
                    userInfo = homeResponse.getUserInfo();
                    topicFloorDtos = homeResponse.getTopicFloorDtos();

                    Log.i("shan>>>", json.toJSONString());
                    // 存到本地用于传递

                    crnData = json;
                    if (isRefresh) {
                        GSTripShootCodeMgr.tripShootPullDownRefreshCode(true);
                    }
                    // The server may answer for another tab than the one asked for; its tab wins
                    // and the top tab view follows.
                    if (currentTopTab != homeResponse.getTab()) {
                        currentTopTab = homeResponse.getTab();
                        if (mTopTabView != null) {
                            mTopTabView.resetTabStatusOnly(currentTopTab);
                        }
                    }
                    // Groups of the returned district become the waterfall tabs, and that
                    // district's id is stored as WATERFALL_DISTRICT_ID.
                    if (homeResponse.getDistrict() != null) {
                        tabList.addAll(homeResponse.getDistrict().getGroups());
                        GSTripShootSPUtils.getInstance().putLong("WATERFALL_DISTRICT_ID", homeResponse.getDistrict().getDistrictId());
                    }
                    if (homeResponse.getSameCityDistrict() != null) {
                        resetCityName(homeResponse.getSameCityDistrict().getDistrictName());
                        saveDistrictId(homeResponse.getSameCityDistrict());
                    }
                    GSTripShootCodeMgr.tripShootHomeDistrictIdCode();

                    // Kept for hideLoading, which keeps the overlay up while this tab disagrees
                    // with the user's tab.
                    responseTabToShow = homeResponse.getTab();

                    // Adds the CRN fragment and sends the payload, rebuilds waterfall tabs, resets
                    // the app bar offset, stops the refresh spinner and updates the avatar, in
                    // that order.
                    updateSuccessOnUI();
                    GSTripShootCodeMgr.taskDisplayCode(userInfo != null ? userInfo.getClientAuth() : "");
                    logLocationTrace(locatedDistrictId);
                    // Swipe-collapse stays off until the new publish bar's lock timer ends.
                    isCanSlideGone = false;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getPublishIntro(mLocatedDistrictId, GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0));
                        }
                    }, 1000);
                    // Two seconds later, if no snow view exists yet, asks for a home animation for
                    // the tab current at that moment.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mSnowView == null) {
                                presenter.getHomeAnimation(currentTopTab);
                            }
                        }
                    }, 2000);
                }
            }

            @Override
            public void onFailure(@org.jetbrains.annotations.Nullable Integer code, @org.jetbrains.annotations.Nullable String message) {
                // A failure also counts as a reply for isAlreadyLocation.
                isAlreadyLocation = true;
                GSTripShootCodeMgr.oTechHomePageError(message);
                if (isRefresh) {
                    GSTripShootCodeMgr.tripShootPullDownRefreshCode(false);
                }
                showLoadFailView();
            }
        });
    }

    private void logLocationTrace(long locatedDistrictId) {
        // Logged only when the reside, located and stored districts are all known; matching the
        // reside district takes precedence over matching the stored district.
        if (mResideDistrictId > 0 && locatedDistrictId > 0 && GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0) > 0) {
            if (locatedDistrictId == mResideDistrictId) {
                GSTripShootCodeMgr.oHomeCity();
            } else if (locatedDistrictId == GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0)) {
                GSTripShootCodeMgr.oHomeTripCity();
            }
        }
    }

    private void handleGetLocationSuccess(CTCoordinate2D coordinate, long locatedDistrictId, String cityName, boolean isRefresh) {
        // Coordinates and city name are stored before the decision, so every branch below requests
        // with the new position.
        latitude = coordinate.latitude;
        longitude = coordinate.longitude;
        GSTripShootSPUtils.getInstance().putString("LOCATED_CITY_NAME", cityName);
        // Located district saved by the previous attempt; 0 means none. handleGetLocationFail
        // saves 0, so the first fix after a failure goes to locatedDistrictIdNoChange.
        long mPreLocatedDistrictId = GSTripShootSPUtils.getInstance().getLong("LOCATED_DISTRICT_ID", 0);
        if (mPreLocatedDistrictId > 0) {
            //本地已存 mPreLocatedDistrictId
            long currentDistrictId = GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0);
            // First entry located in the reside city, with the reside city also stored: opens the
            // discover tab (2) for the located id.
            if (isFirstEnter && locatedDistrictId == mResideDistrictId && currentDistrictId == mResideDistrictId) {
                currentTopTab = 2;
                manualSelectedTopTab = 2;
                previousGetHomeServer(locatedDistrictId, locatedDistrictId, isRefresh);
                isFirstEnter = false;
            } else if (locatedDistrictId == mPreLocatedDistrictId) {
                //定位id未变化
                locatedDistrictIdNoChange(locatedDistrictId, isRefresh);
            } else {
                // The located district changed. On first entry tab 3 opens for the stored district
                // if there is one, and the switch dialog is queued when it differs from the
                // located id; for example, located 2 and stored 1 request 1 and offer 2 later.
                if (isFirstEnter) {
                    isFirstEnter = false;
                    currentTopTab = 3;
                    manualSelectedTopTab = 3;
                    if (currentDistrictId > 0) {
                        previousGetHomeServer(locatedDistrictId, currentDistrictId, isRefresh);
                        if (locatedDistrictId != currentDistrictId) {
                            isNeedShowSwitchDialog = true;
                        }
                    } else {
                        previousGetHomeServer(locatedDistrictId, locatedDistrictId, isRefresh);
                    }
                } else {
                    // 需要判断是否处于首页
                    if (locatedDistrictId != currentDistrictId && !isHiddenHomePage && !switchDialogIsDisplay) {
                        showSwitchLocationTips(locatedDistrictId);
                    } else {
                        previousGetHomeServer(locatedDistrictId, locatedDistrictId, isRefresh);
                    }
                }
            }
        } else {
            //本地未存 mPreLocatedDistrictId
            locatedDistrictIdNoChange(locatedDistrictId, isRefresh);
        }
    }

    private void locatedDistrictIdNoChange(long locatedDistrictId, boolean isRefresh) {
        // Stored chosen district; its save time, DISTRICT_ID_TIME, decides whether it is still
        // used over the located one.
        long districtIdInSp = GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0);
        if (districtIdInSp > 0) {
            //判断更新时间是否超过一小时
            long lastTime = GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID_TIME", 0);
            // Older than an hour: the stored id is requested only when it equals the located one,
            // otherwise the located id; first entry is cleared either way.
            if (GSTripShootDateTimeUtil.isOverOneHour(lastTime, System.currentTimeMillis())) {
                if (locatedDistrictId == districtIdInSp) {
                    if (isFirstEnter) {
                        isFirstEnter = false;
                        previousGetHomeServer(locatedDistrictId, districtIdInSp, isRefresh);
                    } else {
                        previousGetHomeServer(locatedDistrictId, districtIdInSp, isRefresh);
                    }
                } else {
                    if (isFirstEnter) {
                        isFirstEnter = false;
                        previousGetHomeServer(locatedDistrictId, locatedDistrictId, isRefresh);
                    } else {
                        previousGetHomeServer(locatedDistrictId, locatedDistrictId, isRefresh);
                    }
                }
            } else {
                //如果小于一小时 判断首次打开
                if (isFirstEnter) {
                    // Within the hour, a first entry reuses the stored district. Later calls
                    // request only when a refresh reason is present, and the login flags are
                    // cleared once used.
                    isFirstEnter = false;
                    previousGetHomeServer(locatedDistrictId, districtIdInSp, isRefresh);
                } else {
                    // getSchema is evaluated only when the flags before it are false, and it may
                    // change the tab as a side effect.
                    if (isNeedRefreshLocation || isRefresh || isNeedRefreshFindWithLoginChange || getSchema() || isNeedRefreshAttentionWithLoginChange) {
                        isNeedRefreshFindWithLoginChange = false;
                        isNeedRefreshAttentionWithLoginChange = false;
                        previousGetHomeServer(locatedDistrictId, districtIdInSp, isRefresh);
                    }
                }
            }
        } else {
            //获取不到
            if (isFirstEnter) {
                // No stored district: requests with the located id and district id 0, whatever
                // isFirstEnter holds.
                isFirstEnter = !isFirstEnter;
            }
            previousGetHomeServer(locatedDistrictId, districtIdInSp, isRefresh);
        }
    }

    private void handleGetLocationFail(boolean isRefresh) {
        // Sentinel coordinates; saving located id 0 sends the next successful fix down the
        // no-history path.
        latitude = -180;
        longitude = -180;
        saveLocatedDistrictId(0L);
        // After a first reply, only a refresh reason triggers a request, with the stored ids.
        // Non-follow tabs then call startTripShootHomeServer directly, without the loading
        // overlay.
        if (isAlreadyLocation) {
            if (isNeedRefreshLocation || isRefresh || isNeedRefreshFindWithLoginChange || getSchema() || isNeedRefreshAttentionWithLoginChange) {
                isNeedRefreshFindWithLoginChange = false;
                isNeedRefreshAttentionWithLoginChange = false;
                if (currentTopTab == 1) {
                    getUserInfoData(GSTripShootSPUtils.getInstance().getLong("LOCATED_DISTRICT_ID", 0), GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0));
                } else {
                    startTripShootHomeServer(GSTripShootSPUtils.getInstance().getLong("LOCATED_DISTRICT_ID", 0), GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0), isRefresh);
                }
            }
        } else {
            // Before any reply, the page loads with no located district and the stored district.
            initHomePage(0L, GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0), isRefresh);
        }
    }

    private void initHomePage(long locatedDistrictId, long districtId, boolean isRefresh) {
        // Like previousGetHomeServer, but it does not save the located id and sends 0 as the
        // located id on non-follow tabs.
        if (mTopTabView != null) {
            mTopTabView.resetTabStatusOnly(currentTopTab);
        }
        switchCrnContainer();
        if (currentTopTab == 1) {
            initAttentionCRNFragment();
            getUserInfoData(locatedDistrictId, districtId);
        } else {
            getTripShootHomeServer(0, districtId, isRefresh);
        }
    }

    private void refreshPageWithLoginChange() {
        // On the follow tab only the attention flag matters, elsewhere only the discover flag. The
        // flags are cleared when locatedDistrictIdNoChange or handleGetLocationFail actually sends
        // a request.
        if (currentTopTab == 1) {
            if (isNeedRefreshAttentionWithLoginChange) {
                refreshAttentionPage();
                startGetReside(false);
            }
        } else {
            if (isNeedRefreshFindWithLoginChange) {
                startGetReside(false);
            }
        }
    }

    private void refreshHomePage(int tabIndex) {
        // Pending resize and tab-trace runnables belong to the old tab, so they are cancelled.
        currentTopTab = tabIndex;

        if (sizeEventRunnable != null) {
            handler.removeCallbacks(sizeEventRunnable);
        }
        if (oTraceTabRunnable != null) {
            handler.removeCallbacks(oTraceTabRunnable);
        }
        switchCrnContainer();
        // Uses the stored ids, not a new location lookup.
        if (currentTopTab == 1) {
            refreshAttentionPage();
            getUserInfoData(GSTripShootSPUtils.getInstance().getLong("LOCATED_DISTRICT_ID", 0), GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0));
        } else {
            getTripShootHomeServer(GSTripShootSPUtils.getInstance().getLong("LOCATED_DISTRICT_ID", 0), GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0), false);
        }
    }

    private void refreshAttentionPage() {
        // An existing attention CRN page is told to refresh by event; otherwise a new one is
        // created.
        if (mAttentionCRNBaseFragment != null) {
            sendRefreshAttentionPage();
        } else {
            initAttentionCRNFragment();
        }
    }

    private void loginStatusChange() {
        // While hidden only the flags are set; onHiddenChanged applies them when the page shows
        // again.
        isNeedRefreshFindWithLoginChange = true;
        isNeedRefreshAttentionWithLoginChange = true;
        if (isHiddenHomePage) {
            return;
        }
        refreshPageWithLoginChange();
    }

    private void getTripShootHomeServer(long locatedDistrictId, long districtId, boolean isPullToRefresh) {
        // Overlay on, then the request, then a 10 s fallback that hides the overlay if nothing
        // else did.
        showLoading();
        startTripShootHomeServer(locatedDistrictId, districtId, isPullToRefresh);
        timeHideLoading(currentTopTab);
    }

    private void updateTipsView(GsTripShootMessage tripShootMessage, boolean isCode) {
        // Null replies are ignored.
        if (tripShootMessage == null) {
            return;
        }
        GSTripShootCodeMgr.oTechGetMessageSuccess(String.valueOf(tripShootMessage.getNewCount()), String.valueOf(tripShootMessage.isHasActivity()), String.valueOf(tripShootMessage.getHasAttent()));
        // Message type: the count goes to the badge and tip bar. A zero count hides the tip bar
        // but leaves the badge as it was.
        if ("Message".equals(tripShootMessage.getType())) {
            // Message(消息)--在头像红点上显示具体消息数量
            messageCount = tripShootMessage.getNewCount();
            if (tripShootMessage.getNewCount() > 0) {
                showTipView(tripShootMessage.getNewCount());
                showAvatarRedPoint();
                if (!isHidden()) {
                    GSTripShootCodeMgr.redPointDisplayCode(userInfo != null ? userInfo.getClientAuth() : "");
                }
            } else {
                hideTipView();
            }
        } else if ("RedDot".equals(tripShootMessage.getType()) && !isCode) {
            //RedDot(只有红点)--关注tab显示红点
            mTopTabView.displayRedPoint(1);
            // A RedDot from the event center (isCode false) marks the follow tab and saves that. A
            // RedDot from the network call falls through to the activity check below.
            GSTripShootSPUtils.getInstance().putBoolean("GS_TRIP_SHOOT_ATTENTION_RED_DOT", true);
        } else if ("Default".equals(tripShootMessage.getType())) {
            //Default(没有消息)
            mTopTabView.hideRedPoint(1);
            // Default clears the follow dot, tip bar and badge, and hideAvatarRedPoint resets
            // messageCount.
            hideTipView();
            hideAvatarRedPoint();
            GSTripShootSPUtils.getInstance().putBoolean("GS_TRIP_SHOOT_ATTENTION_RED_DOT", false);
        } else if ("RedDot".equals(tripShootMessage.getType()) && tripShootMessage.isHasActivity()) {
            //当前有活动
            showActivityDot();
        } else {
            // Any other combination hides the activity dot.
            if (mAvatarActivityRedPoint != null) {
                mAvatarActivityRedPoint.setVisibility(View.GONE);
            }
        }
        // hasAttent lights the follow-tab dot whatever the type.
        if (tripShootMessage.getHasAttent()) {
            //是否有关注的人更新没有看过的内容
            mTopTabView.displayRedPoint(1);
            GSTripShootSPUtils.getInstance().putBoolean("GS_TRIP_SHOOT_ATTENTION_RED_DOT", true);
        }
    }

    private void showActivityDot() {
        if (mAvatarActivityRedPoint == null)
            return;
        mAvatarActivityRedPoint.setVisibility(View.VISIBLE);
    }

    private void updateSuccessOnUI() {
        // The payload is sent right after the fragment is added; if its page starts later, the
        // lifecycle event resends it.
        initFindCRNFragment();
        sendCrnEvent();
        initWaterFallTabView();
        findCrnContainerTop();//重置toTop
        hideSwipeRefresh();
        renderUserInfoUI();
    }

    private void initWaterFallTabView() {
        // Rebuilt from scratch on each accepted response.
        mTabLayout.removeAllTabs();
        // No groups: hides every tab row and posts a waterfall event with no model.
        if (tabList.isEmpty()) {
            mTabLayout.setVisibility(View.GONE);
            mSubTabLayout.setVisibility(View.GONE);
            mSubTabLayoutFinder.setVisibility(View.GONE);
            //无tab隐藏wf_home_tab
            CtripEventBus.post(new GSTripShootHomeEvent("CHANGE_WATER_FALL_TAB", null));
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
            GSTripShootCodeMgr.tripShootHomeWaterFallCode();
            // Each tab gets the custom view with a note and a title; an empty note is made
            // invisible but keeps its space.
            for (int index = 0; index < tabList.size(); index++) {
                TabLayout.Tab tab = mTabLayout.newTab();
                tab.setCustomView(1090715825);
                TextView note = tab.getCustomView().findViewById(1091044131);
                TextView title = tab.getCustomView().findViewById(1091044132);
                if (TextUtils.isEmpty(tabList.get(index).getNote())) {
                    note.setVisibility(View.INVISIBLE);
                } else {
                    note.setVisibility(View.VISIBLE);
                    note.setText(tabList.get(index).getNote());
                }
                title.setText(tabList.get(index).getName());
                mTabLayout.addTab(tab);
                mTabLayout.getTabAt(index).isSelected();
            }
            // Adding the first tab already selects it and fires onTabSelected, which loads the
            // feed. After 100 ms, select() on that tab raises onTabReselected, which unReselected
            // swallows, and the visible tabs are traced.
            mTabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //默认选中首个tab
                    unReselected = true;
                    mTabLayout.getTabAt(0).select();
                    oTraceTab(mTabLayout, tabList);
                }
            }, 100);
            // Sub tabs for the first group are rendered at once, without waiting for the delayed
            // select.
            renderSubTabView(0);
        }
    }


    /**
     * 渲染WaterFall Tab
     */
    private void renderWaterFallTab(TabLayout.Tab tab, boolean isSelect) {
        // Positions outside tabList are ignored; this can happen while the list is being refilled.
        final int position = tab.getPosition();
        if (tabList.isEmpty() || position >= tabList.size()) {
            return;
        }
        if (tab.getCustomView() == null) {
            tab.setCustomView(1090715825);
        }
        View selectIndickatorView = tab.getCustomView().findViewById(1091044133);
        TextView title = tab.getCustomView().findViewById(1091044132);

        title.setText(tabList.get(position).getName());
        title.setTextColor(Color.parseColor("#222222"));
        // Selected tabs use 21sp bold text, unselected ones 16sp regular.
        title.setTextSize(isSelect ? 21 : 16);
        title.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        if (selectIndickatorView != null) {
            selectIndickatorView.setVisibility(isSelect ? View.VISIBLE : View.GONE);
            ViewGroup.LayoutParams params = selectIndickatorView.getLayoutParams();
            // The indicator follows the title's text width, capped at 60dp; a 45dp-wide title gets
            // 45dp, a 90dp one gets 60dp.
            float width = title.getPaint().measureText(tabList.get(position).getName());
            if (width > GsConvertUtils.dp2px(60)) {
                params.width = GsConvertUtils.dp2px(60);
            } else {
                params.width = (int) title.getPaint().measureText(tabList.get(position).getName());
            }
        }
        // Selecting also re-renders the sub tabs for that group.
        if (isSelect) {
            //渲染选中tab对应的二级tab
            renderSubTabView(position);
        }
    }

    private int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    private void renderSubTabView(int tabPosition) {
        if (tabPosition >= tabList.size()) {
            return;
        }
        final GSTravelRecordDistrictGroupModel model = tabList.get(tabPosition);
        Log.i("shan>>>", "tabPosition:" + mTabLayout.getSelectedTabPosition());
        // The sub tab bar shows only for groups with sort options.
        if (model.getSortOptions() != null && !model.getSortOptions().isEmpty()) {
            mSubTabLayout.setVisibility(View.VISIBLE);
            List<GSHotWordDtoModel> hotWordDto = new ArrayList<>();
            if (model.getHotWordOptions() != null) {
                try {
                    // Hot word options are parsed again from their string form; a parse failure
                    // leaves an empty list.
                    hotWordDto = JSONObject.parseArray(model.getHotWordOptions().toString(), GSHotWordDtoModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only type-3 groups can show the screen button.
            if (model.getType() != 3) {//不是瀑布流不展示筛选
                mSubTabLayout.hideScreenView();
            }
            mSubTabLayout.configSubTabData(model.getName(), hotWordDto, model.getSortOptions(), model.getSubTitle(), new GSTripShootSubTabLayout.ISubTabChangeListener() {
                @Override
                public void onSubTabSelected(int position) {
                    currentSubTab = position;
                    // In a type-3 group, the screen button shows only for the sort option whose
                    // name equals a given string resource.
                    if (model.getType() == 3 && position < model.getSortOptions().size() && model.getSortOptions().get(position).getName().equals(getActivity().getString(1091174421))) {
                        mSubTabLayout.showScreenView();
                    } else {
                        mSubTabLayout.hideScreenView();
                    }
                    waterFallTabClick(tabPosition, false, position);
                    GSTripShootCodeMgr.tripShootSubTabClick();
                }
            });
            mSubTabLayout.setOnHotWordsTabClickListener(new GSTripShootSubTabLayout.IHotWordsTabClickListener() {
                @Override
                public void onHotWordsTabClicked(String name, boolean isReselect) {
                    // A hot-word click keeps the current sub tab and forces a refresh when it is a
                    // reselect.
                    mHotWordType = name;
                    waterFallTabClick(tabPosition, isReselect, currentSubTab);
                }
            });
            mSortPop = new GSTripShootSortPopWindow(getActivity());
            mSubTabLayout.setOnSortClickListener(new GSTripShootSubTabLayout.ISortClickListener() {
                @Override
                public void onSortClicked() {
                    //显示PopWindow
                    mAppBarLayout.setExpanded(false);
                    isCanShowSortPop = true;
                    //AppBarLayout 完全收起后展示popWindow
                    mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                        @Override
                        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                            // Fully collapsed means total scroll range plus offset is 0, e.g.
                            // range 300 and offset -300.
                            if (isCanShowSortPop && appBarLayout.getTotalScrollRange() + verticalOffset == 0) {
                                adapterApiV24ForShowAsDropDown(mSortPop, mSubTabLayout, -GsConvertUtils.dp2px(70), 0, Gravity.END | Gravity.BOTTOM, false);
                                mSortPop.setData(model.getSortOptions(), checkSortPositon);
                                isCanShowSortPop = false;
                            }
                        }
                    });
                }
            });


            mSortPop.setOnItemClickListener(new GSTripShootSortPopWindow.IOnItemClickListener() {
                @Override
                public void onItemClicked(String sortName, int sortType, int position) {
                    // The sort choice is saved in checkSortPositon and passed on as the sub tab
                    // position.
                    checkSortPositon = position;
                    mSubTabLayout.setSortText(sortName);
                    waterFallTabClick(tabPosition, false, checkSortPositon);
                }
            });
            if (model.getType() == 3) {
                //距离筛选
                if (currentSubTab < model.getSortOptions().size() && model.getSortOptions().get(currentSubTab).getDistanceList() != null && !model.getSortOptions().get(currentSubTab).getDistanceList().isEmpty()) {
                    if (mDistanceList.size() == 0) {
                        mDistanceList.addAll(model.getSortOptions().get(currentSubTab).getDistanceList());
                        mDistanceList.add(0.0);
                        checkDistancePosition = mDistanceList.size() - 1;
                    }
                    mSubTabLayout.showScreenView();
                    GSTripShootCodeMgr.waterDistanceFilterCode(String.valueOf(50), String.valueOf(1));
                    mScreenPop = new GSTripShootScreenPopWindow(getActivity());
                    mScreenPop.setWidth(getScreenWidth());
                    mSubTabLayout.setOnScreenClickListener(new GSTripShootSubTabLayout.IScreenClickListener() {
                        @Override
                        public void onScreenClicked() {
                            mAppBarLayout.setExpanded(false);
                            isCanShowPop = true;
                            //AppBarLayout 完全收起后展示popWindow
                            mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                                @Override
                                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                    if (isCanShowPop && appBarLayout.getTotalScrollRange() + verticalOffset == 0) {
                                        adapterApiV24ForShowAsDropDown(mScreenPop, mSubTabLayout, 0, 0, Gravity.BOTTOM, true);
                                        mScreenPop.setData(mDistanceList, checkDistancePosition);
                                        GSTripShootCodeMgr.go2DistanceFilterCode(String.valueOf(50), String.valueOf(1));
                                        StringBuilder distance = new StringBuilder();
                                        for (Double data :
                                                mDistanceList) {
                                            // In the trace string a 0 entry is written as 50 and
                                            // other entries as their value, joined without
                                            // separators.
                                            if (data == 0) {
                                                distance.append(50);
                                            } else {
                                                distance.append(data);
                                            }
                                        }
                                        GSTripShootCodeMgr.waterDistanceFilterCode(distance.toString(), String.valueOf(1));
                                        isCanShowPop = false;
                                    }
                                }
                            });

                        }
                    });

                    mScreenPop.setOnItemClickListener(new GSTripShootScreenPopWindow.IOnItemClickListener() {
                        @Override
                        public void onItemClicked(Double data, int position) {
                            // requestDistance travels with every later waterFallTabClick through
                            // the model.
                            requestDistance = data;
                            checkDistancePosition = position;
                            mSubTabLayout.setDistanceText(data);
                            waterFallTabClick(tabPosition, true, currentSubTab);
                            // Trace positions are reported as position + 2, with a 0 distance
                            // reported as 50.
                            if (data == 0) {
                                GSTripShootCodeMgr.go2DistanceFilterCode(String.valueOf(50), String.valueOf(position + 2));
                            } else {
                                GSTripShootCodeMgr.go2DistanceFilterCode(String.valueOf(data), String.valueOf(position + 2));
                            }
                        }
                    });
                } else {
                    mSubTabLayout.hideScreenView();
                }
            }
        } else {
            mSubTabLayout.setVisibility(View.GONE);
        }
        // Discover tab with a type-1 group and topics: the horizontal topic list replaces the sub
        // tab bar.
        if (model.getType() == 1 && currentTopTab == 2 && topicFloorDtos != null && topicFloorDtos.size() != 0) {
            mSubTabLayoutFinder.setVisibility(View.VISIBLE);
            mSubTabLayout.setVisibility(View.GONE);
            // Adapter, layout manager, decoration and exposure listener are set up on first use;
            // later calls only swap the data.
            if (gsTsHomeTopicFloorAdapter == null) {
                gsTsHomeTopicFloorAdapter = new GsTsHomeTopicFloorAdapter(new GsTsHomeTopicFloorAdapter.TopicFloorListener() {
                    // 跳转到对应话题页
                    @Override
                    public void onItemClick(GsTsTopicFloorDto gsTsTopicFloorDto) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("title", gsTsTopicFloorDto.getTitle());
                        map.put("link", gsTsTopicFloorDto.getUrl().getAppUrl());
                        TraceUtil.write("c_gs_tripshoot_home_v20_topic", map);
                        CtripH5Manager.openUrl(getContext(), gsTsTopicFloorDto.getUrl().getAppUrl(), null);
                    }
                });
                int horizontalPadding = GsConvertUtils.dp2px(12);
                int divider = GsConvertUtils.dp2px(8);
                mSubTabLayoutFinder.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                mSubTabLayoutFinder.addItemDecoration(new DividerItemDecoration(getContext(), 0, divider, horizontalPadding));
                mSubTabLayoutFinder.setAdapter(gsTsHomeTopicFloorAdapter);

                // 话题曝光
                gsHomeTopicExpose.setRecyclerItemExposeListener(mSubTabLayoutFinder, new GsRecyclerViewExposeListener() {
                    @Override
                    public void onItemViewVisible(boolean isVisible, int position, boolean isClean) {
                        if (topicFloorDtos != null && topicFloorDtos.size() > 0 && position < topicFloorDtos.size()) {
                            GsTsTopicFloorDto dto = topicFloorDtos.get(position);
                            Map<String, Object> map = new HashMap<>();
                            map.put("title", dto.getTitle());
                            map.put("link", dto.getUrl().getAppUrl());
                            TraceUtil.TraceLog("o_gs_tripshoot_home_v20_topic", map);
                        }
                    }
                });
            }
            // Each render replaces the data and scrolls back to the start.
            gsTsHomeTopicFloorAdapter.setTopicFloorDtos(topicFloorDtos);
            gsTsHomeTopicFloorAdapter.notifyDataSetChanged();
            mSubTabLayoutFinder.scrollToPosition(0);
        } else {
            mSubTabLayoutFinder.setVisibility(View.GONE);
        }
    }


    /**
     * 更新相关UI
     */
    private void renderUserInfoUI() {
        // Falls back to the default avatar while no user info is present.
        if (userInfo != null) {
            ImageLoaderHelper.displayImageWithDefaultImage(mToolBarAvatarIv, userInfo.getHeadPhoto(), 1090650410);
        } else {
            mToolBarAvatarIv.setImageResource(1090650410);
        }
    }

    /**
     * 初始化 发现页 的 crn fragment
     */
    private void initFindCRNFragment() {
        // Child transactions need the fragment attached; otherwise the attempt is traced and
        // dropped.
        if (!this.isAdded()) {
            TraceUtil.logDevTrace("gs_trip_shoot_init_find_crn_not_added", null);
            return;
        }
        // Added once; later responses only send payload events to it.
        if (isHasInitFindCrnContainer && mFindCRNBaseFragment != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (fragmentTransaction != null) {
            mFindCRNBaseFragment = new CRNBaseFragment();
            mFindCRNBaseFragment.setReactViewDisplayListener(new CRNBaseFragment.OnReactViewDisplayListener() {
                @Override
                public void reactViewDisplayed() {
                }
            });
            Bundle arguments = new Bundle();
            try {
                String url = GSEnv.crnUrlBuild("/rn_destination_video/main.js?CRNModuleName=destinationlive&CRNType=1&initialPage=TravelHomeModulePage&hideDefaultLoading=true&isHideNavBar=YES");


                StringBuilder urlBuilder = new StringBuilder(url);

                // The birthday parameter gives the CRN page the same event-name suffix as this
                // instance.
                urlBuilder.append("&birthday=").append(mbirthday);
                arguments.putString("CRNURLKey", urlBuilder.toString());
                mFindCRNBaseFragment.setArguments(arguments);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // commitAllowingStateLoss lets the add go through even after state was saved, e.g.
            // when a reply arrives while paused.
            fragmentTransaction.add(1091044149, mFindCRNBaseFragment, CRNBaseFragment.class.getName()).
                    commitAllowingStateLoss();
            isHasInitFindCrnContainer = true;

        }

    }

    private void initAttentionCRNFragment() {
        if (!this.isAdded()) {
            TraceUtil.logDevTrace("gs_trip_shoot_initAttention_crn_not_added");
            return;
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (fragmentTransaction != null) {
            // Each call removes the previous attention fragment and adds a fresh one in the same
            // transaction, so the page reloads completely.
            if (mAttentionCRNBaseFragment != null) {
                fragmentTransaction.remove(mAttentionCRNBaseFragment);
            }
            mAttentionCRNBaseFragment = new CRNBaseFragment();
            Bundle arguments = new Bundle();
            try {
                String url = GSEnv.crnUrlBuild("/rn_destination_video/main.js?CRNModuleName=destinationlive&CRNType=1&initialPage=TravelHomeAttentionPage&hideDefaultLoading=true&isHideNavBar=YES");
                StringBuilder urlBuilder = new StringBuilder(url);
                urlBuilder.append("&birthday=").append(mbirthday);
                arguments.putString("CRNURLKey", urlBuilder.toString());
                mAttentionCRNBaseFragment.setArguments(arguments);
            } catch (Exception e) {
                e.printStackTrace();
            }
            fragmentTransaction.add(1091044154,
                    mAttentionCRNBaseFragment, CRNBaseFragment.class.getName()).
                    commitAllowingStateLoss();
            // A load error shows the no-data state on the loading view.
            mAttentionCRNBaseFragment.setLoadRNErrorListener(new CRNBaseFragment.OnLoadRNErrorListener() {

                @Override
                public void onErrorBrokeCallback(int errorCode, String errorMessage) {
                    if (mLoadingView != null) {
                        mLoadingView.setVisibility(View.VISIBLE);
                        mLoadingView.showNoDataError();
                    }
                }
            });

        }
    }

    private void sendCrnEvent() {
        // Payload: current tab, the raw home JSON (null before the first reply) and the stored
        // located district.
        org.json.JSONObject responseJson = new org.json.JSONObject();
        try {
            responseJson.put("tabType", currentTopTab);
            responseJson.put("response", crnData);
            // 携带定位城市id给crn
            responseJson.put("locatedDistrictId", GSTripShootSPUtils.getInstance().getLong("LOCATED_DISTRICT_ID", 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The mbirthday suffix addresses this instance's CRN pages.
        CtripEventCenter.getInstance().sendMessage("CTDestTripShootHomeRefreshView" + mbirthday, responseJson);
        GSTripShootCodeMgr.eTechRefreshView(String.valueOf(currentTopTab), String.valueOf(GSTripShootSPUtils.getInstance().getLong("LOCATED_DISTRICT_ID", 0)));
        TraceUtil.logDevTrace("gs_trip_shoot_send_refresh_event_custom");
    }

    private void sendRefreshAttentionPage() {
        CtripEventCenter.getInstance().sendMessage("CTDestTripShootHomeRefreshFollowView" + mbirthday, null);
        GSTripShootCodeMgr.eTechRefreshFollowView(String.valueOf(currentTopTab), String.valueOf(GSTripShootSPUtils.getInstance().getLong("LOCATED_DISTRICT_ID", 0)));
        TraceUtil.logDevTrace("gs_trip_shoot_send_refresh_attention_event_custom");
    }

    private void sendCrnCodeEvent(int params) {
        // Nothing is sent until crnElementFirstVisibleCode has filled the visible list.
        if (crnVisibleElementIndexList.isEmpty()) {
            return;
        }
        // A single index is recorded and sent alone, so 4 gives "[4]"; -1 sends the whole list,
        // e.g. "[0, 1, 2]".
        if (!crnVisibleElementIndexList.contains(params) && params >= 0) {
            crnVisibleElementIndexList.add(params);
        }
        org.json.JSONObject responseJson = new org.json.JSONObject();
        String viewIndexs = "";
        try {
            if (params >= 0) {
                viewIndexs = Arrays.toString(new int[]{params});
            } else {
                viewIndexs = Arrays.toString(crnVisibleElementIndexList.toArray());
            }
            responseJson.put("viewIndexes", viewIndexs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CtripEventCenter.getInstance().sendMessage("CTDestTripShootHomeLogView" + mbirthday, responseJson);
        GSTripShootCodeMgr.eTechHomeLogView(viewIndexs);
        TraceUtil.logDevTrace("gs_trip_shoot_send_log_event_custom");
    }

    private void registerSizeEvent() {
        //crn 发送过来的 view 大小存放的事件
        CtripEventCenter.getInstance().register("CTDestTripShootHomeResizeView" + mbirthday,
                "CTDestTripShootHomeResizeView" + mbirthday, new CtripEventCenter.OnInvokeResponseCallback() {
                    @Override
                    public void invokeResponseCallback(String s, org.json.JSONObject eventData) {
                        // The CRN side sends several resize events, and each new one cancels the
                        // pending runnable, so only the last within 200 ms is applied.
                        if (sizeEventRunnable != null) {
                            handler.removeCallbacks(sizeEventRunnable);
                        }
                        //crn多次发送，需要延时处理
                        sizeEventRunnable = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    GSTripShootCodeMgr.eTechResizeView(eventData.toString());
                                    int tabType = eventData.getInt("tabType");
                                    int height = eventData.getInt("height");
                                    // Height arrives in dp and is converted to px; follow-tab
                                    // heights do not resize the find container.
                                    int currentSize = GSDisplayUtil.dp2px(height);
                                    if (tabType != 1 && crnElementSumHeight != currentSize) {
                                        //非关注页时按 crn 高度调整容器
                                        resetCrnContainerHeight(currentSize);
                                    }
                                    String viewHeights = eventData.getString("viewHeights");
                                    handleCrnElementHeight(viewHeights);
                                    // Loading is hidden 1 s after a content size arrives.
                                    delayedHideLoading();
                                    Map<String, Object> stringObjectMap = new HashMap<>();
                                    stringObjectMap.put("tabType", tabType);
                                    stringObjectMap.put("height", height);
                                    TraceUtil.logDevTrace("gs_trip_shoot_receive_resize_event_custom", stringObjectMap);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        handler.postDelayed(sizeEventRunnable, 200);
                    }
                });
    }

    private void registerDistrictEvent() {
        CtripEventCenter.getInstance().register("CTDestTripShootHomeChangeDistrict" + mbirthday,
                "CTDestTripShootHomeChangeDistrict" + mbirthday, new CtripEventCenter.OnInvokeResponseCallback() {
                    @Override
                    public void invokeResponseCallback(String s, org.json.JSONObject eventData) {
                        GSTripShootCodeMgr.eTechHomeChangeDistrict(eventData.toString());
                        // A missing districtId leaves -1, which is then sent as the district.
                        long districtId = -1;
                        try {
                            districtId = eventData.getLong("districtId");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reloads for the chosen district with the stored located id, without the
                        // loading overlay or a tab reset.
                        startTripShootHomeServer(GSTripShootSPUtils.getInstance().getLong("LOCATED_DISTRICT_ID", 0), districtId, false);
                    }
                });
    }

    private void registerUpdateSearchEvent() {
        CtripEventCenter.getInstance().register("CTDestTripShootHomeUpdateView",
                "CTDestTripShootHomeUpdateView", new CtripEventCenter.OnInvokeResponseCallback() {
                    @Override
                    public void invokeResponseCallback(String s, org.json.JSONObject eventData) {
                        GSTripShootCodeMgr.eTechUpdateView(eventData.toString());
                        try {
                            // Only the "searchButton" view name is acted on.
                            String viewName = eventData.getString("viewName");
                            boolean isHidden = eventData.getBoolean("isHidden");
                            Map<String, Object> stringObjectMap = new HashMap<>();
                            stringObjectMap.put("viewName", viewName);
                            stringObjectMap.put("isHidden", isHidden);
                            TraceUtil.logDevTrace("gs_trip_shoot_receive_update_search_event_custom", stringObjectMap);
                            if ("searchButton".equals(viewName)) {
                                handleSearchViewWithAttentionPage(isHidden);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void registerSelectTabEvent() {
        CtripEventCenter.getInstance().register("CTDestTripShootHomeSelectTab" + mbirthday,
                "CTDestTripShootHomeSelectTab" + mbirthday, new CtripEventCenter.OnInvokeResponseCallback() {
                    @Override
                    public void invokeResponseCallback(String s, org.json.JSONObject eventData) {
                        GSTripShootCodeMgr.eTechSelectTab(eventData.toString());
                        try {
                            // Only tabType 1 switches pages.
                            int tabType = eventData.getInt("tabType");
                            switch2AttentionPage(tabType);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void registerCrnLifeCycle() {
        CtripEventCenter.getInstance().register("CTDestTripShootHomeLifecycle" + mbirthday,
                "CTDestTripShootHomeLifecycle" + mbirthday, new CtripEventCenter.OnInvokeResponseCallback() {
                    @Override
                    public void invokeResponseCallback(String s, org.json.JSONObject eventData) {
                        TraceUtil.logDevTrace("gs_trip_shoot_crn_lift_event_custom");
                        // The CRN page announces its lifecycle, and the last payload is resent so
                        // a page that started after the reply still gets data; skipped on the
                        // follow tab.
                        if (currentTopTab != 1) {
                            sendCrnEvent();
                        }
                    }
                });
    }

    private void registerTipsClearEvent() {
        CtripEventCenter.getInstance().register("resetTravelRecordMessgaeEvent",
                "resetTravelRecordMessgaeEvent", new CtripEventCenter.OnInvokeResponseCallback() {
                    @Override
                    public void invokeResponseCallback(String s, org.json.JSONObject eventData) {
                        // Null event data is ignored. messageType 1 clears only the activity dot;
                        // any other value clears the badge and tip bar.
                        if (eventData != null) {
                            try {
                                int messageType = eventData.getInt("messageType");
                                if (messageType == 1) {
                                    clearActivityRedPoint();
                                } else {
                                    clearTipsAndRedPoint();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            TraceUtil.logDevTrace("gs_trip_shoot_tip_clear_event_custom");
                        }

                    }
                });
    }

    private void clearActivityRedPoint() {
        // Views are touched only through runOnUiThread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAvatarActivityRedPoint != null) {
                        mAvatarActivityRedPoint.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void registerTipsRedPointEvent() {
        CtripEventCenter.getInstance().register("CTTRRedDot",
                "CTTRRedDot", new CtripEventCenter.OnInvokeResponseCallback() {
                    @Override
                    public void invokeResponseCallback(String s, org.json.JSONObject eventData) {
                        // Fields are set in order; a missing key stops the parse at that field,
                        // the rest keep their defaults, and the message is applied anyway.
                        final GsTripShootMessage tripShootMessage = new GsTripShootMessage();
                        try {
                            tripShootMessage.setType(eventData.getString("type"));
                            tripShootMessage.setNewCount(eventData.getInt("newCount"));
                            tripShootMessage.setHasAttent(eventData.getBoolean("hasAttent"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // isCode false lets a RedDot type light the follow-tab dot.
                                    updateTipsView(tripShootMessage, false);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 注册打卡成功通知
     */
    private void registerClockSuccessEvent() {
        // The nested response string is parsed with fastjson; errors from either JSON library are
        // caught, and then nothing is shown.
        CtripEventCenter.getInstance().register("CTDestTripShootHomeCheckSuccess" + mbirthday,
                "CTDestTripShootHomeCheckSuccess" + mbirthday, new CtripEventCenter.OnInvokeResponseCallback() {
                    @Override
                    public void invokeResponseCallback(String s, org.json.JSONObject eventData) {
                        GSTripShootCodeMgr.eTechSelectTab(eventData.toString());
                        try {
                            final GsTripShootHomeClockResponse response = JSONObject.parseObject(eventData.getString("response"), GsTripShootHomeClockResponse.class);
                            if (response != null && getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Shown with an empty type.
                                        setClock(response.getMarkindPoiLandingPage(), "");
                                    }
                                });
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (com.alibaba.fastjson.JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 注册地图页发布通知
     */
    private void registerMapPublishEvent() {
        CtripEventCenter.getInstance().register("MapPagePublishEvent",
                "MapPagePublishEvent", new CtripEventCenter.OnInvokeResponseCallback() {
                    @Override
                    public void invokeResponseCallback(String eventName, org.json.JSONObject eventData) {
                        // Records a map publish so a pending first-visit request sends card type
                        // 3, then reloads the current tab.
                        hasSuccessPunchCard = true;
                        refreshHomePage(currentTopTab);
                    }
                });
    }

    private void resetCrnContainerHeight(final int height) {
        // Layout params are changed in a runnable posted to the main handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = mFindCrnContainer.getLayoutParams();
                params.height = height;
                mFindCrnContainer.setLayoutParams(params);
                mFindCrnContainer.invalidate();
                mFindCrnContainer.requestLayout();
            }
        });
    }

    /**
     * 延时处理 loading
     */
    private void delayedHideLoading() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 1000);
    }

    private void addEventListener() {
        // Every view here is used without a null check except the tip view, so initViews must have
        // run.
        mToolBarSearchIv.setOnClickListener(this);
        mToolBarTaskIv.setOnClickListener(this);
        mToolBarAvatarIv.setOnClickListener(this);
        mTaskView.setOnClickListener(this);
        mSingleHomeBackImg.setOnClickListener(this);
        if (mTipView != null) {
            mTipView.setOnClickListener(this);
        }

        // Pull distance in px needed to start a refresh.
        mSwipeRefreshContainer.setDistanceToTriggerSync(300);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new waterfall tab resets sub tab, hot word and sort before loading.
                currentSubTab = 0;
                mHotWordType = "";
                checkSortPositon = 0;
                renderWaterFallTab(tab, true);
                waterFallTabClick(tab.getPosition(), false, 0);
                // The first selection after a rebuild is not traced as a click.
                if (isFirstRenderTab) {
                    isFirstRenderTab = !isFirstRenderTab;
                } else {
                    waterfallTabClickCode(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                renderWaterFallTab(tab, false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                currentSubTab = 0;
                mHotWordType = "";
                checkSortPositon = 0;
                // The programmatic reselect after a rebuild is swallowed; a user reselect forces a
                // refresh and is traced.
                if (unReselected) {
                    unReselected = false;
                } else {
                    renderWaterFallTab(tab, true);
                    waterFallTabClick(tab.getPosition(), true, 0);
                    waterfallTabClickCode(tab.getPosition());
                }
            }
        });
        // API 23 and up use the view's scroll listener, older versions the tree observer; both
        // debounce tab tracing by 500 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mTabLayout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (oTraceTabRunnable != null) {
                        handler.removeCallbacks(oTraceTabRunnable);
                    }
                    oTraceTabRunnable = new Runnable() {
                        @Override
                        public void run() {
                            oTraceTab(mTabLayout, tabList);
                        }
                    };
                    handler.postDelayed(oTraceTabRunnable, 500);
                }
            });
        } else {
            mTabLayout.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (oTraceTabRunnable != null) {
                        handler.removeCallbacks(oTraceTabRunnable);
                    }
                    oTraceTabRunnable = new Runnable() {
                        @Override
                        public void run() {
                            oTraceTab(mTabLayout, tabList);
                        }
                    };
                    handler.postDelayed(oTraceTabRunnable, 500);
                }
            });
        }
        //AppBarLayout 完全展开时才允许下拉刷新
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is enabled only when the app bar is fully expanded. The positive
                // offset drives the exposure scan and the search toggle.
                if (verticalOffset >= 0) {
                    mSwipeRefreshContainer.setEnabled(true);
                } else {
                    mSwipeRefreshContainer.setEnabled(false);
                }
                handleCrnElementVisibleIndex(-verticalOffset);
            }
        });
        mSwipeRefreshContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GSTripShootCodeMgr.cHomeRefresh();
                // Pull-to-refresh restarts the whole chain with the refresh flag set.
                startGetReside(true);
            }
        });
        mTopTabView.configTopTab(new GSTravelRecordHomeTopTabView.ITopTabChangeListener() {
            @Override
            public void onTabSelected(int position) {
                // manualSelectedTopTab is set before refreshHomePage, so late replies for the old
                // tab are dropped.
                manualSelectedTopTab = position;
                publishViewHolder.goneView();
                hideSearchView();
                refreshHomePage(position);
                handleWeakGuideBySwtichTab(position);
                handleRefreshGuide(position);
                isStrongGuideShown = false;
            }

            @Override
            public void onTabReselected(int position) {
                publishViewHolder.goneView();
                manualSelectedTopTab = position;
                refreshHomePage(position);
                handleRefreshGuide(position);

            }

            @Override
            public void onPageChange() {
                logPageCode();
            }
        });
        mSwipeRefreshContainer.addOnScollListener(new GSTripShootSwipeRefreshLayout.ISwipeScollListener() {
            @Override
            public void onSwipeScolled(boolean isTop) {
                // Reaching the top inside the collapse window turns the guide into the plain
                // button, once.
                if (isTop && isCanSlideGone) {
                    publishViewHolder.setPublishButton();
                    isCanSlideGone = false;
                }
            }
        });
    }

    private void handleRefreshGuide(int position) {
        // Sends the refresh-guide request for top tab 1 only.
        if (position != 1) {
            return;
        }
        GSApiManager.refreshGuide(new GSCallback<GsTsRefreshGuideResponse>() {
            @Override
            public void onSuccess(@org.jetbrains.annotations.Nullable GsTsRefreshGuideResponse gsTsRefreshGuideResponse) {

            }

            @Override
            public void onFailure(@org.jetbrains.annotations.Nullable Integer code, @org.jetbrains.annotations.Nullable String message) {

            }
        });
    }

    private void waterFallTabClick(int position, boolean forceRefresh, int tagPosition) {
        // Out-of-range positions do nothing.
        if (position < 0 || position >= tabList.size()) {
            return;
        }
        // 9 stays when the group has no sort options or tagPosition is out of range.
        int sortType = 9;// 默认排序类型
        String subTabName="";
        GSTravelRecordDistrictGroupModel model = tabList.get(position);
        List<GSTripShootSubTabModel> list = model.getSortOptions();
        if (list != null && !list.isEmpty() && tagPosition < list.size()) {
            sortType = list.get(tagPosition).getSortType();
            subTabName=list.get(tagPosition).getName();
        }
        // The group model carries the full query and is posted on the event bus for the waterfall
        // feed.
        model.setLatitude(latitude);
        model.setLongitude(longitude);
        model.setTopTabPosition(currentTopTab);
        model.setSortType(sortType);
        model.setSubTabPosition(tagPosition);
        model.setDistance(requestDistance);
        model.setHotWordCode(mHotWordType);

        CtripEventBus.post(new GSTripShootHomeEvent("CHANGE_WATER_FALL_TAB", model));
        // Only non-forced clicks store the group as the last waterfall tab.
        if (!forceRefresh) {
            GSTripShootSPUtils.getInstance().putInt("GS_TRIP_SHOOT_WATER_FALL_TAB_INDEX", position);
            GSTripShootSPUtils.getInstance().putString("GS_TRIP_SHOOT_WATER_FALL_TAB_NAME", model.getName());
            GSTripShootSPUtils.getInstance().putString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", model.getCode());
            GSTripShootSPUtils.getInstance().putString("GS_TRIP_SHOOT_WATER_FALL_TAB_CODE", model.getCode());
            GSTripShootSPUtils.getInstance().putInt("GS_TRIP_SHOOT_WATER_FALL_TAB_SORT_TYPE", sortType);
            GSTripShootSPUtils.getInstance().putString("GS_TRIP_SHOOT_WATER_FALL_TAB_SUB_TAB_NAME", subTabName);
            GSTripShootSPUtils.getInstance().putInt("GS_TRIP_SHOOT_WATER_FALL_TAB_TYPE", model.getType());
        }
    }

    @Override
    public void onClick(View v) {
        Log.i("guide", "out");
        // Ids match the views found in initViews, plus the retry button of the failure layout.
        int view_id = v.getId();
        // Search: passes the recommendation matching the banner's current hint, or null.
        if (view_id == 1091044170) {
            GSTripShootCodeMgr.cHomeSearchText(mToolBarSearchIv.getText());
            String searchIntent = null;
            if (searchHints != null && searchHints.size() > 0) {
                int index = mToolBarSearchIv.getCurrentHintIndex();
                if (index != -1 && index < searchHints.size()) {
                    searchIntent = JSONObject.toJSONString(searchHints.get(index));
                }
            }
            GSTravelRecordBusHelper.go2SearchCRN(searchIntent);

        } else if (view_id == 1091044172) {
            // The view stored in mToolBarTaskIv opens the message page, logging whether a count
            // was pending.
            HashMap<String, Object> map = new HashMap<>();
            map.put("redpoint", messageCount > 0 ? 1 : 0);
            map.put("redpointNum", messageCount);
            TraceUtil.logTrace("c_gs_tripshoot_home_message",
                    map);


            goToMessagePage();
        } else if (view_id == 1091044173) {
            // Avatar: personal page with the client auth, or an empty auth.
            String auth = "";
            if (userInfo != null) {
                auth = userInfo.getClientAuth();
            }

            GSTravelRecordBusHelper.go2PersonCRN(getActivity(), this, auth, true);
            GSTripShootCodeMgr.myHomeClickCode(auth);

        } else if (view_id == 1091044190) {
            // Retry button of the failure layout: reloads behind the overlay with the stored ids.
            getTripShootHomeServer(GSTripShootSPUtils.getInstance().getLong("LOCATED_DISTRICT_ID", 0), GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0), false);
        } else if (view_id == 1091044157) {
            // Tip bar: message page, logging the count.
            HashMap<String, Object> map = new HashMap<>();
            map.put("tipsNum", messageCount);
            TraceUtil.logTrace("c_gs_tripshoot_home_messagetips",
                    map);

            goToMessagePage();
        } else if (view_id == 1091044171) {
            // The task gif view opens the task page.
            String auth = "";
            if (userInfo != null) {
                auth = userInfo.getClientAuth();
            }
            GSTravelRecordBusHelper.go2TaskCRN(getActivity(), this, auth);
        } else if (view_id == 1091044167) {
            // Back image: closes the activity.
            TraceUtil.logDevTrace("c_gs_tripshoot_home_v20_back", null);
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }


    private void goToMessagePage() {
        // Navigation needs an activity; click tracking is logged either way.
        if (getActivity() != null) {
            GSTravelRecordBusHelper.go2TipsPage(getActivity());
        }
        GSTripShootCodeMgr.redPointClickCode(userInfo != null ? userInfo.getClientAuth() : "");
    }

    private void initViews(View view) {
        mSwipeRefreshContainer = (GSTripShootSwipeRefreshLayout) view.findViewById(1091044145);
        mCoordinatorLayout = (CoordinatorLayout) view.findViewById(1091044146);

        mToolBarSearchIv = (GsTsTextBanner) view.findViewById(1091044170);
        mToolBarTaskIv = (ImageView) view.findViewById(1091044172);
        mToolBarAvatarIv = (ImageView) view.findViewById(1091044173);

        topTabViewContainer = view.findViewById(1091044144);
        mTopTabView = (GSTravelRecordHomeTopTabView) view.findViewById(1091044176);
        mAppBarLayout = (AppBarLayout) view.findViewById(1091044147);
        mTabLayout = (TabLayout) view.findViewById(1091044150);
        mSubTabLayoutFinder = (RecyclerView) view.findViewById(1091044527);
        mSubTabLayout = (GSTripShootSubTabLayout) view.findViewById(1091044151);
        mLoadingView = (CtripLoadingLayout) view.findViewById(1091044155);

        mAttentionCrnContainer = (FrameLayout) view.findViewById(1091044154);
        mFindCrnContainer = (FrameLayout) view.findViewById(1091044149);
        mTipView = (GSTripShootTipView) view.findViewById(1091044157);
        mAvatarRedPoint = (TextView) view.findViewById(1091044175);
        mAvatarActivityRedPoint = (TextView) view.findViewById(1091044174);

        mHomeGuideView = (GSTripShootGuideView) view.findViewById(1091044158);
        mTaskView = (SimpleDraweeView) view.findViewById(1091044171);
        mMainRl = (RelativeLayout) view.findViewById(1091044143);
        mSingleHomeBackImg = (ImageView) view.findViewById(1091044167);
        GSTripShootViewUtil.setGifViewWithLocalRes(mTaskView, 1090650491);
        // The publish bar starts as a ViewStub that the holder inflates.
        publishViewHolder = new GsTsHomePublishViewHolder((ViewStub) (view.findViewById(1091044156)), this);
        initAppBar();
        // Default hint until recommendations arrive.
        mToolBarSearchIv.updateText("搜索用户、旅拍、地点、话题等");
        mMainRl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the root hides the strong guide; returning false lets the touch go
                // on to the children.
                hideStrongGuideView();
                return false;
            }
        });
    }


    private void showGuide() {
        if (GSTripShootSPUtils.getInstance().getBoolean("gs_ts_home_guide", false)) {
            return;
        }
        mHomeGuideView.setVisibility(View.VISIBLE);
        mHomeGuideView.showGuide(mToolBarTaskIv, mToolBarAvatarIv, this);
        mHomeGuideView.setmCallback(this);
    }

    private void initAppBar() {
        if (mAppBarLayout != null) {
            // A drag callback that returns true lets the app bar be dragged by touching it
            // directly.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
            if (behavior != null) {
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        }
    }

    /**
     * crn模块条目曝光，AppBarLayout 偏移变化时调用
     *
     * @param maxVerticalOffset AppBarLayout 偏移的绝对值
     */
    private void handleCrnElementVisibleIndex(int maxVerticalOffset) {
        // The search toggle runs on every offset change, before the exposure checks.
        handleSearchViewWithFindPage(maxVerticalOffset);
        if (crnElementHeightSumList.isEmpty() || crnElementHeightList.isEmpty()) {
            return;
        }
        // Runs only while some elements are still unlogged and the offset has passed its previous
        // maximum.
        if (crnVisibleElementIndexList.size() < crnElementHeightList.size() && maxVerticalOffset > this.maxVerticalOffset) {
            this.maxVerticalOffset = maxVerticalOffset;
            //为了防止快滑时错过条目可见性结果，每次滑动时顺序访问
            for (int i = 0; i < crnElementHeightSumList.size(); i++) {
                // All elements are walked in order, so a fast fling that skips offsets still logs
                // each one. With bottoms [800, 1600, 2400], screen 1000 and offset 700, bottoms
                // below 1700 log, so elements 0 and 1.
                if (crnElementHeightSumList.get(i) < this.maxVerticalOffset + screenCanDisplayHeight &&
                        !crnVisibleElementIndexList.contains(i)) {
                    sendCrnCodeEvent(i);
                }
            }
        }
    }

    /**
     * 解析 crn 传来的各条目高度
     *
     * @param heights 条目高度列表字符串
     */
    private void handleCrnElementHeight(@Nullable String heights) {
        // Null or empty input leaves the previous heights in place.
        if (heights == null || TextUtils.isEmpty(heights)) {
            return;
        }
        // Strips the first and last characters, e.g. "[120,300.5]" becomes "120,300.5", then
        // splits on commas.
        String[] hs = heights.substring(1, heights.length() -1).substring(0, heights.length() - 2).split(",");
        crnElementHeightList.clear();
        crnElementHeightSumList.clear();
        crnElementSumHeight = 0;
        int currentHeightParse;
        for (String currentHeightString : hs) {
            // Each value is converted from dp to px, and the running sums give each element's
            // bottom edge.
            currentHeightParse = GSDisplayUtil.dp2px((float) GsTsTransformUtil.parseDouble(currentHeightString, "crn 楼层高度解析为0"));
            crnElementHeightList.add(currentHeightParse);
            crnElementSumHeight += currentHeightParse;
            crnElementHeightSumList.add(crnElementSumHeight);
        }
        // Recomputes the initially visible set from the fresh heights.
        crnElementFirstVisibleCode();
    }

    private void crnElementFirstVisibleCode() {
        if (crnElementSumHeight <= 0 || crnElementHeightList.isEmpty()) {
            return;
        }

        // Usable height: screen height minus the status bar, 42dp and a dimension resource.
        screenCanDisplayHeight = GSDeviceHelper.getScreenHeight()
                -  (GSDisplayUtil.getStatusBarHeight(getContext()) + GSDisplayUtil.dp2px(42))
                 -  (int) getContext().getResources().getDimension(2131165938);
        int crnElementHeightListSize = crnElementHeightList.size();
        crnVisibleElementIndexList.clear();

        // If everything fits, every element counts as visible.
        if (crnElementSumHeight <= screenCanDisplayHeight) {

            for (int i = 0; i < crnElementHeightListSize; i++) {
                crnVisibleElementIndexList.add(i);
            }
        } else {
            //累加元素高度，直到超过可显示高度
            int test = crnElementHeightList.get(0);
            crnVisibleElementIndexList.add(0);
            for (int i = 1; i < crnElementHeightListSize && test < screenCanDisplayHeight; i++) {
                test += crnElementHeightList.get(i);
                crnVisibleElementIndexList.add(i);
            }
        }
        if (!crnVisibleElementIndexList.isEmpty()) {
            // Sends the whole list at once.
            sendCrnCodeEvent(-1);
        }
    }

    private void switchCrnContainer() {
        logPageCode();
        // The follow tab cancels the home request, drops the overlay, clears its red dot and swaps
        // to the attention container. Other tabs show the swipe container and set isFirstRenderTab
        // again.
        if (currentTopTab == 1) {
            if (homePageTag != null) {
                GSApiManager.cancel(homePageTag);
            }
            hideLoading();
            if (mTopTabView != null) {
                mTopTabView.hideRedPoint(1);
            }
            if (mSwipeRefreshContainer != null) {
                mSwipeRefreshContainer.setVisibility(View.GONE);
            }
            if (mAttentionCrnContainer != null) {
                mAttentionCrnContainer.setVisibility(View.VISIBLE);
            }
        } else {
            isFirstRenderTab = true;
            if (mSwipeRefreshContainer != null) {
                mSwipeRefreshContainer.setVisibility(View.VISIBLE);
            }
            if (mAttentionCrnContainer != null) {
                mAttentionCrnContainer.setVisibility(View.GONE);
            }
        }
    }

    private void switch2AttentionPage(int tabType) {
        // Only tab 1 is handled; the switch runs on the UI thread.
        if (tabType != 1) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentTopTab = 1;
                switchCrnContainer();
                refreshAttentionPage();
                mTopTabView.resetTabStatusOnly(currentTopTab);
                hideSearchView();
                TraceUtil.logDevTrace("gs_trip_shoot_select_tab_event_custom");
            }
        });
    }

    /**
     * 将 AppBarLayout 的偏移重置为0
     */
    private void findCrnContainerTop() {
        // Expands the app bar fully by setting the behavior's offset back to 0 directly.
        if (mAppBarLayout != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior p = (AppBarLayout.Behavior) behavior;
                if (p.getTopAndBottomOffset() != 0) {
                    p.setTopAndBottomOffset(0);
                }
            }
        }
    }

    /**
     * 显示切换定位弹窗
     *
     * @param locatedDistrictId 切换后定位过去的id
     */
    private void showSwitchLocationTips(long locatedDistrictId) {
        // Needs the fragment attached for the child fragment manager, and a stored city name for
        // the text.
        if (!this.isAdded()) {
            TraceUtil.logDevTrace("gs_trip_shoot_show_switch_location_not_added");
            return;
        }

        final String cityName = GSTripShootSPUtils.getInstance().getString("LOCATED_CITY_NAME", "");
        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        switchDialogIsDisplay = true;
        GSTripShootCodeMgr.tripShootSwitchCityDialogCode();
        GSTripShootCommonDialogFragment.newInstance()
                .setLayoutId(1090715856)
                .setConvertListener(new GSTripShootCommonDialogConvertListener() {
                    @Override
                    public void convertView(GSTripShootBaseDialogViewHolder gsTripShootBaseDialogViewHolder, final GSTripShootBaseDialogFragment gsTripShootBaseDialogFragment) {
                        final TextView title = (TextView) gsTripShootBaseDialogViewHolder.getView(1091044318);
                        final TextView tips = (TextView) gsTripShootBaseDialogViewHolder.getView(1091044320);
                        title.setText(String.format(getResources().getString(1091174413), cityName));
                        tips.setText(String.format(getResources().getString(1091174414), cityName));
                        gsTripShootBaseDialogViewHolder.setOnClickListener(1091044322, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //不切换，记录当前定位id，隐藏tips
                                gsTripShootBaseDialogFragment.dismissAllowingStateLoss();
                                // Keep: saves the located id and refreshes DISTRICT_ID_TIME, so
                                // locatedDistrictIdNoChange keeps using the stored district for
                                // another hour; nothing is reloaded.
                                switchDialogIsDisplay = false;
                                saveLocatedDistrictId(locatedDistrictId);
                                GSTripShootSPUtils.getInstance().putLong("DISTRICT_ID_TIME", System.currentTimeMillis());
                                GSTripShootCodeMgr.tripShootSwitchCityCancelCode();
                            }
                        });
                        gsTripShootBaseDialogViewHolder.setOnClickListener(1091044320, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //切换,更新界面  写入新定位id，更新界面 隐藏tips
                                gsTripShootBaseDialogFragment.dismissAllowingStateLoss();
                                switchDialogIsDisplay = false;
                                // Switch: opens the same-city tab for the located district behind
                                // the overlay; the located id is saved after the request starts.
                                if (currentTopTab != 3) {
                                    currentTopTab = 3;
                                }
                                manualSelectedTopTab = 3;
                                if (mTopTabView != null) {
                                    mTopTabView.resetTabStatusOnly(currentTopTab);
                                }
                                switchCrnContainer();

                                getTripShootHomeServer(locatedDistrictId, locatedDistrictId, false);
                                saveLocatedDistrictId(locatedDistrictId);
                                GSTripShootCodeMgr.tripShootSwitchCityCertainCode();
                            }
                        });
                    }


                })
                //dimAmount设置昏暗度为0.0f，表示黑色背景完全透明，设置为1.0f，表示全黑
                .setDimAmount(0.6f)
                //控制dialog 是否底部显示
                .setShowBottom(false)
                .setOutCancel(false)
                .show(getChildFragmentManager());

    }

    private void setViewSize(View v, int height, int width) {
        //长宽比例
        double rate = 750;
        // Rate is width per 1000 of height, in integer math, and 750 when a size is missing. The
        // view is 72% of screen width and its height keeps the ratio: width 600 and height 800 on
        // a 1080 px screen give rate 750, width 777 and height 1036.
        if (width > 0 && height > 0) {
            rate = width * 1000 / height;
        }
        double layoutWidth = 720.0 * GSDeviceHelper.getScreenWidth() / 1000.0;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
        layoutParams.width = (int) layoutWidth;
        layoutParams.height = (int) (1000.0 * layoutWidth / rate);

        v.setLayoutParams(layoutParams);

    }

    private void savePopupId(String record, String currentPopupId) {
        // Appends to the comma list: "a,b" plus "c" gives "a,b,c", and an empty record stores just
        // "c".
        if (!TextUtils.isEmpty(record)) {
            currentPopupId = record + "," + currentPopupId;
        }
        GSTripShootSPUtils.getInstance().putString(GS_TRIP_SHOOT_HOME_PAGE_POPUP_ID, currentPopupId);
    }

    private void showTipView(int num) {
        // The trace is logged on each call while visible, even when the bar itself does not show.
        if (!isHidden()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("tipsNum", messageCount + "");
            TraceUtil.logTrace("o_gs_tripshoot_home_messagetips",
                    map);
        }
        // Shows once per instance, only for a non-zero count, and hides after 3 seconds.
        if (isTipViewShowed || mTipView == null || num == 0) {
            return;
        }
        mTipView.setVisibility(View.VISIBLE);
        mTipView.configTipNum(String.valueOf(num));
        isTipViewShowed = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTipView.setVisibility(View.GONE);
            }
        }, 3000);
    }

    private void hideTipView() {
        if (mTipView != null) {
            mTipView.setVisibility(View.GONE);
        }
    }

    private void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.showProcess();
        }
        if (mCoordinatorLayout != null) {
            mCoordinatorLayout.setVisibility(View.VISIBLE);
        }
        if (mLoadFailLayout != null) {
            mLoadFailLayout.setVisibility(View.GONE);
        }
    }

    private void hideLoading() {
        // Gives a queued switch dialog its chance first.
        isShowSwitchDialog();
        // Keeps the overlay while the served tab and the user's tab disagree and both are above 1,
        // e.g. the user on 3 and a response for 2.
        if (manualSelectedTopTab > 1 && responseTabToShow > 1 && responseTabToShow != manualSelectedTopTab) {
            return;
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
            mLoadingView.removeProcess();

        }
        if (mLoadFailLayout != null) {
            mLoadFailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 在 hideLoading 时按需显示切换定位弹窗
     */
    private void isShowSwitchDialog() {
        // Used once: if the page is hidden or a dialog is already open, the queued dialog is
        // dropped, not delayed.
        if (isNeedShowSwitchDialog) {
            isNeedShowSwitchDialog = false;
            //防止用户在非旅拍首页，切换tab时不在首页进行弹窗处理
            if (isHiddenHomePage || switchDialogIsDisplay) {
                return;
            }
            // Uses the stored located id.
            showSwitchLocationTips(GSTripShootSPUtils.getInstance().getLong("LOCATED_DISTRICT_ID", 0));
        }
    }

    private void timeHideLoading(final int lastTabType) {
        // The tab passed in is currentTopTab at request time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the user picked another tab in the meantime, this fallback does nothing.
                if (lastTabType != manualSelectedTopTab && manualSelectedTopTab != 0) {
                    //topTab 改变 不执行延迟操作
                    return;
                }
                //10秒仍然没有消失时，自行消失
                hideLoading();
            }
        }, 10 * 1000);
    }


    private void showLoadFailView() {
        // Hides the spinner and content. It inflates the failure view from its ViewStub on first
        // use and wires its retry button to onClick.
        hideSwipeRefresh();
        if (mCoordinatorLayout != null) {
            mCoordinatorLayout.setVisibility(View.GONE);
        }

        if (mLoadFailLayout == null && rootView != null) {
            ViewStub viewStub = (ViewStub) rootView.findViewById(1091044108);
            if (viewStub != null) {
                mLoadFailLayout = viewStub.inflate();
                mLoadFailLayout.findViewById(1091044190).setOnClickListener(this);
            }
        }
        if (mLoadFailLayout != null) {
            mLoadFailLayout.setVisibility(View.VISIBLE);
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
            mLoadingView.removeProcess();
        }
    }

    private void hideSwipeRefresh() {
        if (mSwipeRefreshContainer != null) {
            mSwipeRefreshContainer.setRefreshing(false);
        }
    }


    private void handleSearchViewWithAttentionPage(final boolean isHidden) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isHidden) {
                    showSearchView();
                }
                if (isHidden) {
                    hideSearchView();
                }
            }
        });
    }

    /**
     * @param maxVerticalOffset the absolute value of the appbar offset
     */
    private void handleSearchViewWithFindPage(int maxVerticalOffset) {

        if (maxVerticalOffset >= GSDisplayUtil.dp2px(37)) {
            if (!searchViewIsDisplay) {
                showSearchView();
            }
        } else {
            if (searchViewIsDisplay) {
                hideSearchView();
            }
        }
    }

    private void updateSearchBarHint(List<String> hints) {
        // A single hint is shown fixed; several rotate, driven by handler.
        if (hints == null) {
            return;
        }
        if (hints.size() == 1) {
            mToolBarSearchIv.updateText(hints.get(0));
        } else {
            mToolBarSearchIv.start(handler, hints);
        }
    }

    private void showSearchView() {
    }

    private void hideSearchView() {
    }

    private void showAvatarRedPoint() {
        if (mAvatarRedPoint == null)
            return;
        // A zero count goes through hideAvatarRedPoint; counts above 99 read "99+", so 120 shows
        // "99+".
        if (messageCount == 0) {
            hideAvatarRedPoint();
        } else {
            mAvatarRedPoint.setVisibility(View.VISIBLE);
            String numStr = messageCount > 99 ? "99+" : messageCount + "";
            mAvatarRedPoint.setText(numStr);
            if (!isHidden()) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("redpoint", "1");
                map.put("redpointNum", messageCount + "");
                TraceUtil.logTrace("o_gs_tripshoot_home_message",
                        map);
            }
        }
    }

    private void hideAvatarRedPoint() {
        // 隐藏红点并重置消息数
        messageCount = 0;
        if (mAvatarRedPoint != null) {
            mAvatarRedPoint.setVisibility(View.GONE);
        }
        // Tracking is logged only while visible.
        if (!isHidden()) {

            HashMap<String, Object> map = new HashMap<>();
            map.put("redpoint", "0");
            map.put("redpointNum", "0");
            TraceUtil.logTrace("o_gs_tripshoot_home_message",
                    map);
        }
    }

    private void clearTipsAndRedPoint() {
        // Runs through runOnUiThread, so both event-center and event-bus callers can use it.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideAvatarRedPoint();
                    hideTipView();
                }
            });
        }
    }

    private void resetCityName(@Nullable String cityName) {
        if (mTopTabView != null) {
            mTopTabView.resetSameCityName(cityName);
        }
    }

    private void logPageCode() {
        // Skipped while hidden; any tab other than 1, 2 or 3 uses the discover code.
        GSLogUtil.d("carrey==>", "logPageCode  page is hidden:" + isHidden());
        if (isHidden()) {
            return;
        }
        if (currentTopTab == 1) {
            pageCode = "gs_tripshoot_home_v20_follow";
        } else if (currentTopTab == 2) {
            pageCode = "gs_tripshoot_home_v20_discover";
        } else if (currentTopTab == 3) {
            pageCode = "gs_tripshoot_home_v20_samecity";
        }else {
            pageCode = "gs_tripshoot_home_v20_discover";
        }
        TraceUtil.changePageCode(pageCode);
    }

    private void techLogPageCode() {
        // Tabs other than 1, 2 or 3 log nothing; the same-city tab adds the stored district.
        Map<String, Object> map = new HashMap<>();
        String pageCode = "";
        if (currentTopTab == 1) {
            pageCode = "o_gs_tech_home_v20_follow_page";
        } else if (currentTopTab == 2) {
            pageCode = "o_gs_tech_home_v20_discover_page";
        } else if (currentTopTab == 3) {
            pageCode = "o_gs_tech_home_v20_samecity_page";
            map.put("districtId", GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0));
        } else {
            return;
        }
        TraceUtil.logDevTrace(pageCode, map);
    }

    private void saveLocatedDistrictId(long locatedDistrictId) {
        // Other methods read this id back through preferences.
        GSTripShootSPUtils.getInstance().putLong("LOCATED_DISTRICT_ID", locatedDistrictId);
    }

    private void saveDistrictId(GSTripShootDistrictModel sameCityDistrict) {
        // Saves name, time and id of the same-city district; the time drives the one-hour check in
        // locatedDistrictIdNoChange.
        GSTripShootSPUtils.getInstance().putString("GS_TRIP_SHOOT_SAME_CITY_NAME", sameCityDistrict.getDistrictName());
        GSTripShootSPUtils.getInstance().putLong("DISTRICT_ID_TIME", System.currentTimeMillis());
        GSTripShootSPUtils.getInstance().putLong("DISTRICT_ID", sameCityDistrict.getDistrictId());
    }

    private void saveTopTab() {
        GSTripShootSPUtils.getInstance().putInt("TOP_TAB_POSITION", currentTopTab);
    }

    private void waterfallTabClickCode(int tabPosition) {
        if (tabList.isEmpty() || tabPosition >= tabList.size()) {
            return;
        }
        GSTravelRecordDistrictGroupModel groupModel = tabList.get(tabPosition);
        GSTripShootCodeMgr.waterFallTabClickCode(groupModel.getType(), tabPosition, groupModel.getName());
    }

    @Override
    public void showGuideCompleted() {
        if (mHomeGuideView != null) {
            GSTripShootSPUtils.getInstance().putBoolean("gs_ts_home_guide", true);
            mHomeGuideView.setVisibility(View.GONE);
            showTipView(messageCount);
        }
    }

    @Override
    public void onBecameForeground() {
        GSLogUtil.d("carrey==>", "onBecameForeground");
        // Elapsed time is measured here and in onBecameBackground. After more than a day away, the
        // next location result counts as a first entry and a home animation is requested.
        long nowTime = SystemClock.elapsedRealtime();
        long runTime = GSTripShootSPUtils.getInstance().getLong("gs_ts_home_background_run_time", 0);
        if (GSTripShootDateTimeUtil.isOverOneDay(runTime, nowTime)) {
            isFirstEnter = true;
            TraceUtil.logDevTrace("gs_ts_home_background_24_hours_tech_trace");
            presenter.getHomeAnimation(currentTopTab);
        }
    }

    @Override
    public void onBecameBackground() {
        GSLogUtil.d("carrey==>", "onBecameBackground");
        // Clears popType so the new-user check in getPublishIntro does not use a popup from before
        // the background period.
        popType = "";
        GSTripShootSPUtils.getInstance().putLong("gs_ts_home_background_run_time", SystemClock.elapsedRealtime());
    }

    private void oTraceTab(TabLayout tabLayout, List<GSTravelRecordDistrictGroupModel> tabs) {
        // Logs each tab whose custom view is at least partly on screen, with its selected state;
        // exceptions are swallowed.
        if (tabLayout == null) {
            return;
        }

        try {

            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                if (tabLayout.getTabAt(i) == null || tabLayout.getTabAt(i).getCustomView() == null) {
                    continue;
                }

                if (tabLayout.getTabAt(i).getCustomView().getLocalVisibleRect(singleReac()) && i < tabs.size()) {
                    GSTripShootCodeMgr.tripShootWaterFallTabCode(tabs.get(i).getName(), tabs.get(i).getType(), i, tabLayout.getTabAt(i).isSelected());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private Rect mRect;

    public Rect singleReac() {
        // Created on first use and reused for each visibility check.
        if (mRect == null) {
            mRect = new Rect();
        }
        return mRect;
    }

    private void removePublishRunnable() {
        if (lockTimeRunnable != null) {
            handler.removeCallbacks(lockTimeRunnable);
        }

        if (timeOutRunnable != null) {
            handler.removeCallbacks(timeOutRunnable);
        }
    }

    private void getClock(final String type) {
        // Clock request with the stored district as poi id, action type 0 and poi type 4.
        List<GSTsPoiListRequest> list = new ArrayList<>();
        GSTsPoiListRequest request = new GSTsPoiListRequest();
        request.setPoiId(GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0));
        request.setActionType(0);
        request.setPoiType(4);
        list.add(request);
        GSApiManager.getClock(list, new GSCallback<GsTripShootHomeClockResponse>() {

            @Override
            public void onSuccess(@org.jetbrains.annotations.Nullable GsTripShootHomeClockResponse response) {
                // The CRN page is notified on every successful reply, even one without a landing
                // page.
                CtripEventCenter.getInstance().sendMessage("CTDestTripShootHomeCheck" + mbirthday, new org.json.JSONObject());
                if (response == null || response.getMarkindPoiLandingPage() == null) {
                    return;
                }
                setClock(response.getMarkindPoiLandingPage(), type);
            }

            @Override
            public void onFailure(@org.jetbrains.annotations.Nullable Integer code, @org.jetbrains.annotations.Nullable String message) {

            }
        });
    }

    private void setClock(GsTripShootLockLandingInfo info, String type) {
        // Replaces any clock dialog shown before; each close path removes it from mMainRl.
        if (info == null) {
            return;
        }
        GSTripShootCodeMgr.oHomeClockSuccess(userInfo != null ? userInfo.getClientAuth() : "", type);
        if (mClockView != null) {
            mMainRl.removeView(mClockView);
        }
        mClockView = new GSTripShootHomeClockDialog(getActivity());
        mMainRl.addView(mClockView);
        mClockView.setData(info, userInfo != null ? userInfo.getClientAuth() : "", type);
        mClockView.setOnCloseClickListener(new GSTripShootHomeClockDialog.IOnCloseClickListener() {
            @Override
            public void onCloseClicked(boolean isShare) {
                if (isShare) {
                    GSTripShootCodeMgr.cHomeClockSuccessClose(userInfo != null ? userInfo.getClientAuth() : "", type);

                } else {
                    GSTripShootCodeMgr.cHomeClockGuideClose(userInfo != null ? userInfo.getClientAuth() : "", type);

                }
                mMainRl.removeView(mClockView);
            }

            @Override
            public void onClockClicked() {
                mMainRl.removeView(mClockView);
            }

            @Override
            public void onWhiteCloseClick() {
                mMainRl.removeView(mClockView);
            }
        });
    }

    private void showPopUpView(final GSTripShootHomePagePopupResponse model) {
        // Skipped while hidden, or without a model or image.
        if (isHiddenHomePage || model == null || model.getImage() == null) {
            return;
        }
        GSTripShootCodeMgr.oTechGetPopupSuccess(model.getPopupId(), model.getActivityId(), model.getActivityType());
        popType = model.getActivityType();
        String currentPopupId = model.getPopupId();
        String record = GSTripShootSPUtils.getInstance().getString(GS_TRIP_SHOOT_HOME_PAGE_POPUP_ID, "");
        List<String> recordList = GSTripShootStringUtil.separationStr2List(record, ",");
        // Popups of type animation may repeat; others show once per id, and the id is recorded
        // before display.
        if (!"animation".equalsIgnoreCase(popType)) {
            if (recordList.contains(currentPopupId)) {
                return;
            }
            savePopupId(record, currentPopupId);
        }

        GSTripShootCodeMgr.tripShootPopUpCode(model.getActivityId(), model.getActivityType());
        GSTripShootCommonDialogFragment.newInstance()
                .setLayoutId(1090715840)
                .setConvertListener(new GSTripShootCommonDialogConvertListener() {
                    @Override
                    public void convertView(GSTripShootBaseDialogViewHolder gsTripShootBaseDialogViewHolder, final GSTripShootBaseDialogFragment gsTripShootBaseDialogFragment) {
                        ImageView imageView = (ImageView) gsTripShootBaseDialogViewHolder.getView(1091044235);
                        ImageLoaderHelper.displayImage(imageView, model.getImage().getDynamicUrl());
                        // Height and width come from the model, cast to int.
                        setViewSize(imageView, (int) model.getImage().getHeight(), (int) model.getImage().getWidth());
                        gsTripShootBaseDialogViewHolder.setOnClickListener(1091044235, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GSTripShootCodeMgr.tripShootPopUpClickCode(model.getActivityId(), model.getActivityType());
                                if (model.getUrl() != null) {
                                    GSTravelRecordBusHelper.go2UrlPage(model.getUrl().getAppUrl());
                                }
                                gsTripShootBaseDialogFragment.dismissAllowingStateLoss();
                            }
                        });
                        gsTripShootBaseDialogViewHolder.setOnClickListener(1091044236, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GSTripShootCodeMgr.tripShootPopUpCloseCode(model.getActivityId(), model.getActivityType());
                                gsTripShootBaseDialogFragment.dismissAllowingStateLoss();
                            }
                        });

                    }


                })
                //dimAmount设置昏暗度为0.0f，表示黑色背景完全透明，设置为1.0f，表示全黑
                .setDimAmount(0.6f)
                //控制dialog 是否底部显示
                .setShowBottom(false)
                .setOutCancel(true)
                .show(getChildFragmentManager());
    }

    @Override
    public void showHomePagePop(@Nullable GSTripShootHomePagePopupResponse model) {
        // While the snow animation runs, the popup is handed to it, and the animation's completion
        // callback shows it.
        if (mSnowView != null && mSnowView.isShowIng()) {
            mSnowView.setHomePopEntity(model);
        } else {
            showPopUpView(model);
        }
    }


    @Override
    public void showHomeAnimation(@Nullable GsTsHomeAnimationResponse entity) {
        // Without a usable animation, the popup is requested directly.
        if (entity == null || entity.getDurationSec() <= 0 || entity.getImages() == null ||
                entity.getImages().size() <= 0) {
            getTripShootHomePagePopup();
            return;
        }
        // The presenter gets activity type animation; the snow view is inflated on first use.
        presenter.setMActivityType("animation");
        if (mSnowView == null && rootView != null) {
            ViewStub viewStub = (ViewStub) rootView.findViewById(1091044159);
            if (viewStub != null) {
                mSnowView = (SnowView) viewStub.inflate();
                mSnowView.setSnowViewCallBack(new SnowView.SnowViewCallBack() {
                    @Override
                    public void showSnowAnimationComplete(@Nullable GSTripShootHomePagePopupResponse response) {
                        showPopUpView(response);
                    }
                });
            }
        }
        if (mSnowView != null) {
            mSnowView.setData(entity);
        }
        // The popup is requested after the animation data is set; showHomePagePop then decides
        // whether to hand it to the animation.
        getTripShootHomePagePopup();
    }

    public static void adapterApiV24ForShowAsDropDown(final PopupWindow popupWindow, final View anchorView,
                                                      final int xOffset, final int yOffset, final int gravity,
                                                      final boolean ignoreStatusBar) {
        // Null popup or anchor: nothing is shown.
        if (popupWindow == null || anchorView == null) {
            return;
        }
        // android N直接使用showAsDropDown在PopupWindow会出现很大的问题，需要自行进行计算并适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchorView.getGlobalVisibleRect(visibleFrame);
            // On API 24 and up the popup height is set to the space below the anchor plus
            // |yOffset|. For example, a 2000 px screen, an anchor bottom at 600 and offset 0 give
            // 1400.
            int height = anchorView.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom + Math.abs(yOffset);
            popupWindow.setHeight(height);
        }
        popupWindow.showAsDropDown(anchorView, xOffset, yOffset, gravity);
    }
}
