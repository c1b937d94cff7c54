package ctrip.android.destination.view.mapforall.layer.impl

import android.graphics.Rect
import android.util.LongSparseArray
import android.view.MotionEvent
import android.view.View
import ctrip.android.destination.library.base.toPxFromDp2
import ctrip.android.destination.library.source.GSBottomSheetBehavior
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.map.CMapMarker
import ctrip.business.login.CtripLoginManager

open class GSMapLayerNearBy : GSAbstractMapLayer() {
    companion object

    private lateinit var markerMap2: LongSparseArray<CMapMarker>

    override fun onCreateLayer() {
        // Diagnostic logging of window, content-view and screen sizes only; nothing here changes
        // layout state.
        GSLogUtil.sync {
            val windowsVisibleDisplayFrameSize = Rect()
            val rootView = contractView2.getActivity().window?.decorView
            rootView?.getWindowVisibleDisplayFrame(windowsVisibleDisplayFrameSize)
            val contentView = rootView?.findViewById<View>(android.R.id.content)
            val contentViewTop = contentView?.top
            val contentViewLocationOnScreen = IntArray(2)
            contentView?.getLocationOnScreen(contentViewLocationOnScreen)
            GSLogUtil.e(TAG, "[size] bottomSheetParentHeight=${getPeekHeight2()}, windowsVisibleDisplayFrameSize.bottom=${windowsVisibleDisplayFrameSize.bottom}")
            GSLogUtil.w(TAG, "[size] windowsVisibleDisplayFrameSize=${windowsVisibleDisplayFrameSize}")
            GSLogUtil.w(TAG, "[size] contentViewTop=${contentViewTop}")
            GSLogUtil.w(TAG, "[size] contentViewLocationOnScreen=(${contentViewLocationOnScreen[0]},${contentViewLocationOnScreen[1]})")
            GSLogUtil.w(TAG, "[size] screenHeight=${GSSystemUtil.getScreenHeight()}")
            GSLogUtil.w(TAG, "[size] screenRealHeight=${GSSystemUtil.getScreenRealHeight()}")
            GSLogUtil.w(TAG, "[size] screenContentHeightExcludeStatusAndNavigationBar=${GSSystemUtil.getScreenContentHeightExcludeStatusAndNavigationBar()}")
            GSLogUtil.w(TAG, "[size] statusBarHeight=${GSSystemUtil.getStatusBarHeight()}")
            GSLogUtil.w(TAG, "[size] navigationBarHeight=${GSSystemUtil.getNavigationBarHeight()}")
        }
        setToolBarVisible(true)
        setToolBarShowOnShow(true)
        super.onCreateLayer()

        // Scrolling is enabled only when a member is logged in, and this is read once when the
        // layer is created.
        setScrolling(CtripLoginManager.isMemberLogin())

        bottomSheetBehavior.setBottomSheetCallback(object : GSBottomSheetBehavior.BottomSheetCallback {
            private var halfExpandDone = false
            override fun onSlide(bottomSheet: View, percent: Float) {
                // halfExpandDone makes the state-3 pager height update run at most once per slide
                // (at 62% or more). The flag is cleared again in states 1, 2, 3, 4 and 6.
                if (!halfExpandDone && percent >= 0.62 && percent <= 1.0) {
                    if (!isPagerEmpty()) {
                        updateViewPagerHeightByState(3)
                    }
                    halfExpandDone = true
                }
                // Drag is re-enabled on every slide frame, which undoes any disable made by the
                // pager's ACTION_DOWN handler.
                bottomSheetBehavior.setDragEnabled(true)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if(GSLogUtil.getDebug()) {
                    GSLogUtil.d(TAG, "onStateChanged newState=${getStateName(newState)}, currentState=${getStateName(bottomSheetBehavior.state)}")
                }
                when (newState) {
                    1 -> {
                        halfExpandDone = false
                    }
                    2 -> {
                        halfExpandDone = false
                    }
                    3 -> {
                        val paraMap = mutableMapOf("actioncode" to "c_gs_map_scrolluplist")
                        paraMap.putAll(getPoiCategoryCounts(this@GSMapLayerNearBy))
                        TraceUtil.logTrace("c_gs_map_scrolluplist",paraMap)
                        contractView2.setMapInteractive(false)
                        updateArrowIcon(newState)
                        applyMapReadyState(false)
                        contractView2.setMapOverlayVisible(false)
                        refreshListing()
                        halfExpandDone = false

                        // Posted so the height change runs after the current state-change dispatch
                        // and layout, not in the middle of it.
                        bottomPanelView2.post {
                            updateViewPagerHeightByState(3)
                        }
                    }
                    4, 6 -> {
                        contractView2.setMapInteractive(true)
                        // The trace is sent only when the markers-loaded flag is not set.
                        if(!isMarkersLoaded(this@GSMapLayerNearBy)){
                            if (newState == 6) {
                                val paramsMap = mutableMapOf("actioncode" to "c_gs_map_scrollmiddlelist")
                                paramsMap.putAll(getPoiCategoryCounts(this@GSMapLayerNearBy))
                                TraceUtil.logTrace("c_gs_map_scrollmiddlelist", paramsMap)
                            } else {
                                val paramsMap = mutableMapOf("actioncode" to "c_gs_map_scrolldownlist")
                                paramsMap.putAll(getPoiCategoryCounts(this@GSMapLayerNearBy))
                                TraceUtil.logTrace("c_gs_map_scrolldownlist", paramsMap)
                            }
                        }
                        updateArrowIcon(newState)
                        applyMapReadyState(true)
                        // reloadNearby is deferred until the map reports ready.
                        contractView2.runWhenMapReady(true) {
                            reloadNearby()
                        }
                        refreshListing()
                        halfExpandDone = false
                        bottomPanelView2.post {
                            // The markers-loaded flag is used once. If it is set, it is cleared
                            // and the map is not refitted. Otherwise city mode is turned on and
                            // the map is fitted to the selected pager item's POIs.
                            if(isMarkersLoaded(this@GSMapLayerNearBy)){
                                setMarkersLoaded(this@GSMapLayerNearBy,false)
                            }else{
                                setCityMode(this@GSMapLayerNearBy,true)
                                fitMapToPagerPois(getSelectedIndex())
                            }
                            updateViewPagerHeightByState(newState)
                        }
                    }
                }
            }
        })
        bottomSheetBehavior.bindViewPager(getPagerRecyclerView())
        bottomSheetBehavior.setDragEnabled(true)
        bottomSheetBehavior.setEnableHalfExpandedState(true)
        // The half-expanded top comes from the collapsed height, and a peek height of 0 leaves no
        // visible strip below it.
        bottomSheetBehavior.setBottomSheetHalfExpandTop(getCollapsedHeight())
        bottomSheetBehavior.peekHeight = 0
        updateTopLayoutParams()

        // The "poiNearby" source gets the state-6 pager height plus 176dp. Other sources use the
        // state-4 height.
        if (getView().source == "poiNearby") {
            setViewPagerHeight(getViewPagerHeightByState(6) + 176.toPxFromDp2())
        } else {
            updateViewPagerHeightByState(4)
        }
        // Set after the callback is installed, so the callback receives the change to state 6.
        bottomSheetBehavior.state = 6
        // While a finger is down on the pager, sheet dragging is off so the touch does not move
        // the sheet. ACTION_UP and ACTION_CANCEL turn it back on. Without the CANCEL branch,
        // dragging would stay disabled.
        getPagerRecyclerView().setOnInterceptTouchEventHandler {
            when (it?.action) {
                MotionEvent.ACTION_DOWN -> {
                    bottomSheetBehavior.setDragEnabled(false)
                    GSLogUtil.d(TAG, "ACTION_DOWN pagerRecyclerView")
                }

                MotionEvent.ACTION_UP -> {
                    GSLogUtil.d(TAG, "ACTION_UP pagerRecyclerView")
                    bottomSheetBehavior.setDragEnabled(true)

                }

                MotionEvent.ACTION_CANCEL -> {
                    GSLogUtil.d(TAG, "ACTION_CANCEL pagerRecyclerView")
                    bottomSheetBehavior.setDragEnabled(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    GSLogUtil.d(TAG, "ACTION_MOVE pagerRecyclerView")
                }

                else -> {
                    GSLogUtil.d(TAG, "ACTION_OTHER pagerRecyclerView")
                }
            }
        }

        setTouchLayoutHandler()
        setArrowClickListener()
        updateCloseButtonVisibility()

        lay_close_view.setOnClickListener {
            // Ignores rapid repeat taps so popLayer is not called twice.
            if (GSViewUtil.isDoubleClicked()) return@setOnClickListener
            contractView2.tracker.track("c_poi_nearby_close", true, hashMapOf("maptype" to layerType.name))
            contractView2.layerManager.popLayer()
        }
    }

    private fun updateCloseButtonVisibility() {
        when{
            // With no detail tab type, the close button shows only when there is a parent layer.
            // Otherwise it shows only for tab type 1.
            detailTabType == null -> {
                lay_close_view.visibility = if (parentLayer != null) View.VISIBLE else View.GONE
            }
            else -> {
                lay_close_view.visibility = if (detailTabType == 1) View.VISIBLE else View.GONE
            }
        }
    }

    private var selectedIndex: Int = 0

    private var districtId: Long? = null
    private var detailTabType: Int? = null
    private var selectedDetail: AllMapPoiDetail? = null
    private var hasExtraPanelHeight = false
    private var hasPendingRefresh = false
    private var selectedPoiId: Long? = null

    private var hasMoved = false

    /**
     * Returns -1 when the POI id string is null or not a valid Long.
     */
    private fun getSelectedPoiId(): Long {
        return getView().getPoiIdString()?.toLongOrNull()?:-1L
    }

    private fun hasSelectedPoiId(): Boolean {
        // A selected POI counts only while hasExtraPanelHeight is false.
        return !hasExtraPanelHeight && getSelectedPoiId() != -1L
    }

    /**
     * Once hasExtraPanelHeight is true, every later call returns false without scrolling. A
     * position of -1 scrolls nothing and leaves the flag false, so a later call can still scroll.
     */
    private fun requestPage(pageIndex: Int, position: Int, smooth: Boolean): Boolean {
        if (hasExtraPanelHeight) {
            return false
        }
        val required = position != -1
        if (required) {
            scrollToPagerPosition(pageIndex, position, smooth)
        }
        hasExtraPanelHeight = required
        return required
    }
}
