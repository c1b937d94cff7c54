package ctrip.android.destination.view.gsmap.bean

import ctrip.android.map.CtripMapMarkerModel

/**
 *@描述Main&&Detail页面通用
 */
class GsMainDetailMarker(
    var cardModel: CtripMapMarkerModel= CtripMapMarkerModel(),
    var iconModel: CtripMapMarkerModel= CtripMapMarkerModel(),
    var isShowCard: Boolean=true
) {


}
