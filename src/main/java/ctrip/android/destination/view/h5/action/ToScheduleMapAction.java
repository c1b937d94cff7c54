/*
 * Turns a JSON array of itinerary points from a web-page action into map entries and opens a
 * schedule map. doAction always uses the older map entrance. goToNewMap builds richer entries for
 * the newer map processor. Both paths read districtId and points the same way, drop entries whose
 * coordinates fail CityModelHelper.isAvailableCoordinate, and open nothing when no point is left.
 * Malformed JSON or any other exception is printed and swallowed.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.map.GSMapItemBIZEntity;
import ctrip.android.destination.view.map.GSMapProcessor;
import ctrip.android.destination.view.map.plugins.bootom.GSMapBootomPluginState;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginState;
import ctrip.android.destination.view.poi.list.globalmap.GSMapEntrance;
import ctrip.android.destination.view.poi.list.globalmap.GlobalPoiEntity;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 前往行程地图页
 */
public class ToScheduleMapAction implements ActionHolder {

    /**
     * Bundle keys under which goToNewMap stores each point's ask-road card text and its use-cars
     * JSON.
     */
    public static final String KEY_ASK_ROAD_CARD = "KEY_ASK_ROAD_CARD";
    public static final String KEY_USE_CARS = "KEY_USE_CARS";
    public static final String KEY_USE_CAR_NAME = "KEY_USE_CAR_NAME";
    public static final String KEY_USE_CAR_URL = "KEY_USE_CAR_URL";

    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        // Every web-page call goes to the older map.
        goToOldMap(activity, params);
    }

    /**
     * 去新地图
     *
     * @param activity
     * @param params
     */
    public static void goToNewMap(Activity activity, Map<String, String> params) {
        try {
            int districtId = 0;
            if (params.containsKey("districtId")) {
                districtId = StringUtil.toInt(params.get("districtId"), 0);
            }

            // With no points key, the empty array yields no entries, so no map is opened.
            String points = "[]";
            if (params.containsKey("points")) {
                points = params.get("points");
            }

            ArrayList<GSMapItemBIZEntity> mapItems = new ArrayList<>();
            // Malformed JSON throws here and is caught at the end of the method, so nothing is
            // opened.
            JSONArray jsonArray = JSON.parseArray(points);
            if (jsonArray != null && jsonArray.size() > 0) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject != null) {
                        //是否是海外地区
                        boolean isOversea = jsonObject.getBooleanValue("isOversea");
                        String nameCN = jsonObject.getString("name");
                        String nameEN = jsonObject.getString("nameEN");
                        String askRoadCard = jsonObject.getString("askRoadCard");
                        JSONObject useCars = jsonObject.getJSONObject("useCars");

                        double gdLat = jsonObject.getDoubleValue("lat");
                        double gdLon = jsonObject.getDoubleValue("lng");

                        Bundle bundle = new Bundle();
                        if (!TextUtils.isEmpty(askRoadCard)) {
                            bundle.putString(KEY_ASK_ROAD_CARD, askRoadCard);
                        }

                        if (useCars != null) {
                            // The use-cars object is stored as a JSON string, since a Bundle
                            // cannot hold a JSONObject.
                            bundle.putString(KEY_USE_CARS, useCars.toJSONString());
                        }

                        if (CityModelHelper.isAvailableCoordinate(gdLat, gdLon)){
                            // The i == 0 flag refers to the raw array index. If the first element
                            // is dropped for bad coordinates, no kept item gets true. The single
                            // lat/lng pair fills both coordinate slots.
                            mapItems.add(new GSMapItemBIZEntity(
                                    nameCN,
                                    nameEN,
                                    GSMapItemBIZEntity.POI_TYPE_TRAVEL_SCHEDULE,
                                    i == 0,
                                    isOversea,
                                    gdLat,
                                    gdLon,
                                    gdLat,
                                    gdLon,
                                    bundle));
                        }
                    }
                }
            }

            // The map's overseas mode follows the first kept item, even when later points differ.
            if (mapItems.size() > 0) {
                ArrayList<Integer> lakStateList = new ArrayList<>();
                lakStateList.add(21);
                GSMapProcessor.goToFromNative(
                        activity,
                        GSMapProcessor.TRAVEL_SCHEDULE,
                        GSMapRightPluginState.SHRINK,
                        GSMapBootomPluginState.SHOW,
                        mapItems,
                        null,
                        lakStateList,
                        null,
                        null,
                        mapItems.get(0).isOversea(),
                        false,
                        false,
                        false,
                        true,
                        true,
                        false,
                        false,
                        false,
                        false,
                        districtId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 去老地图
     *
     * @param activity
     * @param params
     */
    public static void goToOldMap(Activity activity, Map<String, String> params) {
        try {
            int districtId = 0;
            if (params.containsKey("districtId")) {
                districtId = StringUtil.toInt(params.get("districtId"), 0);
            }

            String points = "[]";
            if (params.containsKey("points")) {
                points = params.get("points");
            }

            // Each valid point becomes a GlobalPoiEntity with the same lat/lng in both coordinate
            // slots.
            ArrayList<GlobalPoiEntity> places = new ArrayList<>();
            JSONArray jsonArray = JSON.parseArray(points);
            if (jsonArray != null && jsonArray.size() > 0) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject != null) {
                        //是否是海外地区
                        boolean isOversea = jsonObject.getBooleanValue("isOversea");
                        String title = jsonObject.getString("name");
                        double gdLat = jsonObject.getDoubleValue("lat");
                        double gdLon = jsonObject.getDoubleValue("lng");

                        if (CityModelHelper.isAvailableCoordinate(gdLat, gdLon)){
                            GlobalPoiEntity poi = new GlobalPoiEntity(
                                    -7777777 - i,
                                    title,
                                    null,
                                    0.0F,
                                    0, 0, null, null, false,
                                    !isOversea, isOversea,
                                    gdLat, gdLon,
                                    gdLat, gdLon);
                            places.add(poi);
                        }

                    }
                }
            }

            if (places.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("districtId", districtId);
                // The first kept place decides the overseas mode for the whole list.
                GSMapEntrance.goToFromSchedule(activity, places.get(0).isOversea(), districtId, places);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Simple holder for a car option's url and name.
     */
    public static class UseCar {
        public String url;
        public String name;
    }
}
