/*
 * Runs one map layer's view and lifecycle inside the host's shared map container. It inflates the
 * layer's layout, adds or removes it, and drives create, resume, pause and destroy, with slide-in
 * and slide-out animations. innerCreateAndResume chains innerCreate, onCreate, innerResume,
 * animateToShow and onResume, and calls the caller's callback only at the end;
 * innerPauseAndDestroy chains innerPause, animateToHide, onPause and innerDestroy. The
 * layerShowing flag gates both animations, so repeated show or hide calls only run their callback,
 * and it also decides the bottom margin sent to the map. Subclasses tune behaviour through the on*
 * hooks and enable* switches, while marker and bounds helpers forward to the host's map view.
 */
package ctrip.android.destination.view.mapforall.layer

import android.view.View
import ctrip.android.destination.library.base.animateTranslationAlphaToShowFromBottom
import ctrip.android.destination.library.base.setOnLayoutListener
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.util.GSMapCacheManager
import ctrip.android.map.CMapMarker
import ctrip.android.map.CMapMarkerBean
import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel

abstract class GSAbstractMapLayer(protected val view: GSAllMapContract.View) {


    private var destroyed = false
    private var paused = false
    private var resumed = false
    private var layerShowing = false
    /**
     * Lazy, so the abstract getLayerType is first called on use rather than while the base class
     * is still being constructed.
     */
    val tag: String by lazy {
        "[allmap]:${getLayerType().name}"
    }
    /**
     * Inflated against the map container for layout params but not attached; innerCreate adds it
     * and innerDestroy removes it.
     */
    protected open val layerView: View by lazy {
        view.getLayoutInflater().inflate(getLayerType().layoutId, view.getMapContainer(), false)
    }
    /**
     * Filled by other layers through their putExtra, since putExtra writes into the top layer's
     * map, and read here through getExtra.
     */
    private val extras: HashMap<String, Any?> = hashMapOf()
    /**
     * True until the first innerResume finishes; it selects the no-animation path in innerResume
     * and is set back to true by innerCreateAndResume.
     */
    private var firstResume = true

    protected fun setFirstResume(firstResume: Boolean) {
        this.firstResume = firstResume
    }

    protected fun isFirstResume(): Boolean {
        return firstResume
    }


    protected fun isDestroyed2(): Boolean {
        return destroyed
    }

    protected fun isPaused(): Boolean {
        return paused
    }

    protected fun isResumed(): Boolean {
        return resumed
    }

    /**
     * Returns whatever layer the layer manager reports as top at the moment of the call, or null
     * if it has none.
     */
    fun getParentLayer(): GSAbstractMapLayer? {
        return view.getLayerManager().getTopLayer()
    }


    /**
     * All flags are reset first so the same instance can run again after an earlier destroy;
     * onCompleteExecute runs only after the resume step ends, which may be after the show
     * animation.
     */
    fun innerCreateAndResume(onCompleteExecute: (() -> Unit)?) {
        firstResume = true
        destroyed = false
        paused = false
        resumed = false
        innerCreate {
            GSLogUtil.w(tag, "innerCreate callback start")
            innerResume {
                GSLogUtil.w(tag, "innerResume callback start")
                onCompleteExecute?.invoke()
                GSLogUtil.w(tag, "innerResume callback end")
            }
            GSLogUtil.w(tag, "innerCreate callback end")
        }
    }

    /**
     * Destroy, and so view removal, waits until the pause step, including any hide animation, has
     * finished.
     */
    fun innerPauseAndDestroy(onCompleteExecute: () -> Unit) {
        innerPause {
            innerDestroy()
            onCompleteExecute()
        }
    }

    /**
     * == onCreate + addView
     */
    fun innerCreate(onCompleteExecute: () -> Unit) {
        GSLogUtil.w(tag, "innerCreate start")
        // The view is added before onCreate so subclass setup finds it already in the container.
        view.getMapContainer().addView(layerView)
        onCreate(onCompleteExecute)
        GSLogUtil.w(tag, "innerCreate end layerView.height=${layerView.height}")
    }

    /**
     * == onResume + animEnter
     * @param onCompleteExecute 完成回调
     */
    fun innerResume(onCompleteExecute: () -> Unit) {
        GSLogUtil.w(tag, "innerResume start enableAnimationToShowAfterFirstOnResume=${enableAnimationOnFirstResume()}")
        resumed = true
        paused = false
        // With first-resume animation disabled, onResume runs at once and animateToShow is
        // skipped, so layerShowing and the view's visibility are left as they are.
        if (isFirstResume() && !enableAnimationOnFirstResume()) {
            onResume()
            setFirstResume(false)
            if (isToolBarVisible()) {
                updateBottomMargin()
            }
            onCompleteExecute()
        } else {
            // The listener's callback starts animateToShow; its slide distance comes from
            // getLayerHeight, which reads layerView.height.
            layerView.setOnLayoutListener {
                GSLogUtil.w(tag, "innerResume - onLayout end height=${it.height} - animateTranslationAlphaToShowFromBottom start")
                // If the layer is already showing, animateToShow only invokes this block, so
                // onResume and the callback still run.
                animateToShow(enableAnimationOnShow()) {
                    GSLogUtil.w(tag, "innerResume - animateTranslationAlphaToShowFromBottom end")
                    onResume()
                    setFirstResume(false)
                    onCompleteExecute()
                }
            }
        }
        GSLogUtil.w(tag, "innerResume end")
    }

    /**
     * == onPause + animExit
     * @param onCompleteExecute 完成回调
     */
    fun innerPause(onCompleteExecute: () -> Unit) {
        GSLogUtil.w(tag, "innerPause")
        resumed = false
        paused = true
        // onPause and the callback run after the hide animation ends, or straight away when the
        // layer is not showing.
        animateToHide(enableAnimationOnHide()) {
            GSLogUtil.w(tag, "innerPause - animateTranslationAlphaToShowFromBottom end")
            onPause()
            onCompleteExecute()
        }
    }

    /**
     * == onDestroy + removeView
     */
    fun innerDestroy() {
        GSLogUtil.w(tag, "innerDestroy")
        destroyed = true
        // The view is removed before the onDestroy hook runs, and the default hook clears the
        // marker cache.
        view.getMapContainer().removeView(layerView)
        onDestroy()
    }


    /**
     * @return 是否已展示
     */
    fun isLayerShowing() = layerShowing

    /**
     * Used both as the slide distance for the animations and as the layer's share of the bottom
     * margin.
     */
    protected open fun getLayerHeight(): Float {
        return layerView.height.toFloat()
    }

    protected open fun isDestinationPage(): Boolean {
        return view.getDestinationId() == "destination"
    }


    /**
     * The animation runs only if both this argument and enableAnimationOnHide() are true.
     * layerShowing is cleared before updateBottomMargin, so the margin drops to the value for a
     * hidden layer.
     */
    protected open fun animateToHide(enableAnimation: Boolean = enableAnimationOnHide(), onCompleteExecute: (() -> Unit)? = null) {
        GSLogUtil.e(tag, "animateToHide check isLayerShowing=$layerShowing")
        if (layerShowing) {
            // The flag is checked again under the lock so that a second hide call does not start
            // another animation.
            synchronized(this) {
                // Second check of the flag inside the lock; if another caller already cleared it,
                // only the callback runs.
                if (layerShowing) {
                    layerShowing = false
                    updateBottomMargin()
                    onLayerAnimateToHideStart()
                    GSLogUtil.e(tag, "animateToHide start isLayerShowing=$layerShowing")
                    layerView.animateTranslationAlphaToShowFromBottom(
                        false, view.getRequestTimestamp(), getLayerHeight(),
                        enableAnimationOnHide() && enableAnimation) {
                        // The view is set to GONE only when the animation ends, so it stays
                        // visible while it slides out.
                        layerView.visibility = View.GONE
                        onLayerAnimateToHideEnd()
                        GSLogUtil.e(tag, "animateToHide end isLayerShowing=${isLayerShowing()}")
                        onCompleteExecute?.invoke()
                    }
                } else {
                    onCompleteExecute?.invoke()
                }
            }
        } else {
            onCompleteExecute?.invoke()
        }
    }

    /**
     * Read by innerResume on the fast first-resume path to decide whether to update the bottom
     * margin.
     */
    private var toolBarVisible = true

    /**
     * When true, each finished show animation calls showToolBar, which also updates the bottom
     * margin.
     */
    private var toolBarShowOnShow = true

    protected open fun setToolBarVisible(isVisible: Boolean) {
        toolBarVisible = isVisible
    }

    protected open fun isToolBarVisible(): Boolean {
        return toolBarVisible
    }

    protected open fun setToolBarShowOnShow(enable: Boolean) {
        toolBarShowOnShow = enable
    }

    protected open fun isToolBarShowOnShow(): Boolean {
        return toolBarShowOnShow
    }

    /**
     * Mirror of animateToHide. The view is made VISIBLE before it slides in, and the margin is
     * updated here only through showToolBar.
     */
    protected open fun animateToShow(enableAnimation: Boolean = enableAnimationOnShow(), onCompleteExecute: (() -> Unit)? = null) {
        GSLogUtil.e(tag, "animateToShow check isLayerShowing=$layerShowing")
        if (!layerShowing) {
            synchronized(this) {
                if (!layerShowing) {
                    layerShowing = true
                    layerView.visibility = View.VISIBLE
                    onLayerAnimateToShowStart()
                    GSLogUtil.e(tag, "animateToShow start isLayerShowing=$layerShowing thread=${Thread.currentThread().name}")
                    layerView.animateTranslationAlphaToShowFromBottom(
                        true, view.getRequestTimestamp(), getLayerHeight(),
                        enableAnimationOnShow() && enableAnimation) {
                        onLayerAnimateToShowEnd()
                        if (isToolBarShowOnShow()) {
                            showToolBar {}
                        }
                        GSLogUtil.e(tag, "animateToShow end isLayerShowing=${isLayerShowing()} thread=${Thread.currentThread().name}")
                        onCompleteExecute?.invoke()
                    }
                } else {
                    onCompleteExecute?.invoke()
                }
            }
        } else {
            onCompleteExecute?.invoke()
        }
    }


    /**
     * Returning false makes the first innerResume skip the layout wait and the show animation.
     */
    protected open fun enableAnimationOnFirstResume(): Boolean {
        return true
    }

    protected open fun enableAnimationOnShow(): Boolean {
        return true
    }

    protected open fun enableAnimationOnHide(): Boolean {
        return true
    }


    protected open fun updateBottomMargin() {
        view.setMapMode(getToolBarViewBottomMargin()) {}
    }

    protected open fun getToolBarViewBottomMargin(withMarkerBottomMargin: Boolean = true): Int {
        // For example, a layer height of 300 with getMapZoomLevel() returning 40 gives 340 while
        // showing and 40 while hidden.
        val bottomMargin = if (layerShowing) getLayerHeight().toInt() + view.getMapZoomLevel() else view.getMapZoomLevel()

        GSLogUtil.v(tag, "bottomMargin=${bottomMargin}, isLayerShowing=$layerShowing")
        return bottomMargin
    }

    protected open fun showToolBar(onAnimationEnd: () -> Unit) {
        GSLogUtil.v(tag, "showToolBar")
        updateBottomMargin()
        onToolBarWillShow()
        // Called with View.VISIBLE plus the request timestamp; onAnimationEnd is handed to
        // zoomToLevel as it is.
        view.zoomToLevel(View.VISIBLE, view.getRequestTimestamp(), onAnimationEnd)
    }


    protected open fun hideToolBar(onAnimationEnd: () -> Unit) {
        GSLogUtil.v(tag, "hideToolBar")
        // onToolBarDidHide runs inside the completion block, so it fires after zoomToLevel
        // finishes.
        view.zoomToLevel(View.GONE, view.getRequestTimestamp()) {
            onToolBarDidHide()
            onAnimationEnd()
        }
    }

    protected open fun onToolBarWillShow() {
        GSLogUtil.v(tag, "onToolBarWillShow")
    }

    protected open fun onToolBarDidHide() {
        GSLogUtil.v(tag, "onToolBarDidHide")
    }

    protected open fun onLayerAnimateToHideStart() {
        GSLogUtil.v(tag, "onLayerAnimateToHideAnimationStart")
    }

    protected open fun onLayerAnimateToHideEnd() {
        GSLogUtil.v(tag, "onLayerAnimateToHideAnimationEnd")
    }

    protected open fun onLayerAnimateToShowStart() {
        GSLogUtil.v(tag, "onLayerAnimateToShowAnimationStart")
    }

    protected open fun onLayerAnimateToShowEnd() {
        GSLogUtil.v(tag, "onLayerAnimateToShowAnimationEnd")
    }


    protected open fun onCreateLayer() {
        GSLogUtil.v(tag, "onCreate layerView.height=${layerView.height}")
    }

    /**
     * The default calls onCreateLayer and then the callback synchronously. An override must still
     * call onCompleteExecute, or innerCreateAndResume never reaches innerResume.
     */
    protected open fun onCreate(onCompleteExecute: () -> Unit) {
        GSLogUtil.v(tag, "onCreate layerView.height=${layerView.height}")
        onCreateLayer()
        onCompleteExecute()
    }

    protected open fun onResume() {
        GSLogUtil.v(tag, "onResume layerView.height=${layerView.height}")
    }

    protected open fun onPause() {
        GSLogUtil.v(tag, "onPause")
    }

    /**
     * Overrides that skip super leave the marker cache uncleared. Because cacheManager is lazy,
     * this call creates it if nothing used it before.
     */
    protected open fun onDestroy() {
        GSLogUtil.v(tag, "onDestroy")
        cacheManager.clearAllCacheModels()
    }


    abstract fun getLayerType(): GSMapLayerType


    open fun onPaddingMapChanged(paddingMap: Map<String, Int>) {}

    open fun onAttach() {}

    open fun onDetach() {}


    open fun onActivityResult2(resultData: Any?) {
        GSLogUtil.w(tag, "onActivityResult:$resultData")
    }

    /**
     * The default ignores params and returns a new empty map.
     */
    open fun createParams(params: HashMap<String, Any?>): HashMap<String, Any?> {
        return hashMapOf()
    }




    /**
     * Stores the value in the current top layer's extras, not in this layer's own map, and does
     * nothing when there is no top layer.
     */
    fun putExtra(key: String, value: Any?) {
        getParentLayer()?.extras?.set(key, value)
    }

    fun getExtra(key: String): Any? {
        return extras.get(key)
    }


    /**
     * Empty bounds only set the zoom from getMapRadius; one point centres on it with that radius;
     * two or more animate to the region with the four sides as the padding map.
     */
    protected open fun setMapCenterWithZoomLevel(bounds: List<CtripMapLatLng>, left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
        if (bounds.isEmpty()) {
            view.getMapView().setZoomLevel(view.getMapRadius())
        } else if (bounds.size == 1) {
            view.getMapView().setMapCenterWithZoomLevel(bounds[0], view.getMapRadius(), true)
        } else {
            view.getMapView().animateToRegionWithPadding(bounds, hashMapOf("left" to left, "top" to top, "right" to right, "bottom" to bottom))
        }
    }


    /**
     * Same three cases as setMapCenterWithZoomLevel, but the caller supplies the padding map
     * directly.
     */
    protected open fun fitBoundsWithPadding(bounds: List<CtripMapLatLng>, paddingMap: Map<String, Int>) {
        if (bounds.isEmpty()) {
            view.getMapView().setZoomLevel(view.getMapRadius())
        } else if (bounds.size == 1) {
            view.getMapView().setMapCenterWithZoomLevel(bounds[0], view.getMapRadius(), true)
        } else {
            view.getMapView().animateToRegionWithPadding(bounds, paddingMap)
        }
    }


    /**
     * A padding of 20 becomes left, top, right and bottom all set to 20.
     */
    protected open fun fitBoundsWithPaddingValue(bounds: List<CtripMapLatLng>, padding: Int) {
        setMapCenterWithZoomLevel(bounds, padding, padding, padding, padding)
    }




    /**
     * The icon and the bubble get separate callbacks, and drag events are ignored on both. The
     * returned marker comes from addMarkerWithBubble, which also receives a null bubble model when
     * none is given.
     */
    protected open fun addToMap(markerModel: CtripMapMarkerModel,
                                markerBubbleModel: CtripMapMarkerModel? = null,
                                onIconClick: ((CMapMarker?) -> Unit)? = null,
                                onBubbleClick: ((CMapMarker?) -> Unit)? = null
    ): CMapMarker {
        return view.getMapView()
            .addMarkerWithBubble(markerModel, markerBubbleModel, object : CMapMarkerCallback<CMapMarker> {
                override fun onMarkerClick(marker: CMapMarker?) {
                    onIconClick?.invoke(marker)
                }

                override fun onMarkerDrag(marker: CMapMarker?) = Unit
                override fun onMarkerDragEnd(marker: CMapMarker?) = Unit
                override fun onMarkerDragStart(marker: CMapMarker?) = Unit
            }, object : CMapMarkerCallback<CMapMarker> {
                override fun onMarkerClick(marker: CMapMarker?) {
                    onBubbleClick?.invoke(marker)
                }

                override fun onMarkerDrag(marker: CMapMarker?) = Unit
                override fun onMarkerDragEnd(marker: CMapMarker?) = Unit
                override fun onMarkerDragStart(marker: CMapMarker?) = Unit
            })
    }

    /**
     * Forwards to the map view's synchronous batch add with the show flag unchanged and returns
     * its list, which may be null.
     */
    protected open fun addToMapsSync(mapMarkerBeans: List<CMapMarkerBean>, show: Boolean = false): List<CMapMarker>? {
        return view.getMapView().addMarkersWithBubblesSync(mapMarkerBeans, show)
    }

    /**
     * Created on first use; onDestroy clears its cached models.
     */
    protected val cacheManager: GSMapCacheManager by lazy {
        GSMapCacheManager()
    }

    companion object {

    }
}
