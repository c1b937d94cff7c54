/*
 * Drives the travel-shoot home screen: it works out which district to load for, fetches the top
 * tabs, search hints and message badge, and pushes the results to the attached view. On first
 * entry, initRequest starts a location chain that ends in dealLocation on every path: a permission
 * check, then a user-setting call, then the location SDK. dealLocation picks a district ID from
 * the new fix and two stored values and writes it into the model. Only while loadType is INIT does
 * it then fire the tab and search-hint requests. The refresh, reload, reappear and login entry
 * points skip locating and call realRequest directly. loadType, tabCode and the cached tab list
 * are shared state: each entry point sets it before the asynchronous callbacks read it.
 */
package ctrip.android.destination.view.story.v2.mvp.home

import android.Manifest
import android.text.TextUtils

import androidx.core.content.PermissionChecker

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.communication.GSCallback
import ctrip.android.destination.repository.remote.GSApiManager
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsAppEntryInfoResponse
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootMessage
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTsSearchRecommend
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTsSearchRecommendItem
import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.GsTSHomePageV3Response
import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.HomeTabEntity
import ctrip.android.destination.view.base.GSBasePresenter
import ctrip.android.destination.view.story.entity.GSTravelRecordDistrictGroupModel
import ctrip.android.destination.view.story.entity.GsTsHomeSearchHintModel
import ctrip.android.destination.view.story.helper.GSLocationMgr
import ctrip.android.destination.view.story.listener.GSTripShootLocationListener
import ctrip.android.destination.view.story.util.GSTripShootDateTimeUtil
import ctrip.android.destination.view.story.util.GSTripShootSPUtils
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper
import ctrip.android.destination.view.story.v2.helper.HomeLoadType
import ctrip.android.destination.view.story.v2.helper.isGsMsgABTestB
import ctrip.android.location.CTCoordinate2D
import ctrip.foundation.FoundationContextHolder

class GsTsHomePresenterV2 : GSBasePresenter<IGsTsHomeViewV2>() {
    /**
     * Created once and attached in init. It holds the district ID, located district and
     * coordinates that every later request and createTabEntity read.
     */
    private val model: GsTsHomeModelV2 = GsTsHomeModelV2()
    /**
     * One-shot tab code: it is sent with the next tab request and cleared only after a successful
     * response, so a failed request keeps it for the next try.
     */
    private var tabCode: String? = null
        private set
    private var currentTab: GSTravelRecordDistrictGroupModel? = null
    private var currentPosition: Int = 0
    /**
     * The last tab list received, used to decide whether a response only refreshes data or
     * rebuilds the tabs. Setting it to null forces a rebuild.
     */
    private var currentTabs: List<GSTravelRecordDistrictGroupModel>? = null
    /**
     * Set to INIT in init. dealLocation issues requests only while it is still INIT, so a later
     * startLocating call updates the model without reloading.
     */
    private var loadType: HomeLoadType

    fun getCurrentTab(): GSTravelRecordDistrictGroupModel? {
        return currentTab
    }

    fun setCurrentTab(currentTab: GSTravelRecordDistrictGroupModel?) {
        this.currentTab = currentTab
    }

    fun getCurrentPosition(): Int {
        return currentPosition
    }

    fun setCurrentPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
    }

    fun getLoadType(): HomeLoadType {
        return loadType
    }

    fun setLoadType(loadType: HomeLoadType) {
        this.loadType = loadType
    }

    init {
        attachModel(model)
        loadType = HomeLoadType.INIT
    }

    /**
     * 页面进入首次请求
     */
    fun initRequest() {
        // No data request is made here; realRequest and searchHintsRequest follow from the end of
        // the location chain.
        view.showLoading(loadType)
        startLocating()
    }

    /**
     * 下拉刷新
     */
    fun refreshRequest() {
        // Leaving INIT means a later dealLocation will not issue requests again; the message badge
        // is reloaded along with the tabs.
        loadType = HomeLoadType.REFRESH
        getMessageState()
        realRequest()
    }

    /**
     * 异常页面刷新
     */
    fun reloadRequest() {
        // Shows INIT-style loading without changing loadType, so the type from the failed attempt
        // is kept.
        view.showLoading(HomeLoadType.INIT)
        getMessageState()
        realRequest()
    }

    /**
     * 页面从其他页面返回更新
     */
    fun pageAppearRequest() {
        loadType = HomeLoadType.APPEAR
        // Reloads only the tabs; the message badge is not fetched here.
        realRequest()
    }

    /**
     * 登录/退出登录的状态变化
     */
    fun loginStateChange() {
        loadType = HomeLoadType.LOGIN
        // Clearing the cache sends the next response down the rebuild branch, so tabs are rebuilt
        // for the new account.
        currentTabs = null
        realRequest()
    }

    /**
     * 请求首页tab数据
     */
    private fun realRequest() {
        model.requestTopTab(tabCode, object : GSCallback<GsTSHomePageV3Response?> {
            override fun onSuccess(response: GsTSHomePageV3Response?) {
                if (!TextUtils.isEmpty(tabCode)) {
                    tabCode = null
                }
                if (response != null) {

                    view.updateUserInfo(response.userInfo)
                    // Equal lists are taken as the same tabs with new data. Each cached tab is
                    // marked refresh and takes the tabTag at the same index in the response, then
                    // the label and the current waterfall are redrawn. For example, cache [A,B]
                    // and response [A,B] updates in place, while response [A,C] or a null cache
                    // calls updateTab.
                    if (currentTabs != null && (currentTabs == response.district?.groups)) {//粗略认为tab没有变化 但是数据有更新
                        resetTabTrace()
                        currentTabs!!.forEachIndexed { index, model ->
                            currentTabs!![index].refresh=true
                            currentTabs!![index].tabTag =
                                    if (response.district == null || response.district?.groups == null || response.district?.groups!![index] == null) null else response.district?.groups!![index].tabTag
                        }
                        view.refreshTabUpdateLabel()
                        if (response.district != null && response.district?.groups != null) {
                            view.refreshWaterFallData(getCurrentTab(), currentPosition, response.district!!.groups)
                        }
                    } else {//认为tab有变化
                        // The cache takes the new list, even null, so the next response is
                        // compared against it.
                        currentTabs = response.district?.groups
                        view.updateTab(if (response.district == null) null else response.district?.groups)
                    }
                } else {
                    // A successful call with a null body is handled like a failure.
                    view.showError()
                }
            }

            override fun onFailure(errorCode: Int?, errorMessage: String?) {
                view.showError()
            }
        })
    }

    /**
     * Clears hasCoded on every cached tab so their exposure is reported again through the view.
     */
    private fun resetTabTrace() {
        currentTabs?.forEach { model ->
            model.hasCoded = false
        }
        view.traceTabExpose(currentTabs)
    }

    /**
     * 获取搜索词条
     */
    private fun searchHintsRequest() {
        // Reads the located district and coordinates written by model.updateLocation, so it must
        // run after dealLocation has set them; dealLocation calls it right after.
        GSApiManager.searchRecommend(model.locatedDistrictId, model.getLat(), model.getLon(), object : GSCallback<GsTsSearchRecommend?> {
            override fun onSuccess(responseModel: GsTsSearchRecommend?) {
                // A null body on success leaves the hints untouched, while a failure shows the
                // default hint.
                if (responseModel != null) {
                    setSearchHintsData(responseModel.result)
                }
            }

            override fun onFailure(errorCode: Int?, errorMessage: String?) {
                setSearchHintsData(null)
            }
        })
    }

    /**
     * Each result item becomes one hint, in order, all hidden at first. A prefix is prepended when
     * both fields are set: prefix "#" and content "beach" give "#beach". An item with empty
     * content is still added, with no hint text. A null or empty list yields the single default
     * hint.
     */
    private fun setSearchHintsData(result: List<GsTsSearchRecommendItem>?) {
        val items = ArrayList<GsTsHomeSearchHintModel>()
        if (result != null && result.size > 0) {
            for (item in result) {
                val searchHint = GsTsHomeSearchHintModel()
                searchHint.isShow = false
                if (!TextUtils.isEmpty(item.content)) {
                    if (!TextUtils.isEmpty(item.prefix)) {
                        searchHint.hint = item.prefix + item.content
                    } else {
                        searchHint.hint = item.content
                    }
                }
                searchHint.item = item
                items.add(items.size, searchHint)
            }
        } else {
            val searchHint = GsTsHomeSearchHintModel()
            searchHint.hint = "搜索用户、笔记、地点、话题等"
            searchHint.isShow = false
            items.add(0, searchHint)
        }
        view.updateSearchHints(items)
    }

    /**
     * 获取用户最新定位信息
     */
    fun startLocating() {
        GSLogUtil.d("tripShoot-HomeFragment", "开始获取定位权限")
        GsCommunityTraceHelper.logDevTraceLocation("startLocation", "startLocation", mapOf())
        // Without fine-location permission, the user-setting call and the SDK are skipped and the
        // result comes from stored IDs (step 0).
        if (PermissionChecker.checkSelfPermission(
                        FoundationContextHolder.getContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) != PermissionChecker.PERMISSION_GRANTED
        ) {
            GSLogUtil.d("tripShoot-HomeFragment", "没有开启获取定位权限")
            dealLocation(0)
        } else {
            GSLogUtil.d("tripShoot-HomeFragment", "开始获取用户开关权限")
            GsCommunityTraceHelper.logDevTraceLocation("startLocation", "start request net config", mapOf())

            // true goes on to the SDK; false or null is step 1; a failed call is step 2.
            model.getUserSetting(object : GSCallback<Boolean?> {
                override fun onSuccess(response: Boolean?) {
                    GSLogUtil.d("tripShoot-HomeFragment", "开始获取用户开关权限$response")
                    if (response == true)
                        getLocation()
                    else
                        dealLocation(1)
                }

                override fun onFailure(errorCode: Int?, errorMessage: String?) {
                    GSLogUtil.d("tripShoot-HomeFragment", "用户开关获取失败，或者没有变更")
                    dealLocation(2)
                }
            })
        }
    }

    private fun getLocation() {
        GSLogUtil.d("tripShoot-HomeFragment", "开始定位")
        // Success passes step 4 with the coordinate and city ID; failure is step 3 with no
        // coordinate.
        GSLocationMgr.INSTANCE.getLocation(object : GSTripShootLocationListener {
            override fun onLocationSuccess(coordinate2D: CTCoordinate2D, cityId: Long, cityName: String) {
                GSLogUtil.d("tripShoot-HomeFragment", "定位成功")
                dealLocation(4, coordinate2D, cityId, cityName)
            }

            override fun onLocationFailure() {
                GSLogUtil.d("tripShoot-HomeFragment", "定位失败")
                dealLocation(3)
            }
        })
    }

    /**
     * Combines the step code with three stored values: LOCATED_DISTRICT_ID is the last fix,
     * DISTRICT_ID is the district chosen through updateDistrictId, and DISTRICT_ID_TIME is when it
     * was chosen.
     */
    private fun dealLocation(step: Number, coordinate2D: CTCoordinate2D? = null, locationID: Long = 0L, cityName: String = "") {
        val localDistrictId = GSTripShootSPUtils.getInstance().getLong("LOCATED_DISTRICT_ID", 0L)
        val districtId = GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID", 0L)
        val districtIdTime = GSTripShootSPUtils.getInstance().getLong("DISTRICT_ID_TIME", 0L)
        GSLogUtil.d("tripshoot", "$localDistrictId - $districtId -- $locationID")
        // A chosen district older than 7 days is removed from storage. The local districtId still
        // holds the read value, so the branches below check its age again.
        if (GSTripShootDateTimeUtil.isOverDay(districtIdTime, System.currentTimeMillis(), 7)) {
            GSTripShootSPUtils.getInstance().remove("DISTRICT_ID")
        }
        var msg = ""
        val resultId: Long
        when (step) {
            4, 5 ->
                // 定位成功
            {
                // The new fix is stored before comparing, so the next call compares against it.
                GSTripShootSPUtils.getInstance().putLong("LOCATED_DISTRICT_ID", locationID)
                when {
                    // Example: stored fix 2 and new fix 5 gives 5, even with a recent chosen
                    // district 7. Fix 2 again with district 7 chosen 3 days ago gives 7. With no
                    // chosen district, or one older than 7 days, it gives 2.
                    locationID != localDistrictId -> { //二次定位不一致
                        resultId = locationID
                        msg = "location success and locationID != localDistrictId"
                    }
                    districtId != 0L && !GSTripShootDateTimeUtil.isOverDay(districtIdTime, System.currentTimeMillis(), 7) -> {
                        //如果两次定位都一样，且历史城市ID存在且未超过7天，以历史城市ID为准
                        resultId = districtId
                        msg = "twice location is same and user districtId less then 7 day"
                    }
                    else -> { //两次定位都一样，但历史城市ID不存在或已超过7天，使用定位结果
                        resultId = locationID
                        msg = "twice location is same but  user districtId is null or  more then 7 day"
                    }
                }
            }
            0, 1, 2, 3 -> {
                msg = "location failure with "
                when (step) {
                    0 -> {
                        msg += " no Permission"
                    }
                    1 -> {
                        msg += " no userSetting  config"
                    }
                    2 -> {
                        msg += " user setting net failure"
                    }
                    3 -> {
                        msg += "location sdk failure"
                    }
                }
                // 定位失败/无定位权限/无获取用户开关权限/未获取到用户开关权限
                resultId = if (districtId == 0L) {//如果历史城市ID不存在,用之前的定位结果
                    if (localDistrictId != 0L) {
                        localDistrictId
                    } else {
                        0L
                    }
                } else {//如果历史城市ID存在，则使用历史城市ID
                    districtId
                }
            }
            else -> {
                //什么都不做
                resultId = 0
            }
        }

        GsCommunityTraceHelper.logDevTraceLocation("LocationResult", msg, mapOf(
                "districtId" to districtId, "lastLocationId" to localDistrictId,
                "currentLocationId" to locationID, "resultCity" to resultId, "coordinate2d" to coordinate2D))
        // The model always takes the result, including 0.
        model.districtId = resultId
        // The located district is the new fix when positive, otherwise the stored last fix. The
        // coordinate is null on every failure path.
        if (locationID > 0) {
            model.updateLocation(coordinate2D, locationID)
        } else {
            model.updateLocation(coordinate2D, localDistrictId)
        }
        // Requests start only on the initial load, and only after model.districtId and the
        // location are set above.
        if (loadType == HomeLoadType.INIT) {
            realRequest()
            searchHintsRequest()
        }
    }

    /**
     * An A/B flag picks the endpoint; branch B wraps unreadCount in a new GsTripShootMessage.
     * Failures and null bodies are ignored, so the badge keeps its last value.
     */
    fun getMessageState() {
        if (isGsMsgABTestB()) {
            model.getAppMessageEntryInfo(object : GSCallback<GsAppEntryInfoResponse?> {
                override fun onSuccess(response: GsAppEntryInfoResponse?) {
                    response?.let {
                        view.updateMessage(GsTripShootMessage().apply {
                            newCount = it.unreadCount
                        })
                    }
                }

                override fun onFailure(errorCode: Int?, errorMessage: String?) {}
            })
        } else {
            model.getMessageState(object : GSCallback<GsTripShootMessage?> {
                override fun onSuccess(response: GsTripShootMessage?) {
                    if (response != null) {
                        view.updateMessage(response)
                    }
                }

                override fun onFailure(errorCode: Int?, errorMessage: String?) {}
            })
        }
    }

    /**
     * Non-positive IDs are ignored. A positive ID goes into the model and is stored with the
     * current time, which dealLocation uses to prefer it for 7 days.
     */
    fun updateDistrictId(id: Long) {
        if (id > 0) {
            model.districtId = id
            GSTripShootSPUtils.getInstance().putLong("DISTRICT_ID", id)
            GSTripShootSPUtils.getInstance().putLong("DISTRICT_ID_TIME", System.currentTimeMillis())
        }
    }

    /**
     * Used by the next realRequest, then cleared once that request succeeds.
     */
    fun updateTabCode(tabCode: String?) {
        this.tabCode = tabCode
    }

    /**
     * currentTab and currentPosition are handed to refreshWaterFallData when a response keeps the
     * same tabs.
     */
    fun updateTabEntity(data: GSTravelRecordDistrictGroupModel?, position: Int) {
        this.currentTab = data
        this.currentPosition = position
    }

    /**
     * Always builds a new entity that copies the model's location values as they are at call time.
     */
    fun createTabEntity(data: GSTravelRecordDistrictGroupModel?, position: Int, isManualrefresh: Boolean): HomeTabEntity? {
        return HomeTabEntity().apply {
            tabPosition = position
            tabInfo = data
            districtId = model.districtId
            locatedDistrictId = model.locatedDistrictId
            lat = model.getLat()
            lon = model.getLon()
            isManualFresh = isManualrefresh
        }
    }
}
