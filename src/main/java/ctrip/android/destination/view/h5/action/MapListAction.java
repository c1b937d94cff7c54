/*
 * Opens a map of many POIs listed in the "list" parameter, which holds a URI-encoded JSON object.
 * The object supplies isChina, isOversea and districtId for the whole list, plus a poiList array
 * with one GlobalPoiEntity per element. The type parameter sets every entity's type, the price
 * formatting and the source label. Without "list", the map opens with an empty list. Bad JSON or a
 * missing poiList is caught and printed, and no map opens.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.net.Uri;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.list.globalmap.GSMapEntrance;
import ctrip.android.destination.view.poi.list.globalmap.GlobalPoiEntity;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * poi 地图
 */
public class MapListAction implements ActionHolder {

    @Override
    public void doAction(Activity context, Map<String, String> param) {
        try {
            int type = 0;
            if (param.containsKey("type")) {
                type = StringUtil.toInt(param.get("type"));
            }

            // Defaults: in China, not overseas, district 0.
            boolean isChina = true;
            boolean isOversea = false;
            int districtId = 0;
            ArrayList<GlobalPoiEntity> poiList = new ArrayList<GlobalPoiEntity>();
            if (param.containsKey("list")) {
                String json = Uri.decode(param.get("list"));
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("isChina")) {
                    // Only the number 1 counts as true. getInt throws on non-numeric values, which
                    // ends the action.
                    isChina = jsonObject.getInt("isChina") == 1 ? true : false;
                }

                if (jsonObject.has("isOversea")) {
                    isOversea = jsonObject.getInt("isOversea") == 1 ? true : false;
                } else {
                    isOversea = false;
                }

                if (jsonObject.has("districtId")) {
                    districtId = jsonObject.getInt("districtId");
                } else {
                    districtId = 0;
                }
                JSONArray array = jsonObject.getJSONArray("poiList");
                int size = array.length();
                for (int i = 0; i < size; i++) {
                    JSONObject modelJson = array.getJSONObject(i);
                    String price = "";
                    // Type 3 formats numeric prices: 88 gives "人均￥88.0" and 0 gives an empty
                    // price. A string price is kept as it is, and a missing one stays empty. Other
                    // types use optString, which returns empty when the key is absent.
                    if (type == 3) {
                        if (modelJson.has("price")) {
                            if (!(modelJson.get("price") instanceof String)) {
                                double priceDouble = modelJson.optDouble("price");
                                if (priceDouble == 0) {
                                    price = "";
                                } else {
                                    price = "人均￥" + modelJson.optDouble("price", 0);
                                }
                            } else {
                                price = modelJson.optString("price");
                            }
                        }
                    } else {
                        price = modelJson.optString("price");
                    }
                    // The longitude keys are read with the spellings "longtitude" and
                    // "glongtitude". Missing numbers fall back to 0 and missing strings to empty.
                    poiList.add(new GlobalPoiEntity(modelJson.optInt("poiId"), modelJson.optString("poiName"), PoiType.parsePoiType(type), (float) modelJson.optDouble("score", 0), modelJson.optInt("commentCount"), modelJson.optInt("isRecommend"), price, modelJson.optString("covImgUrl"), false, isChina, isOversea, modelJson.optDouble("latitude", 0), modelJson.optDouble("longtitude", 0), modelJson.optDouble("glatitude", 0), modelJson.optDouble("glongtitude", 0)));
                }
            }

            String from = "unknown";

            // Same type-to-source mapping as MapDetailAction. Types outside the listed cases keep
            // "unknown".
            switch (PoiType.parsePoiType(type)) {
                case SIGHT:
                    from = "sight";
                    break;
                case HOTEL:
                    from = "hotel";
                    break;
                case RESTAURANT:
                case FOOD:
                    from = "restaurant";
                    break;
                case SHOPPING:
                    from = "shopping";
                    break;
                case FUNNY:
                    from = "funny";
                    break;
                case TRANSPORT:
                case BUS:
                case AIRPORT:
                case FLIGHT:
                case SHIP:
                case TRAIN:
                    from = "transport";
                    break;
                default:
                    break;
            }

            GSMapEntrance.goTo(context, poiList, isOversea, districtId, false, from, false, false, PoiType.parsePoiType(type));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
