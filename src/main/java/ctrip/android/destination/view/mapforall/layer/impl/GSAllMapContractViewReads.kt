/*
 * Extension properties and functions give property-style names to the getters of the screen
 * contract, the layer manager and a layer. Each one forwards to a single getter on every read and
 * caches nothing, so a value is always the source object's current one. Layers can write
 * view.mapView or layerManager.topLayer instead of calling the getters.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.layer.GSMapLayerManager
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import ctrip.android.destination.view.mapforall.widget.GSAllMapControlView
import ctrip.android.map.CtripUnitedMapView

/*
 * The layers read the screen's contract (GSAllMapContract.View) in property form (view.layerManager,
 * view.mapView, ...) and ask it for its context; the contract declares getters. These reads name
 * the getters.
 */
internal val GSAllMapContract.View.layerManager: GSMapLayerManager get() = getLayerManager()
internal val GSAllMapContract.View.controlView: GSAllMapControlView get() = getControlView()
internal val GSAllMapContract.View.activity: FragmentActivity get() = getActivity()
internal val GSAllMapContract.View.mapView: CtripUnitedMapView get() = getMapView()
internal val GSAllMapContract.View.repository: GSAllMapContract.Repository get() = getRepository()
/**
 * Both ids are nullable as read, so callers must handle a screen that has no district or
 * destination.
 */
internal val GSAllMapContract.View.districtId: Long? get() = getDistrictId()
internal val GSAllMapContract.View.destinationId: String? get() = getDestinationId()
internal val GSAllMapContract.View.mapContainer: FrameLayout get() = getMapContainer()
internal val GSAllMapContract.View.layoutInflater: LayoutInflater get() = getLayoutInflater()
/**
 * The context a layer gets is the screen's FragmentActivity, so it carries the activity's theme
 * and lifecycle.
 */
internal fun GSAllMapContract.View.context(): Context = getActivity()

/* Likewise the layer stack and a layer's type. */
internal val GSMapLayerManager.topLayer: GSAbstractMapLayer? get() = getTopLayer()
/**
 * currentLayer and topLayer both read getTopLayer, so they always name the same layer.
 */
internal val GSMapLayerManager.currentLayer: GSAbstractMapLayer? get() = getTopLayer()
internal val GSMapLayerManager.previousLayer: GSAbstractMapLayer? get() = getPreviousLayer()
internal val GSMapLayerManager.topLayerType: GSMapLayerType? get() = getTopLayerType()
internal val GSAbstractMapLayer.layerType: GSMapLayerType get() = getLayerType()
internal val GSAllMapContract.View.mapZoomLevel: Int get() = getMapZoomLevel()
/**
 * map() and mapView both forward to getMapView and give the same map.
 */
internal fun GSAllMapContract.View.map(): CtripUnitedMapView = getMapView()
/**
 * Forwards to pushLayer. The callback defaults to null, so callers that need no completion step
 * can leave it out.
 */
internal fun GSMapLayerManager.addLayer(layer: GSAbstractMapLayer, callback: (() -> Unit)? = null) = pushLayer(layer, callback)
