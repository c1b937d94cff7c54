/*
 * Extension and builder helpers that connect all-map POI models to map markers. They remove a
 * POI's marker, convert a map coordinate into the request model, build a text-label card marker,
 * and build a default POI icon marker.
 */
package ctrip.android.destination.view.mapforall.util

import android.graphics.Color
import ctrip.android.destination.library.base.toDpFromPx
import ctrip.android.destination.repository.remote.models.http.AllMapPoiCoordinateInfo
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.map.CMapMarkerBean
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import java.util.Locale

/**
 * The bubble is hidden before the marker is removed. Setting the field to null afterwards makes
 * repeated calls do nothing.
 */
fun AllMapPoiDetail.removeSelfMarker() {
    if (mapMarker != null) {
        mapMarker?.hideBubbleV2()
        mapMarker?.remove()
        mapMarker = null
    }
}
/**
 * The type string is the coordinate enum's name, upper-cased with the device's default locale.
 * Longitude is passed as the third positional argument.
 */
fun CtripMapLatLng.toAllMapPoiCoordinateInfo(): AllMapPoiCoordinateInfo {
    return AllMapPoiCoordinateInfo(
        type = coordinateType.name.uppercase(Locale.getDefault()),
        latitude = latitude,
        longitude
    )
}

/**
 * Builds a gray (#666666), bold, centered words card with no dot. It wraps at 10 characters per
 * line and is offset by 12. A null coordinate is passed through unchanged.
 */
fun buildWordsMarkerBean(mapText: String, mCoordinate: CtripMapLatLng?) = CMapMarkerBean().apply {
    markerModel = CtripMapMarkerModel().apply {
        mType = CtripMapMarkerModel.MarkerType.CARD
        mCardType = CtripMapMarkerModel.MarkerCardType.WORDS
        wordsColor = Color.parseColor("#666666")
        titleFontSize = 12.toDpFromPx()
        titleAlign = CtripMapMarkerModel.TitleAlignDirection.CENTER
        isTitleBold = true
        wordsMultiline = true
        maxStringCountInLine = 10
        dotVisible = false
        mTitle = mapText
        this.mCoordinate = mCoordinate
        yOffset = 12
    }
}

/**
 * Builds a default POI icon marker at the POI's own coordinate, always starting unselected.
 */
fun buildPoiMarkerModel(poiDetail: AllMapPoiDetail) = CtripMapMarkerModel().apply {
    mType = CtripMapMarkerModel.MarkerType.ICON
    mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
    mIconType = CtripMapMarkerModel.MarkerIconType.POI
    mCoordinate = poiDetail.mapMarkerCoordinate()
    this.isSelected = false
}
