package ctrip.android.destination.view.mapforall

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ctrip.android.destination.library.base.GSMVPContract
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapDistrictInfo
import ctrip.android.destination.repository.remote.models.http.AllMapDistrictListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapDistrictListResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapTrafficInfoRequest
import ctrip.android.destination.repository.remote.models.http.AllMapTrafficInfoResponse
import ctrip.android.destination.view.mapforall.layer.GSMapLayerManager
import ctrip.android.destination.view.mapforall.util.GSMapTraceManager
import ctrip.android.destination.view.mapforall.widget.GSAllMapControlView
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripUnitedMapView
import ctrip.android.map.OnMapStatusChangeListener
import java.util.ArrayList

/**
 * 来玩地图页面契约类
 *
 * - Repository：网络请求接口
 * - View：暴露给 Presenter 访问地图及页面的抽象操作
 */
interface GSAllMapContract : GSMVPContract {

    // ──────────────────────────────────────────────────────
    // Repository — 数据仓库接口
    // ──────────────────────────────────────────────────────

    interface Repository : GSMVPContract.Repository {

        /** 请求目的地 GEO */
        fun requestDestinations(
            request: AllMapDestinationRequestModel,
            onSuccess: (AllMapDestinationResponseModel?) -> Unit,
            onFailure: (Int?, String?) -> Unit
        )

        /** 请求行政区域列表 */
        fun requestDistrictList(
            request: AllMapDistrictListRequestModel,
            onSuccess: (AllMapDistrictListResponseModel?) -> Unit,
            onFailure: (Int?, String?) -> Unit
        )

        /** 请求 POI 详情 */
        fun requestPoiDetail(
            request: AllMapPoiDetailRequestModel,
            onSuccess: (AllMapPoiDetailResponseModel?) -> Unit,
            onFailure: (Int?, String?) -> Unit
        )

        /** 请求 POI 列表 */
        fun requestPoiList(
            request: AllMapPoiListRequestModel,
            onSuccess: (AllMapPoiListResponseModel?) -> Unit,
            onFailure: (Int?, String?) -> Unit
        )

        /** 请求路线规划 */
        fun requestTrafficInfo(
            request: AllMapTrafficInfoRequest,
            onSuccess: (AllMapTrafficInfoResponse?) -> Unit,
            onFailure: (Int?, String?) -> Unit
        )


        // ---------- 带标志位的版本 ----------
        fun requestDestinationsRefresh(
            refresh: Boolean,
            request: AllMapDestinationRequestModel,
            onSuccess: (AllMapDestinationResponseModel?) -> Unit,
            onFailure: (Int?, String?) -> Unit
        )
        /**
         * Same contract as requestPoiList plus a refresh flag, mirroring
         * requestDestinationsRefresh: a refresh first asks for the user's location.
         */
        fun requestPoiListRefresh(
            refresh: Boolean,
            request: AllMapPoiListRequestModel,
            onSuccess: (AllMapPoiListResponseModel?) -> Unit,
            onFailure: (Int?, String?) -> Unit
        )
    }

    // ──────────────────────────────────────────────────────
    // View — MVP 视图接口
    // 向 Presenter 暴露统一的地图操作 API
    // ──────────────────────────────────────────────────────

    interface View : GSMVPContract.View {

        // ---------- 绑定对象 ----------
        fun getRepository(): Repository

        // ---------- UI 状态读取（Presenter 需要的入参） ----------
        fun getKeyword(): String?
        fun getPoiId(): String?
        fun getDestinationId(): String?
        /** The entry's source (destination, collection, sight_play, ...). */
        fun getSource(): String?
        fun getDistrictId(): Long?

        fun getMapLatLngs(): ArrayList<CtripMapLatLng>

        /**
         * The layers' show and hide animation time, in milliseconds.
         */
        fun getRequestTimestamp(): Long

        // ---------- 工具信息 ----------
        fun getActivity(): FragmentActivity
        fun getLayoutInflater(): LayoutInflater

        /**
         * A property rather than a getter, so implementations must supply it as a val available to
         * the Presenter.
         */
        val traceManager: GSMapTraceManager

        // ---------- 地图 SDK 操作 ----------
        fun runWhenMapIdle(action: (() -> Unit)?)
        /**
         * The action is nullable, so callers may pass null; the contract does not say whether it
         * runs at once when the map is already loaded.
         */
        fun runWhenMapLoaded(action: (() -> Unit)?)
        fun setMapZoomLevel(level: Int)
        /**
         * Shows (View.VISIBLE) or hides (View.GONE) the map's tool bar, the control bar above the
         * layer, over the duration (ms), then calls back.
         */
        fun zoomToLevel(level: Int, duration: Long, callback: () -> Unit)
        /**
         * Takes a single listener; the contract does not say whether a second call replaces the
         * first.
         */
        fun setOnMapLatLngClick(listener: (CtripMapLatLng) -> Unit)
        fun getMapView(): CtripUnitedMapView
        /** Calls back with the user's location, or the map center when there is none. */
        fun getFastestUserLocation(needCheckLocationPermission: Boolean, callback: (CtripMapLatLng) -> Unit)
        fun addMapStatusListener(listener: OnMapStatusChangeListener)
        fun getMapZoomLevel(): Int
        fun setOnMapCenterChanged(listener: (CtripMapLatLng) -> Unit)
        /**
         * Pair with addMapStatusListener and pass the same instance so the listener can be
         * removed.
         */
        fun removeMapStatusListener(listener: OnMapStatusChangeListener)
        /**
         * Returned as a Double with no unit stated in this contract.
         */
        fun getMapRadius(): Double
        fun getLayerManager(): GSMapLayerManager
        fun setMapMode(mode: Int, callback: () -> Unit)
        fun setMapFullScreen(enable: Boolean, callback: (() -> Unit)?)

        fun onDistrictSelected(callback: (AllMapDistrictInfo) -> Unit)
        /**
         * The callback defaults to null, so callers may toggle the button without waiting for
         * completion.
         */
        fun enableBtnSearchSchedule(enable: Boolean, callback: (() -> Unit)? = null)

        // ---------- UI 操作 ----------
        fun setLoadingVisible(visible: Boolean)
        fun refreshMap()
        fun clearMapOverlays()

        fun createTextView(icon: Boolean, init: (TextView) -> Unit): TextView

        /**
         * Every parameter has a default, so a bare call shows the dialog with no confirm or cancel
         * handling; the flag picks the tip's text (true: an empty reply, false: a failed one).
         */
        fun showTipDialog(show: Boolean = true, onConfirm: (() -> Unit)? = null, onCancel: (() -> Unit)? = null)

        /** The refresh ("search here") button: shown and running the callback on tap, or hidden. */
        fun setLoadingState(enable: Boolean, callback: (() -> Unit)? = null)
        fun setRefreshButtonVisible(isVisible: Boolean)
        fun setRefreshButtonEnabled(enable: Boolean)
        /** The locate button: shown or not, and what a tap does. */
        fun configureMapView(showLocation: Boolean, onLocationClick: () -> Unit)
        /** The failure view over the map, whose tap runs retry; false hides it. */
        fun showLoadFailure(show: Boolean, retry: () -> Unit)

        fun setControlVisible(isVisible: Boolean)
        fun setCompassVisible(isVisible: Boolean)
        fun setTrafficVisible(isVisible: Boolean)
        fun setToolbarVisible(isVisible: Boolean)
        fun getControlView(): GSAllMapControlView
        fun getMapContainer(): FrameLayout
        /**
         * The parameter is named isVisible, but the method sets whether the search button is
         * enabled.
         */
        fun setSearchButtonEnabled(isVisible: Boolean)
        /**
         * The callback is required here, while setListModeEnabled and setMapFullScreen accept
         * null.
         */
        fun setPanelVisible(isVisible: Boolean, callback: () -> Unit)
        fun setListModeEnabled(enable: Boolean, callback: (() -> Unit)?)

        /**
         * The map view is delivered through the callback rather than returned, unlike getMapView,
         * which returns it directly.
         */
        fun showMapWithCallback(isAvailable: Boolean, callback: (CtripUnitedMapView) -> Unit)

        /** Runs on each back press (the back button or key) before the screen goes back; null: none. */
        fun setOnBackListener(listener: (() -> Unit)?)

        /** The top bar shown in full (true) or slid up out of view (false). */
        fun setExpanded(expanded: Boolean)
    }
}
