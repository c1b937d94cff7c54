/*
 * Turns a JSON payload from the map into a guide-map H5 URL and opens it. For a single-point
 * payload it first logs the point's coordinates. It then repairs unusable Mars coordinates from
 * the Google ones, or stops with a toast if both sets are unusable. Next it builds a GsMapEntity
 * from the first non-null item and all item IDs, and passes its fields to GSH5Url.getGsMapUrl. Any
 * exception is printed and swallowed, so the caller sees no error.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.destination.view.gsmap.bean.GSOldMapBusEntity;
import ctrip.android.destination.view.gsmap.bean.GsMapEntity;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.map.GSMapItemBIZEntity;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.logical.util.map.CtripLatLng;
import ctrip.foundation.util.LogUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class NewMapAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        try {
            if (map == null) {
                return;
            }

            String allDataJson = map.get("allDataJson");

            if (TextUtils.isEmpty(allDataJson)) {
                return;
            }

            GSOldMapBusEntity busEntity = null;
            try {
                busEntity = GSOldMapBusEntity.parseFromJSONString(allDataJson);

                if(busEntity!=null) {
                    // Validation and coordinate repair run only for exactly one item; lists of two
                    // or more go straight to URL building with their stored coordinates.
                    if(busEntity.initialDataList!=null&&busEntity.initialDataList.size()==1){
                        // Stays an empty entity if the single element is null.
                        GSMapItemBIZEntity firstItem = new GSMapItemBIZEntity();
                        for (GSMapItemBIZEntity item : busEntity.initialDataList) {
                            if (item != null) {
                                firstItem = item;
                                break;
                            }
                        }
                        Map<String, Object> message = new HashMap<>();
                        message.put("marsLat",firstItem.getMarsLat());
                        message.put("marsLon",firstItem.getMarsLon());
                        message.put("googleLat",firstItem.getGoogleLat());
                        message.put("googleLon",firstItem.getGoogleLon());
                        TraceUtil.logDevTrace("c_gs_zero",message);
                        // compareTo ignores scale, so 0.0 and 0 compare equal. A Mars pair is
                        // rejected when either its latitude or longitude equals -1 or 0.
                        if((new BigDecimal(firstItem.getMarsLat())).compareTo(new BigDecimal(-1))==0||
                                (new BigDecimal(firstItem.getMarsLat())).compareTo(new BigDecimal(0))==0||
                                (new BigDecimal(firstItem.getMarsLon())).compareTo(new BigDecimal(-1))==0||
                                (new BigDecimal(firstItem.getMarsLon())).compareTo(new BigDecimal(0))==0){
                            // Example: Mars lat 0 with Google lat 31.2 and lon 121.5 reaches the
                            // else branch and replaces the Mars pair with a conversion of the
                            // Google pair. Google lat -1 instead shows the toast and ends the
                            // action.
                            if((new BigDecimal(firstItem.getGoogleLat())).compareTo(new BigDecimal(-1))==0||
                                    (new BigDecimal(firstItem.getGoogleLat())).compareTo(new BigDecimal(0))==0||
                                    (new BigDecimal(firstItem.getGoogleLon())).compareTo(new BigDecimal(-1))==0||
                                    (new BigDecimal(firstItem.getGoogleLon())).compareTo(new BigDecimal(0))==0){
                                CommonUtil.showToast("经纬度不合法");
                                return;
                            }else{
                                CtripLatLng marsLatLngFromGoogleSystem = firstItem.getMarsLatLngFromGoogleSystem();
                                firstItem.setMarsLat(marsLatLngFromGoogleSystem.latitude);
                                firstItem.setMarsLon(marsLatLngFromGoogleSystem.longitude);
                            }
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("fromPage", busEntity.from);

                    // Picks the first non-null item for the Google coordinates and POI type sent
                    // to the map.
                    GSMapItemBIZEntity firstItem = new GSMapItemBIZEntity();
                    for (GSMapItemBIZEntity item : busEntity.initialDataList) {
                        if (item != null) {
                            firstItem = item;
                            break;
                        }
                    }

                    GsMapEntity entity = new GsMapEntity();
                    entity.from = busEntity.from;
                    // Overwritten by the first item's POI type below.
                    entity.poiType = 0;
                    entity.districtId = busEntity.districtId;
                    // Converts the overseas flag to 1 or 0 for the URL.
                    int versionOversea = busEntity.isOversea ? 1 : 0;

                    for (GSMapItemBIZEntity item : busEntity.initialDataList) {
                        if (item != null) {
                            // Appends each non-null item's ID followed by a comma, so IDs 11 and
                            // 12 add "11,12,".
                            entity.currentPOIIds += item.getItemID() + ",";
                        }
                    }

                    entity.googleLat = firstItem.getGoogleLat();
                    entity.googleLon = firstItem.getGoogleLon();
                    entity.poiType = firstItem.getPoiType();

                    entity.mapConfigType = "gatherconfig";
                    // The same Google latitude and longitude pair fills two coordinate slots of
                    // the URL builder.
                    GSH5Util.goByUrl(activity, GSH5Url.getGsMapUrl("gsmap_pocketTipsHybrid", entity.districtId + ""
                            , versionOversea, entity.poiType, entity.googleLat, entity.googleLon, entity.googleLat
                            , entity.googleLon, "", entity.currentPOIIds, ""
                            , entity.mapConfigType, ""), "");
                } else {
                    LogUtil.e("zx", "bus 总线跳转[攻略地图],busEntity为null,json String 解析结果为空,无法跳转");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
