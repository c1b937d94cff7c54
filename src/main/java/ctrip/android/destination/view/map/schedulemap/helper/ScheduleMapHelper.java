/*
 * Converts schedule and recommendation responses into one flat list of map items, then draws that
 * list on a Baidu map or serializes it to JSON for a web map. Item types set here are 1 for a POI,
 * 2 for a day node and 3 for the title of a multi-day schedule. The create methods produce the
 * list, and assignNumbers renumbers it after edits. Position-based helpers (indexOfItem,
 * getPoisOfDay, findDayIndex, computeLabelLayout) depend on the list being in that order, with
 * each day node followed by its POIs. addMarkers stores each created marker on its item so that
 * updateMarkerIcon can redraw it later.
 */
package ctrip.android.destination.view.map.schedulemap.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.util.Pair;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.GetRecommendInfoForScheduleMapResponse;
import ctrip.android.destination.business.districtEx.GetSchedulePoiInfoForScheduleMapResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.ScheduleMapDayInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.SchedulePoiDetailModel;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.map.plugins.location.GSNavigationUtil;
import ctrip.android.destination.view.map.schedulemap.models.ScheduleMapItemModel;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.detail.PoiDetailActivity;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.base.logical.util.map.CtripBaiduMapBaseActivity;
import ctrip.base.logical.util.map.CtripLatLng;
import ctrip.base.logical.util.map.CtripMarker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ScheduleMapHelper {
    private ScheduleMapHelper(){
    }

    /**
     * Requires a non-null dayInfosList. Zero days take the multi-day branch and return only the
     * title item. POIs are kept only when they have the coordinate pair their region needs: the gd
     * pair for domestic POIs and the gg pair for overseas ones.
     */
    public static ArrayList<ScheduleMapItemModel> createScheduleItems(GetSchedulePoiInfoForScheduleMapResponse response, int itemID) {
        ArrayList<ScheduleMapItemModel> list = new ArrayList<>();
        int daycount = response.dayInfosList.size();

        //行程为一天时处理
        if (daycount == 1) {
            ScheduleMapDayInfoModel dayInfo = response.dayInfosList.get(0);
            ScheduleMapItemModel dayNode = new ScheduleMapItemModel();
            // A one-day schedule gets no type-3 title, only this day node.
            dayNode.setType(2);
            dayNode.setTravelPlanNodeId(dayInfo.travelPlanNodeId);
            dayNode.setDayIndex(1);
            list.add(dayNode);

            // A null or empty POI list leaves only the day node. The multi-day branch treats a
            // null list as empty.
            if (null == dayInfo.poisList || dayInfo.poisList.size() <= 0) {
                return list;
            }

            int count = dayInfo.poisList.size();

            for (int j = 0; j < count; j++) {
                SchedulePoiDetailModel poiDetailModel = dayInfo.poisList.get(j);
                if ((!poiDetailModel.isOverseas && !TextUtils.isEmpty(poiDetailModel.gdCoordModel.latitude) && !TextUtils.isEmpty(poiDetailModel.gdCoordModel.longitude))
                        || (poiDetailModel.isOverseas && !TextUtils.isEmpty(poiDetailModel.ggCoordModel.latitude) && !TextUtils.isEmpty(poiDetailModel.ggCoordModel.longitude))) {
                    ScheduleMapItemModel model = new ScheduleMapItemModel();
                    model.setType(1);
                    model.setDistrictName(poiDetailModel.districtName);
                    model.setName(poiDetailModel.name);
                    model.setCategory(1);
                    model.setMarkerType(97);
                    model.setJourneyType(itemID);
                    model.setInfoType(-1);
                    model.setItemID(poiDetailModel.globalPoiId);
                    model.setGlobalPoiId(poiDetailModel.globalPoiId);
                    model.setResourceId(poiDetailModel.resourceId);
                    model.setPoiType(poiDetailModel.poiType);
                    model.setImageUrl(poiDetailModel.imgUrl);
                    model.setPriceDesc(poiDetailModel.priceDesc);
                    model.setCommentCount(poiDetailModel.commentCount);
                    model.setCommentScore(poiDetailModel.commentScore);
                    model.setOverseas(poiDetailModel.isOverseas);

                    // Numbering uses the POI's position in the response, so skipped POIs leave
                    // gaps: if the second of three POIs has no coordinates, the orders are 1 and
                    // 3.
                    model.setOrderIndex(j + 1);
                    // The filter above checked only the active pair.
                    setCoordinates(model, poiDetailModel);

                    list.add(model);
                }
            }
        } else { //处理 >1 天时的情况
            // create title model
            ScheduleMapItemModel titleModel = new ScheduleMapItemModel();
            titleModel.setType(3);
            titleModel.setDayIndex(-1);
            list.add(titleModel);
            // Day numbers start at 1 and rise by one for every day, including days with no usable
            // POIs.
            int number = 1;
            // preModel carries the last kept POI across days, so numbering runs on without gaps
            // over the whole trip. For example, two POIs on day one and one on day two get 1, 2
            // and 3.
            ScheduleMapItemModel preModel = null;
            for (int i = 0; i < daycount; i++) {
                ScheduleMapDayInfoModel dayInfo = response.dayInfosList.get(i);
                int count = null == dayInfo.poisList ? 0 : dayInfo.poisList.size();

                // day title
                ScheduleMapItemModel dayModel = new ScheduleMapItemModel();
                dayModel.setType(2);
                dayModel.setTravelPlanNodeId(dayInfo.travelPlanNodeId);
                dayModel.setDayIndex(number);
                number += 1;

                list.add(dayModel);

                for (int j = 0; j < count; j++) {
                    SchedulePoiDetailModel poiDetailModel = dayInfo.poisList.get(j);
                    if ((!poiDetailModel.isOverseas && !TextUtils.isEmpty(poiDetailModel.gdCoordModel.latitude) && !TextUtils.isEmpty(poiDetailModel.gdCoordModel.longitude))
                            || (poiDetailModel.isOverseas && !TextUtils.isEmpty(poiDetailModel.ggCoordModel.latitude) && !TextUtils.isEmpty(poiDetailModel.ggCoordModel.longitude))) {
                        ScheduleMapItemModel model = new ScheduleMapItemModel();
                        model.setType(1);
                        model.setDistrictName(poiDetailModel.districtName);
                        model.setName(poiDetailModel.name);
                        model.setItemID(poiDetailModel.globalPoiId);
                        model.setGlobalPoiId(poiDetailModel.globalPoiId);
                        model.setResourceId(poiDetailModel.resourceId);
                        model.setImageUrl(poiDetailModel.imgUrl);
                        model.setPriceDesc(poiDetailModel.priceDesc);
                        model.setPoiType(poiDetailModel.poiType);
                        model.setCommentCount(poiDetailModel.commentCount);
                        model.setCommentScore(poiDetailModel.commentScore);
                        model.setOverseas(poiDetailModel.isOverseas);

                        model.setCategory(1);
                        model.setMarkerType(97);
                        model.setInfoType(-1);
                        model.setJourneyType(itemID);

                        if (null != preModel) {
                            model.setOrderIndex(preModel.getOrderIndex() + 1);
                        } else {
                            model.setOrderIndex(1);
                        }

                        setCoordinates(model, poiDetailModel);

                        list.add(model);

                        preModel = model;
                    }
                }
            }
        }
        return list;
    }

    /**
     * type becomes the item's category and also picks the icon in getMarkerIconRes. Only 2 and 4
     * set marker and info types here, and other values leave those at the model's defaults. Unlike
     * schedule POIs, these items also carry an introduction and a suggested play time.
     */
    public static ArrayList<ScheduleMapItemModel> createRecommendItems(int type, GetRecommendInfoForScheduleMapResponse response, int itemID) {
        ArrayList<ScheduleMapItemModel> list = new ArrayList<>();

        int count = response.poisList.size();

        for (int j = 0; j < count; j++) {
            SchedulePoiDetailModel poiDetailModel = response.poisList.get(j);

            if ((!poiDetailModel.isOverseas && !TextUtils.isEmpty(poiDetailModel.gdCoordModel.latitude) && !TextUtils.isEmpty(poiDetailModel.gdCoordModel.longitude))
                    || (poiDetailModel.isOverseas && !TextUtils.isEmpty(poiDetailModel.ggCoordModel.latitude) && !TextUtils.isEmpty(poiDetailModel.ggCoordModel.longitude))) {

                ScheduleMapItemModel model = new ScheduleMapItemModel();
                model.setCategory(type);
                model.setJourneyType(itemID);
                if(type == 2){
                    model.setMarkerType(14);
                    model.setInfoType(14);
                }else if(type == 4){
                    model.setMarkerType(12);
                    model.setInfoType(12);
                }

                model.setDistrictName(poiDetailModel.districtName);
                model.setName(poiDetailModel.name);
                model.setDistrictName(poiDetailModel.districtName);
                model.setCommentCount(poiDetailModel.commentCount);
                model.setCommentScore(poiDetailModel.commentScore);

                model.setGlobalPoiId(poiDetailModel.globalPoiId);
                model.setItemID(poiDetailModel.globalPoiId);

                model.setResourceId(poiDetailModel.resourceId);
                model.setImageUrl(poiDetailModel.imgUrl);
                model.setDescription(poiDetailModel.introduction);
                model.setPriceDesc(poiDetailModel.priceDesc);
                model.setSuggestPlayTime(poiDetailModel.suggestPlayTime);
                model.setPoiType(poiDetailModel.poiType);
                model.setOverseas(poiDetailModel.isOverseas);

                // Order follows the response position, so POIs filtered out leave gaps in the
                // numbers.
                model.setOrderIndex(j + 1);
                setCoordinates(model, poiDetailModel);

                list.add(model);
            }
        }

        return list;
    }

    /**
     * Each item's Mars coordinates are converted by the model to Baidu coordinates and tagged
     * BAIDU. Every item is converted whatever its type, so callers pass only items that have
     * coordinates. Day and title nodes get none from this file.
     */
    public static ArrayList<CtripLatLng> toCtripLatLngs(ArrayList<ScheduleMapItemModel> list) {
        ArrayList<CtripLatLng> ctripLatLngs = new ArrayList<>();
        if (null == list || list.size() == 0) {
            return ctripLatLngs;
        }
        for (ScheduleMapItemModel item : list) {
            LatLng latLng = item.getBaiduLatLngFromMarsSystem();
            ctripLatLngs.add(new CtripLatLng(latLng.latitude, latLng.longitude, CtripLatLng.CTLatLngType.BAIDU));
        }

        return ctripLatLngs;
    }

    public static void addPolyLine(Context context, ArrayList<CtripLatLng> ctripLatLngs) {
        // The context must be a CtripBaiduMapBaseActivity, or the cast throws ClassCastException.
        // The same holds for addMarkers.
        CtripBaiduMapBaseActivity activity = (CtripBaiduMapBaseActivity) context;

        activity.addPolyLineOverlay(ctripLatLngs, Color.parseColor("#605E5B"), false, 5, null);
    }

    /**
     * Renumbers in list order after items are moved or removed. Day nodes count 1, 2, 3 and so on,
     * and POIs count continuously across days. The title (type 3) is left untouched.
     */
    public static void assignNumbers(ArrayList<ScheduleMapItemModel> items) {
        int dayNumber = 1;
        int poiNumber = 1;
        for(int i = 0; i < items.size(); i++) {
            ScheduleMapItemModel item = items.get(i);
            if(item.getType() == 2) {
                item.setDayIndex(dayNumber);
                dayNumber++;
            }
            if(item.getType() == 1) {
                item.setOrderIndex(poiNumber);
                poiNumber++;
            }
        }
    }

    public static void addMarkers(Context context, ArrayList<ScheduleMapItemModel> list, boolean isMapModel) {
        CtripBaiduMapBaseActivity activity = (CtripBaiduMapBaseActivity) context;
        int count = list.size();
        for (int i = 0; i < count; i++) {
            ScheduleMapItemModel mapItem = list.get(i);
            Bundle param = new Bundle();
            // The item travels with the marker in its bundle under this key, and the returned
            // marker is stored on the item for updateMarkerIcon.
            param.putParcelable("KEY_MARKER_PARAM", mapItem);
            // The anchor (0.5, 0.8) centres the view horizontally and places the point 80% of the
            // way down the view.
            CtripMarker marker = activity.addSpecialMarkerByAnchor(mapItem.getCtripLatLngFromBaiduSystem(), createMarkerView(activity, mapItem, isMapModel), 0.5f, 0.8f, param);
            mapItem.setMarker(marker);

        }
    }

    /**
     * The name field joins the district name and the POI name with three spaces. Coordinates are
     * the Google pair.
     */
    public static String toJsonString(ScheduleMapItemModel item) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", item.getMarkerType());
        jsonObject.put("id", item.getItemID());
        jsonObject.put("imge", item.getImageUrl());
        jsonObject.put("name", item.getDistrictName() + "   " + item.getName());
        jsonObject.put("rate", item.getCommentScore());
        jsonObject.put("price", item.getPriceDesc());
        jsonObject.put("commentCount", item.getCommentCount());
        jsonObject.put("infoType", item.getInfoType());
        jsonObject.put("journeyType", item.getJourneyType());
        jsonObject.put("lat", item.getGoogleLat());
        jsonObject.put("lng", item.getGoogleLon());

        return jsonObject.toString();
    }

    /**
     * The text field is the order index, which the marker displays. Both flags are always 0.
     */
    public static JSONObject toMarkerJson(ScheduleMapItemModel item) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", item.getMarkerType());
        jsonObject.put("isMainPoi", 0);
        jsonObject.put("isCurrent", 0);
        jsonObject.put("name", item.getName());
        jsonObject.put("id", item.getItemID());
        jsonObject.put("text", item.getOrderIndex());
        jsonObject.put("lat", item.getGoogleLat());
        jsonObject.put("lng", item.getGoogleLon());

        return jsonObject;
    }

    /**
     * Emits one point per item in list order, using Google coordinates.
     */
    public static JSONObject buildPolylineJson(ArrayList<ScheduleMapItemModel> items) {
        JSONObject polylineJson = new JSONObject();
        polylineJson.put("strokeColor", "#000000");
        polylineJson.put("strokeOpacity", 1);
        polylineJson.put("strokeWeight", 3);
        JSONArray arr = new JSONArray();
        for (ScheduleMapItemModel item : items) {
            JSONObject obj = new JSONObject();
            obj.put("lat", item.getGoogleLat());
            obj.put("lng", item.getGoogleLon());
            arr.add(obj);
        }
        polylineJson.put("latlngs", arr);
        return polylineJson;
    }

    /**
     * Rewrites each item's ID in place before serializing it. An ID of 0 is replaced by a random
     * value, and a nonzero resource ID otherwise takes over the ID. randomIndex advances for every
     * item, so each item that needs a random ID draws a different slot of the array.
     */
    public static JSONArray buildMarkersJson(ArrayList<ScheduleMapItemModel> items) {
        JSONArray arr = new JSONArray();
        if (null == items)
            return arr;

        int[] randoms = generateRandomIds(items.size());
        int randomIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            ScheduleMapItemModel item = items.get(i);
            if(item.getItemID() == 0){
                item.setItemID(randoms[randomIndex]);
            }else if(item.getResourceId() == 0){
                item.setItemID(item.getItemID());
            }else{
                item.setItemID(item.getResourceId());
            }
            arr.add(toMarkerJson(item));
            randomIndex++;
        }
        return arr;
    }

    // 随机生成0-maxValue 数量为maxValue的数组
    public static int[] generateRandomIds(int maxValue){
        int[] randoms = new int[maxValue];
        List list = new ArrayList();
        Random rand = new Random();
        while(list.size() < maxValue){
            int randNum = rand.nextInt(maxValue + 1);
            if(!list.contains(randNum)){
                list.add(randNum);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            randoms[i] = (Integer)list.get(i);
        }
        return randoms;
    }

    @SuppressLint("SetTextI18n")
    private static View createMarkerView(Context context, ScheduleMapItemModel item, boolean isMapModel) {
        View markerView = LayoutInflater.from(context).inflate(R.layout.gs_map_hotel_around_marker, null);

        TextView textView = (TextView) markerView.findViewById(R.id.textView);

        textView.setBackgroundResource(getMarkerIconRes(item, isMapModel));

        textView.setText(item.getOrderIndex() + "");
        return markerView;
    }

    /**
     * Changes the icon only of an item that already holds a marker from addMarkers. Items without
     * one are left as they are. In map mode the marker is also raised above the others.
     */
    public static void updateMarkerIcon(Context context, ScheduleMapItemModel item, boolean isMapModel) {
        View markerView = createMarkerView(context, item, isMapModel);
        if (markerView != null) {
            CtripMarker marker = item.getMarker();
            if (marker != null) {
                marker.setIcon(markerView);
                if (isMapModel) {
                    marker.setToTop();
                }
            }
        }
    }

    /**
     * The origin comes from the caller's coordinates, with two empty strings in the next slots.
     * The destination is sent as both its Mars and its Google coordinates.
     */
    public static void startNavigation(Context context, String mFromCityName, double nlatitude, double nlongitude, ScheduleMapItemModel mSelectPOIModel) {

        GSNavigationUtil.showNavigationDialog(
            context,
            false,
            mFromCityName,
            String.valueOf(nlatitude),
            String.valueOf(nlongitude),
            "",
            "",
            mSelectPOIModel.getName(),
            String.valueOf(mSelectPOIModel.getMarsLat()),
            String.valueOf(mSelectPOIModel.getMarsLon()),
            String.valueOf(mSelectPOIModel.getGoogleLat()),
            String.valueOf(mSelectPOIModel.getGoogleLon()));
    }

    /**
     * Uses the cached location city and cached coordinates for the origin, passing the latitude
     * and longitude pair twice.
     */
    public static void startNavigationFromCurrent(Context context, ScheduleMapItemModel mSelectPOIModel) {

        GSNavigationUtil.showNavigationDialog(
            context,
                true,
                CityModelHelper.getCahcheLocationCity().cityName,
                        String.valueOf(CityModelHelper.getCachedLatitude()),
                        String.valueOf(CityModelHelper.getCachedLongitude()),
                        String.valueOf(CityModelHelper.getCachedLatitude()),
                        String.valueOf(CityModelHelper.getCachedLongitude()),
                mSelectPOIModel.getName(),
                String.valueOf(mSelectPOIModel.getMarsLat()),
                String.valueOf(mSelectPOIModel.getMarsLon()),
                String.valueOf(mSelectPOIModel.getGoogleLat()),
                String.valueOf(mSelectPOIModel.getGoogleLon()));
    }

    /**
     * Dispatches on POI type. Types 0 to 3 open the native detail screen by resource ID. Flight
     * (4), train (6) and hotel (9) pages use the global POI ID, while harbour (5) and bus station
     * (7) use the resource ID. Any other type does nothing.
     */
    public static void openItemDetail(Activity activity, ScheduleMapItemModel mSelectPOIModel){
        int type = mSelectPOIModel.getPoiType();
        if(type >= 0 && type <= 3){
            PoiDetailActivity.go(activity, mSelectPOIModel.getResourceId(), mSelectPOIModel.getName(), PoiType.parseCommentPoiType(type), "0");
        }else if(type == 4){
            GSH5Util.goByUrl(activity, String.format(GSH5Url.H5_FLIGHT_DETAIL, mSelectPOIModel.getGlobalPoiId()), "");
        }else if(type == 6){
            GSH5Util.goByUrl(activity, String.format(GSH5Url.H5_TRAIN_DETAIL, mSelectPOIModel.getGlobalPoiId()), "");
        }else if(type == 5){
            GSH5Util.goByUrl(activity, String.format(GSH5Url.H5_HARBOUR_DETAIL, mSelectPOIModel.getResourceId()), "");
        }else if(type == 7){
            GSH5Util.goByUrl(activity, String.format(GSH5Url.H5_BUS_STATION_DETAIL, mSelectPOIModel.getResourceId()), "");
        }else if(type == 9){
            GSH5Util.goByUrl(activity, GSH5Url.getHotHotelDetailUrl(0L, mSelectPOIModel.getGlobalPoiId(), CityModelHelper.getLocalDistrictId()), "");
        }
    }


    /**
     * Categories 1, 2 and 4 match the category values set by the create methods. Any other
     * category returns 0.
     */
    public static int getMarkerIconRes(ScheduleMapItemModel item, boolean isMapModel) {
        int res = 0;
        switch (item.getCategory()) {
            case 1:
                res = isMapModel ? R.drawable.gs_schedule_map_shoot : R.drawable.gs_schedule_map;
                break;
            case 2:
                res = isMapModel ? R.drawable.gs_schedule_hotel_shoot : R.drawable.gs_schedule_hotel;
                break;
            case 4:
                res = isMapModel ? R.drawable.gs_schedule_food_shoot : R.drawable.gs_schedule_food;
                break;
            default:
        }

        return res;
    }


    /**
     * Keeps order and returns a new list that shares the same item objects. filterPois below works
     * the same way.
     */
    public static ArrayList<ScheduleMapItemModel> filterDayNodes(ArrayList<ScheduleMapItemModel> source) {
        ArrayList<ScheduleMapItemModel> list = new ArrayList<>();

        for(ScheduleMapItemModel item : source) {
            if(item.getType() == 2) {
                list.add(item);
            }
        }

        return list;
    }

    public static ArrayList<ScheduleMapItemModel> filterPois(ArrayList<ScheduleMapItemModel> source) {
        ArrayList<ScheduleMapItemModel> list = new ArrayList<>();

        for(ScheduleMapItemModel item : source) {
            if(item.getType() == 1) {
                list.add(item);
            }
        }

        return list;
    }

    /**
     * Collects every item after the day node up to the next day node, whatever its type. If the
     * node is absent, indexOfItem returns the list size, and the result is empty.
     */
    public static ArrayList<ScheduleMapItemModel> getPoisOfDay(ScheduleMapItemModel dayNode, ArrayList<ScheduleMapItemModel> source) {
        ArrayList<ScheduleMapItemModel> list = new ArrayList<>();

        int index = indexOfItem(dayNode, source);
        for(int i = index + 1; i < source.size(); i++) {
            ScheduleMapItemModel item = source.get(i);
            if(item.getType() == 2) {
                break;
            }

            list.add(item);
        }

        return list;
    }

    /**
     * Matches by reference, not equals. It returns source.size() when the item is absent, and
     * callers rely on that value making their loops empty.
     */
    public static int indexOfItem(ScheduleMapItemModel item, ArrayList<ScheduleMapItemModel> source) {
        int index = 0;
        for(ScheduleMapItemModel itemModel : source) {
            if(itemModel == item) {
                break;
            }

            index++;
        }

        return index;
    }

    /**
     * Walks back to the nearest preceding day node. In [title, day1, poiA, day2, poiC], poiC gives
     * 3. The loop stops before position 0 and returns 0 if nothing is found. In a one-day list
     * [day, poi], that 0 is the day node's own position.
     */
    public static int findDayIndex(ScheduleMapItemModel item, ArrayList<ScheduleMapItemModel> source) {
        int index = indexOfItem(item, source);
        if(item.getType() == 2) {
            return index;
        }

        for(int i = index - 1; i > 0 ; i--) {
            ScheduleMapItemModel itemModel = source.get(i);
            if(itemModel.getType() == 2) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Compares against the day index, not the item ID, and returns the first match or null.
     */
    public static ScheduleMapItemModel findItemById(int id, ArrayList<ScheduleMapItemModel> source) {
        for(ScheduleMapItemModel item : source) {
            if(item.getDayIndex() == id) {
                return item;
            }
        }
        return null;
    }

    /**
     * Converted to pixels once, when the class is initialized. computeLabelLayout uses these for
     * row height and gap.
     */
    private static final int itemHeight = GSDeviceHelper.getPixelFromDip(55f);
    private static final int itemSpacing = GSDeviceHelper.getPixelFromDip(9f);

    /**
     * Returns one y offset and one distance label per gap between consecutive POIs of each day, in
     * the same order, so the two lists line up by index. A day with fewer than two POIs adds to
     * neither list.
     */
    public static Pair<ArrayList<Float>, ArrayList<String>> computeLabelLayout(ArrayList<ScheduleMapItemModel> source) {
        ArrayList<Float> ys = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<ScheduleMapItemModel> dayNodes = filterDayNodes(source);
        for(ScheduleMapItemModel dayNode : dayNodes) {
            ArrayList<ScheduleMapItemModel> poisOfDay = getPoisOfDay(dayNode, source);
            int count = poisOfDay.size();
            ////  计算label
            if (count  > 1) {
                for (int j = 0; j < count; j++) {
                    //如果是最后一个 不要距离数字
                    if (j != count - 1) {
                        double radius = 0;
                        if(poisOfDay.get(j).isOverseas()){
                            // Overseas POIs are measured with Google coordinates and domestic ones
                            // with Mars coordinates, the same pair the create methods required for
                            // the item.
                            radius = DistanceUtil.getDistance(new LatLng(poisOfDay.get(j).getGoogleLat(), poisOfDay.get(j).getGoogleLon()), new LatLng(poisOfDay.get(j + 1).getGoogleLat(), poisOfDay.get(j + 1).getGoogleLon()));

                        }else {
                            radius = DistanceUtil.getDistance(new LatLng(poisOfDay.get(j).getMarsLat(), poisOfDay.get(j).getMarsLon()), new LatLng(poisOfDay.get(j + 1).getMarsLat(), poisOfDay.get(j + 1).getMarsLon()));
                        }


                        String radiusText;
                        if (radius >= 1000) {
                            // Distances of a kilometre or more become kilometres with one decimal.
                            // For 1234.5 m: round(123.45) = 123, divided by 100 gives 1.23,
                            // rounded half-up to 1.2, so the label is "1.2公里". Anything above 99
                            // after rounding, such as 99960 m becoming 100.0, is shown as ">99公里".
                            double i = Math.round(radius / 10) / 100.0;
                            BigDecimal bigDecimal = new BigDecimal(Double.toString(i));
                            radius = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                            radiusText = radius <= 99 ? radius + "公里" : ">99公里";
                        } else {
                            // Below 1000 m the value is rounded to whole metres. 999.6 therefore
                            // shows "1000米" rather than switching to kilometres.
                            radiusText = Math.round(radius) + "米";
                        }

                        labels.add(radiusText);
                    }
                }
            }
        }

        for(int i = 0; i < dayNodes.size(); i++) {
            int index =indexOfItem(dayNodes.get(i), source);
            ArrayList<ScheduleMapItemModel> dayPois = getPoisOfDay(dayNodes.get(i), source);
            int count = dayPois.size();
            // The first label of a day sits two rows below the day node's position in the list.
            // Each later label is one row plus one gap further down. For a day node at position 1
            // with 3 POIs this adds two offsets, matching its two labels.
            float initHeight = (index + 2) * itemHeight + (index + 2) * itemSpacing;
            for(int j = 0; j < (count + 1); j++) {
                if(j < (count -1)) {
                    ys.add(initHeight + j * itemHeight +  j * itemSpacing);
                }
            }
        }

        return Pair.create(ys, labels);
    }

    /**
     * Returns a new list with the base items first and the new items after them. A null or empty
     * input is skipped.
     */
    public static ArrayList<ScheduleMapItemModel> mergeItems(ArrayList<ScheduleMapItemModel> baseMapList, ArrayList<ScheduleMapItemModel> newList) {
        ArrayList<ScheduleMapItemModel> mergeList = new ArrayList<>();

        if(baseMapList!= null && baseMapList.size() > 0) {
            mergeList.addAll(baseMapList);
        }

        if(newList != null && newList.size() > 0) {
            mergeList.addAll(newList);
        }

        return mergeList;
    }

    /** Each pair of coordinates is parsed only when both of its strings are present. */
    private static void setCoordinates(ScheduleMapItemModel model, SchedulePoiDetailModel poiDetailModel) {
        if (!TextUtils.isEmpty(poiDetailModel.gdCoordModel.latitude) && !TextUtils.isEmpty(poiDetailModel.gdCoordModel.longitude)) {
            model.setMarsLat(Double.parseDouble(poiDetailModel.gdCoordModel.latitude));
            model.setMarsLon(Double.parseDouble(poiDetailModel.gdCoordModel.longitude));
        }
        if (!TextUtils.isEmpty(poiDetailModel.ggCoordModel.latitude) && !TextUtils.isEmpty(poiDetailModel.ggCoordModel.longitude)) {
            model.setGoogleLat(Double.parseDouble(poiDetailModel.ggCoordModel.latitude));
            model.setGoogleLon(Double.parseDouble(poiDetailModel.ggCoordModel.longitude));
        }
    }
}
