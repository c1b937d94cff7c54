/*
 * Handles the reply to a point-of-interest search made for one map viewport and passes it to the
 * map page in the activity's WebView. The viewport's zoom and centre are captured when the request
 * is built. Both reply paths first hide topTextView, then drop the reply if the activity's zoom or
 * centre has changed since the request. A good reply is sorted by poiType into six category lists
 * and sent as JSON to the page's onSearchMapSuccess function. A failed reply only shows a toast.
 */
package ctrip.android.destination.view.poi.list.map;

import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import ctrip.android.destination.business.districtEx.model.DistrictPoiSearchForMapResultModel;
import ctrip.android.destination.view.poi.list.map.helper.GSMapCommon;
import ctrip.android.destination.view.poi.list.map.helper.GSMapType;
import ctrip.android.destination.view.poi.list.service.inter.IRequestCallback;
import ctrip.android.destination.view.support.Checker;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class PoiListOverseaMapActivity$3 implements IRequestCallback<List<DistrictPoiSearchForMapResultModel>> {
    final PoiListOverseaMapActivity activity;
    /**
     * These are the viewport values the request was made for. They are compared with the
     * activity's current fields on reply, so a late answer to an older request never redraws a map
     * the user has since moved.
     */
    final double zoomLevel;
    final double latitude;
    final double longitude;

    PoiListOverseaMapActivity$3(PoiListOverseaMapActivity activity, double zoomLevel, double latitude, double longitude) {
        this.activity = activity;
        this.zoomLevel = zoomLevel;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override // ctrip.android.destination.view.poi.list.service.inter.IRequestCallback
    public void onSuccess(List<DistrictPoiSearchForMapResultModel> results, int totalCnt) {
        List sightList;
        List restaurnatList;
        List shoppingList;
        List hotelList;
        List entertainmentList;
        List transportList;
        long time = System.currentTimeMillis();
        // Nothing is done when Checker.needBreak(activity) is true, so neither the views nor the
        // WebView are touched in that case.
        if (!Checker.needBreak(this.activity)) {
            this.activity.topTextView.setVisibility(View.GONE);
            // The doubles are compared exactly, so any change to zoom, latitude or longitude after
            // the request counts as a move, and the reply is only logged.
            if (this.activity.zoomLevel != this.zoomLevel || this.activity.latitude != this.latitude || this.activity.longitude != this.longitude) {
                LogUtil.e("HTML5", "地图已被移动，不做更改");
            } else if (results == null || results.size() == 0) {
                Toast.makeText(this.activity, "当前范围内没有结果", Toast.LENGTH_SHORT).show();
            } else {
                List sightList2 = new ArrayList<>();
                List restaurantList2 = new ArrayList<>();
                List shoppingList2 = new ArrayList<>();
                List hotelList2 = new ArrayList<>();
                List entertainmentList2 = new ArrayList<>();
                List transportList2 = new ArrayList<>();
                Iterator<DistrictPoiSearchForMapResultModel> it = results.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        sightList = sightList2;
                        restaurnatList = restaurantList2;
                        shoppingList = shoppingList2;
                        hotelList = hotelList2;
                        entertainmentList = entertainmentList2;
                        transportList = transportList2;
                        break;
                    }
                    DistrictPoiSearchForMapResultModel model = it.next();
                    // The poiType codes are 0 sight, 1 shopping, 2 entertainment, 3 restaurant, 4
                    // to 7 transport, and 8 and 9 hotel. Any other code is skipped, so its items
                    // never reach the page. For example, a model with poiType 6 adds its converted
                    // items to the transport list.
                    switch (model.poiType) {
                        case 0:
                            sightList2.addAll(GSMapCommon.toOverLays(model.itemList, GSMapType.SIGHT));
                            break;
                        case 1:
                            shoppingList2.addAll(GSMapCommon.toOverLays(model.itemList, GSMapType.SHOPPING));
                            break;
                        case 2:
                            entertainmentList2.addAll(GSMapCommon.toOverLays(model.itemList, GSMapType.FUNNY));
                            break;
                        case 3:
                            restaurantList2.addAll(GSMapCommon.toOverLays(model.itemList, GSMapType.RESTAURANT));
                            break;
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            transportList2.addAll(GSMapCommon.toOverLays(model.itemList, GSMapType.TRANSPORT));
                            break;
                        case 8:
                        case 9:
                            hotelList2.addAll(GSMapCommon.toOverLays(model.itemList, GSMapType.HOTEL));
                            break;
                    }
                }
                // The page is only called when both the WebView and the current map type exist;
                // otherwise the sorted lists are discarded.
                if (this.activity.mapWebView != null && this.activity.mapType != null) {
                    LogUtil.e("HTML5", "请求后耗时-before-webview：" + (System.currentTimeMillis() - time));
                    WebView webView = this.activity.mapWebView;
                    // The page function takes its arguments by position: sight, shopping,
                    // entertainment, restaurant, transport, hotel. This differs from the order the
                    // lists are declared in, so reordering here hands the page the wrong category
                    // in each slot.
                    webView.loadUrl("javascript:onSearchMapSuccess(" + PoiListOverseaMapActivity.toJson3(sightList) + "," + PoiListOverseaMapActivity.toJson3(shoppingList) + "," + PoiListOverseaMapActivity.toJson3(entertainmentList) + "," + PoiListOverseaMapActivity.toJson3(restaurnatList) + "," + PoiListOverseaMapActivity.toJson3(transportList) + "," + PoiListOverseaMapActivity.toJson3(hotelList) + ")");
                    LogUtil.e("HTML5", "请求后耗时：" + (System.currentTimeMillis() - time));
                }
            }
        }
    }

    @Override // ctrip.android.destination.view.poi.list.service.inter.IRequestCallback
    public void onNoNetwork() {
    }

    @Override // ctrip.android.destination.view.poi.list.service.inter.IRequestCallback
    public void onFail(ResponseModel model) {
        if (!Checker.needBreak(this.activity)) {
            this.activity.topTextView.setVisibility(View.GONE);
            // This is the same staleness test as in onSuccess: a failure for an old viewport is
            // only logged, while one for the current viewport shows a load-failed toast.
            if (this.activity.zoomLevel != this.zoomLevel || this.activity.latitude != this.latitude || this.activity.longitude != this.longitude) {
                LogUtil.e("HTML5", "地图已被移动，不做更改");
            } else {
                Toast.makeText(this.activity, "加载失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
