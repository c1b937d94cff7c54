/*
 * Drives the destination home page: it restores a cached page model and cities, picks residence or
 * travelling mode by comparing the located and residence cities, sends the matching request, and
 * renders the replies through the view. Construction restores this state before the view is
 * attached. mainLogicEntry then either locates first, or renders the cached page and then locates
 * when the network is up. Each of the four reply setters replaces or updates the model, stores it
 * in CacheStore at once, posts a task to the handler and then notifies the listener. City and
 * loading state follow the same immediate-cache, posted-task path, and the click handlers mostly
 * log trace codes, a few opening a destination or the city search.
 */
package ctrip.android.destination.view.gshome.mvp;

import android.os.Handler;
import android.content.DialogInterface;
import android.view.View;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.gshome.CommunityWriteModel;
import ctrip.android.destination.view.gshome.GSNewPoiEntryModel;
import ctrip.android.destination.view.gshome.GSPoiItem;
import ctrip.android.destination.view.gshome.GSResidenceCommunityPraiseModel;
import ctrip.android.destination.view.gshome.GSResidenceCommunityReplyModel;
import ctrip.android.destination.view.gshome.GSTravelHeadModel;
import ctrip.android.destination.view.gshome.TravelGroup;
import ctrip.android.destination.view.gshome.mvp.submodels.GSComeBackModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSDailyBestModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSGridPanelModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSHomeSlideModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLittleAdModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLocalStoryModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLogoTextSubTextModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSNewPoiModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSPlayThemeModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSResidenceHeadModel;
import ctrip.android.destination.view.gshome.mvp.subviews.GSGridPanelView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSHomeMenu;
import ctrip.android.destination.view.gshome.mvp.subviews.GSPocketView;
import ctrip.android.view.urihandle.IntentHandlerUtil;

import com.alibaba.fastjson.JSON;

import ctrip.android.destination.business.districtEx.DistrictMainResidenceResponse;
import ctrip.android.destination.business.districtEx.DistrictMainResidenceWithGpsResponse;
import ctrip.android.destination.business.districtEx.DistrictMainTravelingResponse;
import ctrip.android.destination.business.districtEx.DistrictMainTravelingWithGpsResponse;
import ctrip.android.destination.business.districtEx.model.BaseDistrictInfoModel;
import ctrip.android.destination.sender.destination.cache.CacheStore;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.gshome.mvp.definition.GSMode;
import ctrip.android.destination.view.gshome.mvp.util.GSModelUtil;
import ctrip.android.destination.view.gshome.mvp.util.GSNetWorkUtil;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 旅行首页概览:从定位开始,经过逻辑分层控制流向后台请求,数据返回后控制流向view显示,基本到此结束
 * <p/>
 * 变量:维护view引用和model引用
 * <p/>
 * 依赖:仅仅依赖于view,model和listener
 * <p/>
 * 方法:
 * 1.构造函数:从接口方式构造,必带view作为参数,将view引用赋予本实例
 * <p/>
 * 2.系列Render函数:检查数据的有效性,并调用view层方法来完成渲染页面的工作
 * <p/>
 * 3.系列Send函数:使用sender类封装各种请求,并调用model层方法来保存数据
 * <p/>
 * 4.主体方法:用以描述整个流程的骨架结构
 * <p/>
 * 5.公共方法:被view层调用的实现工作,有时候外接各手动接口
 * <p/>
 * 注意:所有的回调控制model,而回调完成后对view的渲染控制方法应该由presenter在外部调用,避免委托而产生的混乱
 */
public class GSHomePresenter {
    //////★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★↓↓↓↓model
    GSHomeModel model;
    //////★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★↑↑↑↑model

    //////★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★↓↓↓↓view
    IGSHomeView view;
    //////★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★↑↑↑↑view

    //////★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★↓↓↓↓listener(对Model变化进行监听)
    private GSHomeModelListener listener;
    //////★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★↑↑↑↑listener

    /**
     * 城市相关
     */
    private CityModel locatedCity;
    /**
     * The home city; getMode compares its districtID with the located city's districtID to pick
     * the mode. While it is null, mainLogicEntry takes the locate-first path.
     */
    private CityModel residenceCity;

    /**
     * 是否需要重新发送与控制发送网络请求
     */
    private boolean isChangingCity = false;
    /**
     * doFirstLocate sets this true when it is handed a cached city; the rest of this class only
     * reads it through the getter.
     */
    private boolean isLocateSuccessful = false;
    /**
     * Set by resumeCachedModel when the stored JSON fails to parse or carries a missing or
     * different app version. mainLogicEntry then skips the cached page and locates behind a
     * loading indicator.
     */
    boolean MODEL_RESUME_ERROR = false;  //model恢复异常
    private boolean FAKE_CACHE_PAGE = false;  //是否需要展示缓存

    /**
     * 临时变量,用以判定定位城市是否同当前常驻城市相同
     */
    CityModel tempCity = new CityModel();

    /**
     * Used as both group and key in CacheStore and as the preference key for the model JSON. It
     * has the same value showCachePage checks through PreferencesHelper.CACHE_KEY, so both refer
     * to one stored model.
     */
    String MODEL_CACHE = PreferencesHelper.CACHE_KEY;

    //preference
    PreferencesHelper preference = PreferencesHelper.getInstance(CtripBaseApplication.getInstance());

    /**
     * 以下变量跟缓存相关
     */
    boolean isLogin = (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin);
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so
     * construction needs a thread with a Looper. The preference writes in setLoading and
     * resetModel are posted here, so they always land after the in-memory CacheStore write.
     */
    private Handler handler = new Handler();

    /**
     * 是否正在加载中,当切换城市时需要把它设定为true,一旦当有收到响应时就应该设置为false
     */
    private boolean isLoading = false;

    /**
     * 方便回退的变量
     */
    private CityModel backupCity = new CityModel();

    /**
     * 城市改变后，需要隐藏除头部以外所有模块
     */
    private boolean isCityChanged = true;

    /**
     * 纬度和经度（手机的当前坐标）,默认值"0"
     */
    private String lat = "0";
    /**
     * Both strings stay "0" until readCachedLocation or a setter fills them; doNormalLocate reads
     * the pair "0","0" as having no coordinates and locates first.
     */
    private String lng = "0";

    /**
     * 构造函数,View层将自身作为参数传入
     * <p/>
     * 构造时恢复缓存的model和城市信息,并读取缓存的经纬度
     *
     * @param v view
     */
    public GSHomePresenter(IGSHomeView v) {

        // Runs before the view field is set, so none of the restore steps may call the view
        // directly; the model, loading flag and cities are in place before any render method can
        // be called.
        doResumeWork(); //恢复城市等信息

        //赋予view
        this.view = v;

        //赋予经纬度信息为缓存的已定位地址的信息
        readCachedLocation();

    }

    //////★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★超级简单的Get/Set方法
    //////★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★

    public boolean isLogin() {
        return isLogin;
    }

    public boolean isLocateSuccessful() {
        return isLocateSuccessful;
    }

    public void setLocateSuccessful(boolean locateSuccessful) {
        isLocateSuccessful = locateSuccessful;
    }

    public CityModel getTempCity() {
        return tempCity;
    }

    public boolean isLoading() {
        // Reads the flag back from CacheStore, falling back to preferences, each time, so a value
        // written by setLoading in another presenter instance is seen here.
        Object cachedLoading = CacheStore.get("LOAD_STATUS", "LOAD_STATUS");
        // A Boolean held in CacheStore wins; otherwise the preference is read with the current
        // field value as the default.
        isLoading = cachedLoading instanceof Boolean ? (Boolean) cachedLoading : preference.getBoolean("LOAD_STATUS", isLoading);
        return isLoading;
    }

    public boolean isFAKE_CACHE_PAGE() {
        return FAKE_CACHE_PAGE;
    }

    public void setFAKE_CACHE_PAGE(boolean FAKE_CACHE_PAGE) {
        this.FAKE_CACHE_PAGE = FAKE_CACHE_PAGE;
    }

    /**
     * isLogin is read once from the login status when the presenter is built; after that it
     * changes only through this setter, never by checking the status again.
     */
    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    /**
     * CacheStore is written at once and the preference only later on the handler, so isLoading
     * sees the new value immediately through CacheStore. loading must not be null, because it is
     * unboxed into the boolean field.
     */
    public void setLoading(final Boolean loading) {
        CacheStore.put("LOAD_STATUS", "LOAD_STATUS", loading);
        handler.post(new Runnable() {
            @Override
            public void run() {
                preference.putBoolean("LOAD_STATUS", loading);
            }
        });
        isLoading = loading;
    }

    public boolean isCityChanged() {
        return isCityChanged;
    }

    public void setCityChanged(boolean cityChanged) {
        isCityChanged = cityChanged;
    }

    public CityModel getBackupCity() {
        return backupCity;
    }

    public void setBackupCity(CityModel backupCity) {
        this.backupCity = backupCity;
    }

    public boolean isChangingCity() {
        return isChangingCity;
    }

    public void setChangingCity(boolean changingCity) {
        isChangingCity = changingCity;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public CityModel getResidenceCity() {
        return residenceCity;
    }

    public void setResidenceCity(final CityModel residenceCity) {
        // CacheStore and the field take the city at once; the posted task gets the same reference
        // and runs on the handler's thread after this method returns.
        CacheStore.put("RESIDENCE_CITY", "RESIDENCE_CITY", residenceCity);
        handler.post(new GSHomePresenterClosure2(this, residenceCity));
        this.residenceCity = residenceCity;
    }

    public CityModel getLocatedCity() {
        return locatedCity;
    }

    public void setLocatedCity(final CityModel locatedCity) {
        // Same order as setResidenceCity: memory cache and field now, the posted task later.
        CacheStore.put("LOCATED_CITY", "LOCATED_CITY", locatedCity);
        handler.post(new GSHomePresenterClosure3(this, locatedCity));
        this.locatedCity = locatedCity;
    }

    public void setModelListener(GSHomeModelListener listener) {
        this.listener = listener;
    }

    //////★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★
    //////历史城市相关方法
    //////★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★

    /**
     * 将一个城市加入到历史记录中,特殊情况当历史城市列表满了时需要把头部滚出,其余前移并且末尾追加
     *
     * @param city 需要添加的城市
     */
    public void addOneHistoryCity(CityModel city) {
        // The list is reloaded from preferences on every call, so the dedupe and roll-over below
        // work on the stored list, not on earlier in-memory state.
        historyCities = preference.getList("GS_HISTORY_CITY_LIST", CityModel.class);

        if (historyCities == null) {
            historyCities = new ArrayList<>();
        }

        //历史记录中重复的不记录
        for (CityModel c : historyCities) {
            // Duplicates are matched by districtID only; a repeat returns before the trace call,
            // so it is neither logged nor moved to the end.
            if (c.districtID == city.districtID) {
                return;
            }
        }


        //搜索的是哪个城市(统计数据)
        Map<String, Object> data = new HashMap<>();
        data.put("c_nowcity", city.cityName);
        TraceUtil.trace("c_nowcity", data);

        //逻辑普遍情况与特殊情况
        if (historyCities.size() >= 4) {
            for (int i = 0; i < 3; i++) {
                historyCities.set(i, historyCities.get(i + 1));
            }
            historyCities.remove(3);
            historyCities.add(city);
        } else {
            historyCities.add(city);
        }

        handler.post(new GSHomePresenterClosure4(this));

    }

    //历史城市列表
    List<CityModel> historyCities;

    /**
     * 从preference读取历史城市列表
     *
     * @return 当前历史城市列表
     */
    public ArrayList<CityModel> getHistoryCities() {
        // Builds a new list from the stored one on each call, separate from the historyCities
        // field; showHistoryCities renders this copy.
        ArrayList<CityModel> historyCities = new ArrayList<>();
        for (CityModel city : preference.getList("GS_HISTORY_CITY_LIST", CityModel.class)) {
            historyCities.add(city);
        }
        return historyCities;
    }

    //////★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★
    //////数据回调方法
    //////★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★

    /**
     * 成功回调,拿到数据后更新model和缓存数据,并不需要update页面,因为有单独的为其服务的方法,而不是进行一次普遍更新
     *
     * @param districtMainTravelingWithGpsResponse 旅游模式下的模式：GS回调数据
     */
    public void setDistrictMainTravelingWithGpsResponse(DistrictMainTravelingWithGpsResponse districtMainTravelingWithGpsResponse) {

        // Unlike the two non-GPS setters, this one does not call resetModel; it updates the
        // existing model in place.
        if (model == null) {
            model = new GSHomeModel();
        }
        model.setDistrictMainTravelingWithGpsResponse(districtMainTravelingWithGpsResponse);

        //缓存一份model到缓存中，此时model已经是最新的值。
        CacheStore.put(MODEL_CACHE, MODEL_CACHE, model);
        //SharedPreferences中存储一份json字符串
        handler.post(new GSHomePresenterClosure5(this));

        // The listener runs last, once the model and memory cache hold the reply. These setters
        // render nothing themselves, so the page changes only through what the listener does.
        if (listener != null) {
            listener.onDistrictMainTravelingWithGpsResponseFinished();
        }
    }

    /**
     * 成功回调,拿到数据后更新model和缓存数据,并不需要update页面,因为有单独的为其服务的方法,而不是进行一次普遍更新
     *
     * @param districtMainResidenceWithGpsResponse 包含了GS回调数据
     */
    public void setDistrictMainResidenceWithGpsResponse(DistrictMainResidenceWithGpsResponse districtMainResidenceWithGpsResponse) {

        // Updated in place like the travelling GPS reply; resetModel is not called.
        if (model == null) {
            model = new GSHomeModel();
        }
        model.setDistrictMainResidenceWithGpsResponse(districtMainResidenceWithGpsResponse);

        //缓存一份model到缓存中，此时model已经是最新的值。
        CacheStore.put(MODEL_CACHE, MODEL_CACHE, model);
        //SharedPreferences中存储一份json字符串
        handler.post(new GSHomePresenterClosure6(this));

        if (listener != null) {
            listener.onDistrictMainResidenceWithGpsResponseFinished();
        }
    }

    public void setDistrictMainResidenceResponse(DistrictMainResidenceResponse response) {

        // Starts from an empty model so fields from the previous city or mode do not survive into
        // this reply. resetModel also caches that empty model before the reply fills it.
        resetModel();

        if (model == null) {
            model = new GSHomeModel();
        }
        model.setDistrictMainResidenceResponse(response);

        CacheStore.put(MODEL_CACHE, MODEL_CACHE, model);
        //SharedPreferences中存储一份json字符串
        handler.post(new GSHomePresenterClosure7(this));

        if (listener != null) {
            listener.onDistrictMainResidenceResponseFinished();
        }
    }

    public void setDistrictMainTravelingResponse(DistrictMainTravelingResponse response) {

        // Reset first for the same reason as the residence reply, so no stale residence-mode
        // fields remain in a travelling page.
        resetModel();

        if (model == null) {
            model = new GSHomeModel();
        }
        model.setDistrictMainTravelingResponse(response);
        CacheStore.put(MODEL_CACHE, MODEL_CACHE, model);
        //SharedPreferences中存储一份json字符串
        handler.post(new GSHomePresenterClosure8(this));
        if (listener != null) {
            listener.onDistrictMainTravelingResponseFinished();
        }
    }

    //////★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★
    //////★★★★★★★★★★★★★★★★★★★★所有的渲染类型方法★★★★★★★★★★★★★★★
    //////★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★

    public void showPlayTheme() {

        // resumeCachedModel gives the model a value during construction, so the render methods
        // read it without a null check. The play-theme section renders only when the model's flag
        // is set.
        if (model.isIfShowPlayTheme()) {
            view.renderPlayTheme(model.getPlayThemeData(), model.getPlayThemeCount());
        }
    }

    // POI的数据直接可以用，侧边栏的POI数据不会为null，至少有了几个兜底款的poi数据
    public void showPOI() {
        view.renderPoiTab(model.getPoiData());
    }

    //经典行程
    public void showClassicJourney() {
        view.renderClassicJourney(model.getClassicJourneyData(), model.getClassicJourneyCount());
    }

    //每日一良心

    public void showDailyBest() {

        view.renderDailyBestStory(model.getDailyBestData());
    }

    //展示用户logo,和v4侧边栏的数据不能混用---还不能显示等级
    public void showUserLogo() {
        view.renderUserLogo(model.getUserLogo());
    }

    //好友在周边城市


    public void showFriendCommunityResidence() {

        view.renderFriendCommunityResidence();
    }

    //常驻模式头部数据
    public void showHeadResidence() {
        view.renderHeadResidence(model.getHeadModel());

    }

    //旅行模式头部数据
    public void showHeadTravel() {
        // getCityFromServer must be non-null here; the displayed name comes from the server's
        // reply, not from the located city.
        view.renderHeadTravel(model.getHeaderImageTravel(), model.getCityFromServer().cityName, model.getWeather(), model.getWeatherType(), model.isHasSightImages());

    }

    //相关目的地展示
    public void showRelativeDestinations() {
        view.renderRelatedDestinations(model.getRelatedDestinations());
    }

    //本地故事
    public void showLocalStory() {
        view.renderLocalStory(model.getLocalStoryData(), model.getLocalStoryCount());
    }

    //本地攻略
    public void showStrategy() {
        view.renderStrategy(model.getStrategyModel(), model.getStrategyCount(), model.isRelated(), model.isCompassExists());
    }

    /**
     * 常驻模式周边热门
     */
    public void showAroundHotResidence() {

        // The located city is passed along with the data; showAround and showTravelCommunity do
        // the same, so each needs located city state to be current.
        view.renderAroundHot(model.getAroundHotResidenceData(), getLocatedCity());
    }

    @Deprecated
    public void showAroundHotTravel() {
        view.renderAroundHot(model.getAroundHotTravelData(), getLocatedCity());

    }


    public void showComeBack() {

        long currentTimeStamp = System.currentTimeMillis();
        long storedTimeStamp = preference.getLong("COME_BACK_TIME", 0L);
        // Counts whole days, truncated: a gap of 31.5 days gives 31 and shows the view, while
        // exactly 30 days gives 30 and does not. COME_BACK_TIME is only read in this class; with
        // nothing stored the default 0 makes the gap the whole epoch span, so the view shows.
        long dayDiff = ((currentTimeStamp - storedTimeStamp) / (1000 * 60 * 60 * 24));
        if (dayDiff > 30) {
            view.renderComeBackView(model.getComeBackData());
        }
    }

    public void showRecommendDestinations() {

        view.renderRecommendDestinations(model.getRecommendDestinationsData(), model.isRDList());
    }

    /**
     * 展示国内
     */
    public void showDomestic() {
        view.renderDomestic(model.getDomesticData(), model.getDomesticCitiesCount());
    }

    /**
     * 展示周边
     */
    public void showAround() {
        view.renderAround(model.getAroundData(), model.getAroundCount(), getLocatedCity());
    }

    /**
     * 展示海外
     */
    public void showOverseas() {
        view.renderOverseas(model.getOverSeaData(), model.getOverSeasCitiesCount());
    }

    /**
     * 更新菜单
     */
    public void showMenu() {
        view.renderMenu();
    }

    public void showBottomAdvertisementResidence() {
        view.renderBottomAdvertisement(model.getBottomAdResidenceData());
    }

    public void showTravelCommunity() {

        view.renderTravelCommunity(model.getTravelCommunityData(), getLocatedCity());
    }


    //旅游模式的广告
    public void showBottomAdvertisementTravel() {
        view.renderBottomAdvertisement(model.getBottomAdTravelData());

    }

    //旅行超级落地页
    public void showTravelReservation() {

        view.renderTravelReservation(model.getTravelReservationData(), model.isHasPickedHotels(), model.getCityFromServer(), getResidenceCity());
    }

    public void showFullAdvertisement() {
        // Needs a located city; only its districtID reaches the view.
        view.renderAdvertisement(getLocatedCity().districtID);
    }

    //跳转到城市搜索页面
    public void goToSearchPage(int hint, boolean fromRecommend) {

        view.jumpToSearchPage(hint, fromRecommend);
    }

    public void hideModulesAfterCityChange() {
        view.hideModulesAfterCityChange();
    }

    //显示历史查询条目
    public void showHistoryCities() {
        view.renderHistoryCities(getHistoryCities());
    }

    //小广告展现
    public void showLittleAdvertise() {
        view.renderLittleAdvertise(model.getLittleAdUrl());
    }

    public void showTempAds() {
        view.renderTempAds(model.getTempAds());
    }

    public void hideTempAd() {
        view.hideTempAd();
    }

    public void showCityName() {
        // Needs a located city, like showFullAdvertisement.
        view.renderCityName(getLocatedCity().cityName);
    }

    //////★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★
    //////★★★★★★★★★★★★★★★★★★★★主体方法★★★★★★★★★★★★★★★★★★★★★★★★
    //////★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★


    /**
     * 缓存加载,这步执行会产生页面的视图效果
     */
    public void showCachePage() {
        //有缓存
        if (!StringUtil.emptyOrNull(preference.getString(PreferencesHelper.CACHE_KEY))) {

            //如果model中没有数据，跑菊花，缓存没数据前跑菊花，当网络正常返回时关闭菊花。其余时间不操作菊花，隐藏和显示问题交给客户端控制
            switch (getMode()) {

                // Whether a cache exists is judged by the preference JSON alone; a model held only
                // in CacheStore does not count. With no JSON, nothing is rendered here, not even
                // the menu.
                case Travelling://旅游模式
                    // Cached sections render even when the model lacks travel data; in that case
                    // the loading indicator is shown and the mode's request is sent before the
                    // sections are drawn.
                    if (!GSModelUtil.hasTravelData(model)) {
                        toggleLoadingView(true);
                        sendMainRequestsWithMode();
                    }

                    //旅游模式数据
                    showHeadTravel();
                    showPOI();
                    showPlayTheme();
                    showClassicJourney();
                    showLocalStory();
                    showStrategy();

                    showUserLogo();
                    showCityName();

                    //小广告展示
                    showPOI();
                    showLittleAdvertise();

                    //底部广告
                    showBottomAdvertisementTravel();
                    showTravelCommunity();

                    showTravelReservation();

                    break;

                case Residence://常驻模式

                    // Same rule as the travelling branch, tested with the residence data check.
                    if (!GSModelUtil.hasResidenceData(model)) {
                        toggleLoadingView(true);
                        sendMainRequestsWithMode();
                    }

                    //常驻模式数据
                    showHeadResidence();

                    showDailyBest();

                    showFriendCommunityResidence();

                    showUserLogo();
                    showCityName();

                    //小广告展示
                    showLittleAdvertise();

                    showComeBack();

                    showHistoryCities();

                    //按顺序显示
                    showRecommendDestinations();
                    showDomestic();
                    showOverseas();
                    showAround();

                    showBottomAdvertisementResidence();
                    break;

                default:
                    break;
            }
            // Runs after every branch, default included, so the menu refreshes whenever cached
            // JSON exists.
            showMenu();
        }
    }

    /**
     * 显示或关闭菊花,可以被model层回调的代理方法中调用,请注意只是针对菊花打开关闭,而非遮罩
     */
    public void toggleLoadingView(boolean isLoading) {
        view.renderLoading(isLoading);
    }

    /**
     * 当用户登录后将residenceCity带到server,告知服务器
     */
    public void sendResidenceCityToServer() {
        // Needs residenceCity to be non-null. No callback is passed, so the outcome of the request
        // is not handled here.
        if (isLogin) {
            BaseDistrictInfoModel baseDistrictInfoModel = new BaseDistrictInfoModel();
            baseDistrictInfoModel.districtId = getResidenceCity().districtID;
            DestinationSender.getInstance().sendDistrictHomeDistrictSet(null, baseDistrictInfoModel);
        }
    }

    /**
     * 从服务器同步常驻城市，只有isLogin才能请求服务器
     */

    public void synchronizeResidenceCity() {
        if (isLogin) {
            DestinationSender.getInstance().getDistrictHomeDistrictSearch(new GSHomePresenterClosure9(this));
        }
    }

    /**
     * 尝试恢复之前缓存的Model,Presenter再构造时调用
     */
    public void resumeCachedModel() {
        // Assigned first so that the model is non-null even when a parse or version failure
        // returns early below.
        model = new GSHomeModel();

        String extraString = preference.getString(MODEL_CACHE);
        // Lookup order: the in-memory CacheStore copy, then the preference JSON, then an empty
        // model.
        if (CacheStore.get(MODEL_CACHE, MODEL_CACHE) != null) {
            model = (GSHomeModel) CacheStore.get(MODEL_CACHE, MODEL_CACHE);
        } else if (!StringUtil.emptyOrNull(extraString)) {
            GSHomeModel savedModel = null;
            try {
                // A parse exception raises MODEL_RESUME_ERROR and keeps the empty model from the
                // first line.
                savedModel = JSON.parseObject(extraString,
                        GSHomeModel.class);
            } catch (Exception e1) {
                e1.printStackTrace();
                MODEL_RESUME_ERROR = true;
                return;
            }

            // A saved model is accepted only when its version is non-empty, not "NOT_SET", and
            // equal to the running app's version. Otherwise the flag is raised and the empty model
            // kept, so a model saved by a different app build is not rendered.
            if (savedModel.getVERSION().equals("") || savedModel.getVERSION().equals("NOT_SET") || !savedModel.getVERSION().equals(GSDeviceHelper.getVersion(CtripBaseApplication.getInstance()))) {
                MODEL_RESUME_ERROR = true;
                return;
            }

            // Only the fields copied below carry over; any model field not listed here starts at
            // its default in the restored model.
            model.setAroundHotResidenceData(savedModel.getAroundHotResidenceData());
            model.setCityFromServer(savedModel.getCityFromServer());
            model.setDailyBestData(savedModel.getDailyBestData());

            model.setComeBackData(savedModel.getComeBackData());

            model.setOverSeaData(savedModel.getOverSeaData());
            model.setOverSeasCitiesCount(savedModel.getOverSeasCitiesCount());

            model.setDomesticData(savedModel.getDomesticData());
            model.setDomesticCitiesCount(savedModel.getDomesticCitiesCount());

            model.setAroundData(savedModel.getAroundData());
            model.setAroundCount(savedModel.getAroundCount());

            model.setTempAds(savedModel.getTempAds());

            model.setBottomAdResidenceData(savedModel.getBottomAdResidenceData());

            model.setRecommendDestinationsData(savedModel.getRecommendDestinationsData());

            model.setHeadModel(savedModel.getHeadModel());
            model.setHeaderImageTravel(savedModel.getHeaderImageTravel());
            model.setHasSightImages(savedModel.isHasSightImages());

            model.setPoiData(savedModel.getPoiData());

            model.setRelatedDestinations(savedModel.getRelatedDestinations());

            model.setWeather(savedModel.getWeather());
            model.setWeatherType(savedModel.getWeatherType());
            model.setDistrictId(savedModel.getDistrictId());
            model.setBottomAdTravelData(savedModel.getBottomAdTravelData());
            model.setTravelReservationData(savedModel.getTravelReservationData());
            model.setTravelCommunityData(savedModel.getTravelCommunityData());
            model.setAroundHotTravelData(savedModel.getAroundHotTravelData());
            model.setHasPickedHotels(savedModel.isHasPickedHotels());
            model.setIsRDList(savedModel.isRDList());
            model.setClassicJourneyData(savedModel.getClassicJourneyData());
            model.setClassicJourneyCount(savedModel.getClassicJourneyCount());
            model.setLocalStoryData(savedModel.getLocalStoryData());
            model.setLocalStoryCount(savedModel.getLocalStoryCount());
            model.setStrategyModel(savedModel.getStrategyModel());
            model.setStrategyCount(savedModel.getStrategyCount());
            model.setLittleAdUrl(savedModel.getLittleAdUrl());
            model.setUserLogo(savedModel.getUserLogo());
            model.setIsRelated(savedModel.isRelated());
            model.setPlayThemeCount(savedModel.getPlayThemeCount());
            model.setPlayThemeData(savedModel.getPlayThemeData());
            model.setIfShowPlayTheme(savedModel.isIfShowPlayTheme());
            model.setIsCompassExists(savedModel.isCompassExists());
        } else {
            //无缓存兜底逻辑
            model = new GSHomeModel();
        }
    }

    /**
     * reset Model
     */
    public void resetModel(){
        model = new GSHomeModel();
        CacheStore.put(MODEL_CACHE, MODEL_CACHE, model);
        //SharedPreferences中存储一份json字符串
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The task serializes whatever the model holds when it runs, not necessarily the
                // empty model created above. If a reply replaces the model first, that reply's
                // data is what gets written.
                preference.putString(MODEL_CACHE, model.toJsonString());
            }
        });
    }

    public void sendResidenceRequest() {

        DestinationSender.getInstance().DistrictMainResidence(
                new ResponseCallback<DistrictMainResidenceResponse>() {
                    @Override
                    public void onSuccess(DistrictMainResidenceResponse response) {

                        // On a city change, the first success clears the changing flag, marks the
                        // city as changed and hides every module but the header.
                        // setDistrictMainResidenceResponse then resets and refills the model.
                        if (isChangingCity()) {
                            setChangingCity(false);
                            setCityChanged(true);
                            hideModulesAfterCityChange();
                        }
                        setDistrictMainResidenceResponse(response);
                    }

                    @Override
                    public void onFail(int errorCode, ResponseModel responseModel) {

                        // A failure during a city change shows the error and rolls the located
                        // city back to backupCity, so getMode and later requests use the previous
                        // city again.
                        if (isChangingCity()) {
                            toggleLoadingView(false);
                            view.renderExceptionView(responseModel);
                            setLocatedCity(getBackupCity());
                            setChangingCity(false);
                            setCityChanged(false);
                        }

                        // Rolls back and shows the error only while isCityChanged is false; once a
                        // change has succeeded and set it true, a later failure leaves the new
                        // city and page in place.
                        if (!isCityChanged()) {

                            toggleLoadingView(false);
                            view.renderExceptionView(responseModel);
                            setLocatedCity(getBackupCity());

                        }
                    }
                }, getLocatedCity().districtID, "", "", GSDeviceHelper.getScreenDataModel());
    }

    /**
     * 常驻GS接口请求,还要注意使用actionType
     *
     * @param actionType 请求类型(城市地点)
     * @param lat        纬度
     * @param lng        经度
     */
    public void sendResidenceGpsRequest(final int actionType, String lat, String lng) {

        // actionType is passed through unchanged; lat and lng are the arguments, not the fields.
        DestinationSender.getInstance().DistrictMainResidenceWithGps(new GSHomePresenterClosure12(this), actionType, lat, lng, GSDeviceHelper.getScreenDataModel());

    }

    /**
     * 旅行GS接口请求
     *
     * @param lat 纬度
     * @param lng 经度
     */
    public void sendTravellingRequest(String lat, String lng) {
        // Sends both district ids, so both the located and residence cities must be set; lat and
        // lng come from the caller.
        DestinationSender.getInstance().DistrictMainTraveling(new GSHomePresenterClosure13(this), getLocatedCity().districtID, getResidenceCity().districtID, lat, lng, GSDeviceHelper.getScreenDataModel());
    }

    /**
     * 旅行GS接口请求,还要注意使用actionType
     *
     * @param actionType 请求类型(城市地点)
     */
    public void sendTravellingGpsRequest(final int actionType, String lat, String lng) {

        DestinationSender.getInstance().DistrictMainTravelingWithGps(new GSHomePresenterClosure14(this), actionType, lat, lng, GSDeviceHelper.getScreenDataModel());

    }

    //判断当前旅行状态:定位城市与常驻城市相同时为常驻模式

    public GSMode getMode() {
        // Either city missing means travelling. Example: located 2 and residence 2 give Residence;
        // located 1 and residence 2 give Travelling.
        if (getLocatedCity() == null || getResidenceCity() == null) {
            return GSMode.Travelling;
        } else {
            return (getResidenceCity().districtID == getLocatedCity().districtID) ? GSMode.Residence : GSMode.Travelling;
        }
    }

    /**
     * 首次定位过程,有定位城市时设为当前城市,然后直接请求GS
     */
    public void doFirstLocate(CityModel cacheCity, String lat, String lng) {

        // A cached city marks location as successful and becomes the located city before the
        // request goes out; with null, the located city stays as it was.
        if (cacheCity != null) {
            setLocateSuccessful(true);
            setLocatedCity(cacheCity);
        }

        DestinationSender.getInstance().DistrictMainResidence(new GSHomePresenterClosure15(this), 0, lat, lng, GSDeviceHelper.getScreenDataModel());
    }

    /**
     * 没有缓存的经纬度时,先进行定位,定位结果在回调中处理
     */
    public void locateUsingAddress(final boolean firstEntry) {
        CityModelHelper.startLocating(new GSHomePresenterClosure16(this, firstEntry));
    }

    /**
     * 读取之前的缓存到本地的地理位置信息
     */
    final void readCachedLocation() {

        // Coordinates are taken only when a cached address exists; otherwise lat and lng keep
        // their values, which are "0" on a fresh presenter.
        if (CTLocationUtil.getCachedGeoAddress() != null) {

            setLat(String.valueOf(CTLocationUtil.getCachedGeoAddress().getLatitude()));
            setLng(String.valueOf(CTLocationUtil.getCachedGeoAddress().getLongitude()));

        }
    }

    /**
     * 正常的定位流程
     * <p/>
     * 没有经纬度时先定位,否则根据经纬度查询出当前城市
     */
    public void doNormalLocate(final boolean firstEntry) {

        // Both strings must equal "0" to count as missing; a real 0 in only one of them still goes
        // to the nearby-city search.
        if (getLat().equals("0") && getLng().equals("0")) {

            locateUsingAddress(firstEntry);

        } else {
            // The nearby-city search starts from the stored coordinates; firstEntry is handed
            // unchanged to the callback object.
            DestinationSender.getInstance().sendDistrictNearCitySearchRequest(new GSHomePresenterClosure17(this, firstEntry), getLat(),
                    getLng(), 1, "0", 0, 1, "");
        }
    }

    /**
     * 用以供视图层调用该方法进行页面恢复数据显示
     */
    public void sendMainRequestsWithMode() {

        // Set before sending, so isLoading reads true while the request is out.
        setLoading(true);

        switch (getMode()) {

            case Residence:
                sendResidenceRequest();
                break;
            case Travelling:
                sendTravellingRequest(getLat(), getLng());
                break;
            default:
                break;
        }
    }

    /**
     * 主方法,同时请求GPS与GS
     */
    public void sendRequestsWithModeAndGps() {

        // Both modes locate first and differ only in the callback object. The mode is fixed here,
        // before the location result arrives.
        switch (getMode()) {

            case Residence:

                CityModelHelper.startLocating(new GSHomePresenterClosure19(this));

                break;
            case Travelling:

                CityModelHelper.startLocating(new GSHomePresenterClosure18(this));

                break;
        }
    }

    /**
     * 返回按钮点击
     */
    public void goBackClicked() {

        if (isChangingCity()) {
            // During a city change, going back restores the city saved in backupCity, so getMode
            // returns to the previous mode.
            setLocatedCity(getBackupCity());
        }
    }

    /**
     * resume的时候调用,是一个恢复用的方法
     */
    public void doResumeWork() {

        resumeCachedModel();
        //直接使用preference获取当前状态
        setLoading(preference.getBoolean("LOAD_STATUS", false));

        //set located city
        CityModel savedLocatedCity = preference.getObject("LOCATED_CITY", CityModel.class);
        // Cities are restored only when stored. A missing one stays null, which getMode treats as
        // travelling and mainLogicEntry, for the residence city, as first use.
        if (savedLocatedCity != null) {
            setLocatedCity(savedLocatedCity);
        }

        //set residence city
        CityModel savedResidenceCity = preference.getObject("RESIDENCE_CITY", CityModel.class);
        if (savedResidenceCity != null) {
            setResidenceCity(savedResidenceCity);
        }

        List<CityModel> savedHistoryCities = preference.getList("GS_HISTORY_CITY_LIST", CityModel.class);
        if (savedHistoryCities != null) {
            //strange areas
            for (CityModel city : savedHistoryCities) {
                historyCities = new ArrayList<>();
                historyCities.add(city);
            }
        }

        // isLogin here is still the value read when the presenter was built, since no caller can
        // have run setLogin yet.
        if (isLogin) {
            synchronizeResidenceCity();
        }
    }


    public void mainLogicEntry() {
        // Three paths. With no residence city the page shows loading and locates first. After a
        // failed model restore it locates without a cached page. Otherwise the cached page shows
        // at once, and a location refresh follows only when the network is connected.
        if (getResidenceCity() == null) {
            toggleLoadingView(true);
            CityModelHelper.startLocating(new GSHomePresenterClosure20(this));
        } else {
            if (MODEL_RESUME_ERROR) {
                toggleLoadingView(true);
                doNormalLocate(false);
            } else {
                showCachePage();

                if (GSNetWorkUtil.isNetWorkConnected()) {
                    // Offline, the cached page stays as rendered, with no request sent.
                    doNormalLocate(true);
                }
            }
        }
    }

    //////★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★
    //////★★★★★★★★★★★★★★★★★★★★点击处理★★★★★★★★★★★★★★★★★★★★★★★★
    //////★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★★

    /**
     * Notified when the model changes: the four main replies as each arrives, and the location
     * steps (permission granted, a city located, new coordinates).
     */
    public interface GSHomeModelListener {
        /**
         * Each of the four reply methods is called by its matching set*Response method, after the
         * model and CacheStore already hold that reply.
         */
        void onDistrictMainResidenceResponseFinished();

        void onDistrictMainResidenceWithGpsResponseFinished();

        void onDistrictMainTravelingResponseFinished();

        void onDistrictMainTravelingWithGpsResponseFinished();

        void onModelPermissionGranted();

        void onModelSendCity(CityModel cityModel, boolean isResidence);

        void onModelSendLatLng();
    }

    /** The tag a grid panel reports for its "more" link; a cell reports its index. */
    public static final String TAG_MORE = GSGridPanelView.TAG_MORE;

    /** Opens a destination page by its district id, as the home's links do. */
    private static void openDestination(int districtId) {
        // The district id fills the format slot of the destination URL; the result of the jump
        // call is ignored.
        IntentHandlerUtil.isJumpByUrl(String.format(GSH5Url.DEST_MAIN_URL, districtId));
    }

    private static void log(String code, Object value) {
        // Every trace sent through here carries its one value under the key "value".
        TraceUtil.logCodeWithParams(code, TraceUtil.createMap("value", value));
    }

    public void logDirection(boolean isUpDirection) {
        log("c_scroll", isUpDirection ? "up" : "down");
    }

    public void logThemeChanged(int districtId) {
        log("c_play_theme_change", districtId);
    }

    /**
     * A destination grid: its "more" link opens the city search, a cell opens that destination.
     */
    public void DestinationMoreClicked(String tag, ArrayList<GSGridPanelModel> models) {
        // tag is either TAG_MORE or a decimal cell index; any other text makes Integer.parseInt
        // throw, and an index past the list makes get throw. Example: tag "2" logs and opens the
        // district of models.get(2).
        if (TAG_MORE.equals(tag)) {
            log("c_destination_all", getMode());
            goToSearchPage(0, true);
        } else {
            GSGridPanelModel cell = models.get(Integer.parseInt(tag));
            log("c_destination_name", cell.getDistrictID());
            openDestination(cell.getDistrictID());
        }
    }

    public void DestinationMoreClicked(String tag, ArrayList<GSGridPanelModel> models, CityModel city) {
        // The city argument is unused; this overload behaves exactly like the two-argument one.
        DestinationMoreClicked(tag, models);
    }

    /** The recommended destinations: a cell opens that destination; the source is logged. */
    public void PushDestinationsViewClicked(ArrayList<GSGridPanelModel> models, String tag, TravelGroup.TGLoginSource source) {
        // The source is logged for every tap, the "more" link included, but only a cell opens a
        // destination.
        log("c_recommend_destination", source);
        if (!TAG_MORE.equals(tag)) {
            openDestination(models.get(Integer.parseInt(tag)).getDistrictID());
        }
    }

    public void ComebackAvatarClicked(ArrayList<GSComeBackModel> models, int position, GSComeBackModel model) {
        // The parameter named model shadows the presenter's model field, so model here is the
        // tapped item; several handlers below shadow it the same way.
        log("c_comeback_destination", model.getDistrictId());
        openDestination(model.getDistrictId());
    }

    public void CommentEntryClicked(GSComeBackModel model) {
        // Logs only; unlike the avatar handler, it opens nothing.
        log("c_order_comment", model.getDistrictId());
    }

    public void ComebackCommentClicked(int districtId) {
        log("c_order_comment", districtId);
    }

    public void ComebackForwardClicked(int districtId) {
        log("c_order_travels", districtId);
    }

    public void ClassicJourneyTitleClicked(int districtId, CityModel city) {
        log("c_classic_trip_all", districtId);
    }

    public void CommunityResidenceItemClicked(int position, CommunityWriteModel model) {
        log("c_community_item", position);
    }

    public void CommunityResidencePraiseAuthorClicked(int position, GSResidenceCommunityPraiseModel.AuthorBean model) {
        log("c_community_author", position);
    }

    public void CommunityResidencePraiseAvatarClicked(int position, GSResidenceCommunityPraiseModel.AuthorBean model) {
        log("c_community_avatar", position);
    }

    public void CommunityResidencePraiseClicked(int position, GSResidenceCommunityPraiseModel model) {
        log("c_community_praise", position);
    }

    public void CommunityResidencePraiseReplyClicked(int position, GSResidenceCommunityReplyModel model) {
        log("c_community_reply", position);
    }

    public void CommunityResidencePraiseTimeClicked(int position, GSResidenceCommunityReplyModel model) {
        log("c_community_reply_time", position);
    }

    public void CommunityResidenceSeeAllClicked() {
        log("c_community_all", getMode());
    }

    public void DailyBestStoryClicked(GSDailyBestModel data, int position) {
        // Logs the story's subject id, not the position.
        log("c_more_travelnotes_ad01", data.getSubjectId());
    }

    public void FoodRecommendItemClicked(GSNewPoiEntryModel entryModel, GSPoiItem recommendModel, int position) {
        log("c_food_entrance", position);
    }

    public void LocalStorySubjectClicked(GSLocalStoryModel model, int position) {
        log("c_more_travelnotes", model.getSubjectId());
    }

    public void MenuChanged(GSHomeMenu.State src, GSHomeMenu.State dst) {
        // Only the destination state is logged; src is unused.
        log("c_menu_state", dst);
    }

    public void MenuClicked(int index) {
        log("c_plus", index);
    }

    public void PlayThemeItemClicked(GSPlayThemeModel model, int position) {
        log("c_more_depth_play", position);
    }

    /**
     * The view parameter shadows the presenter's view field, so view here is the tapped Android
     * view.
     */
    public void PocketViewClicked(View view, int pos) {
        log("c_bag_raiders", pos);
    }

    public void PoiClicked(GSNewPoiEntryModel entryModel, GSPoiItem poiItem, int position) {
        // Logs the entry's type, not the tapped item or its position.
        log("c_poi_item", entryModel.type);
    }

    public void PoiEntryItemClicked(GSNewPoiEntryModel entryModel, GSNewPoiModel poiModel, int position) {
        log("c_poi_entry", entryModel.type);
    }

    public void PoiTitleMoreClicked(int districtId, int tabType) {
        // Shares its code with PoiTitleMoreItemClicked; the district id is not sent.
        log("c_attractions_entrance", tabType);
    }

    public void PoiTitleMoreItemClicked(int districtId, int type, int startIndex) {
        log("c_attractions_entrance", type);
    }

    public void ReselectCitySelected() {
        log("c_change_destination", getMode());
    }

    public void ResidenceBigGridClicked(GSResidenceHeadModel.GridBean data, int position) {
        // Position 0 logs the first code and every other position the second; the position is sent
        // as the value either way.
        log(position == 0 ? "c_top_inentrance" : "c_top_outentrance", position);
    }

    public void ResidenceSmallGridClicked(GSResidenceHeadModel.GridBean data, int position) {
        log("c_top_grid", position);
    }

    public void SlidedAdClicked(ArrayList<GSHomeSlideModel> banners, GSHomeSlideModel model, int position) {
        // The code suffix is one-based: position 0 logs c_activities_ad1 with that banner's link.
        log("c_activities_ad" + (position + 1), model.getLinkUrl());
    }

    public void SmallAdClicked(GSLittleAdModel littleAdModel) {
        log("c_small_ad", littleAdModel.getRedirectUrl());
    }

    /** Logs whether the user took the located city (the first button) or kept the shown one. */
    public void SwitchCityClicked(CityModel cityModel, int which) {
        // which is compared with the dialog's positive-button constant; any other button counts as
        // keeping the shown city.
        boolean changed = which == DialogInterface.BUTTON_POSITIVE;
        // The mode is read at the moment of the click, from the located and residence cities held
        // then.
        if (getMode() == GSMode.Residence) {
            TraceUtil.logCode(changed ? "c_find_homecity_change" : "c_find_homecity_nochange");
        } else {
            TraceUtil.logCode(changed ? "c_find_traveling_change" : "c_find_traveling_nochange");
        }
    }

    public void SwitchUpdated(GSPocketView pocketView, View targetView) {
        // Logs the pocket view's Android view id.
        log("c_pocket_switch", pocketView.getId());
    }

    public void TourAssistClicked(int districtId) {
        log("c_tour_assist", districtId);
    }

    public void TravelGridClicked(GSTravelHeadModel.TravelGridBean data, int position) {
        log("c_travel_grid", position);
    }

    public void TravelReservationItemClicked(GSLogoTextSubTextModel model, int position) {
        log("c_reserve_item", position);
    }

    public void TravelSearchEditClicked(int districtId) {
        // Only the code is sent; districtId is not logged.
        TraceUtil.logCode("c_top_search");
    }

    public void UserCommunityItemClicked(GSLogoTextSubTextModel model, int position) {
        // Position 0 logs the ask code, and every other position logs the company code.
        log(position == 0 ? "c_local_ask" : "c_local_company", position);
    }

    public void WeatherClicked(CityModel city, int position) {
        // Only the code is sent; the city and position are not logged.
        TraceUtil.logCode("c_top_weather");
    }
}
