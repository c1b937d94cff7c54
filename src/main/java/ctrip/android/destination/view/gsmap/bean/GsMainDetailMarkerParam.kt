/*
 * Bundles card and icon marker models with an isShowCard flag that defaults to true.
 */
package ctrip.android.destination.view.gsmap.bean

import ctrip.android.map.CtripMapMarkerModel

class GsMainDetailMarkerParam(var cardModel:CtripMapMarkerModel = CtripMapMarkerModel(), var iconModel:CtripMapMarkerModel = CtripMapMarkerModel(), var isShowCard: Boolean=true)
