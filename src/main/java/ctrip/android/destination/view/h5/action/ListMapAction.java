/*
 * Builds a list of map overlays from a URL-encoded JSON parameter and opens the global list map
 * with them. The optional "type" sets the POI type for every overlay and for the map. The JSON may
 * also set whether the map is in China and a default district. Only entries with usable
 * coordinates are shown. Any parse or launch failure is caught and printed, so no map opens.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.net.Uri;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.list.globalmap.GSMapEntrance;
import ctrip.android.destination.view.support.map.bean.DestinationOverLay;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListMapAction implements ActionHolder {

	@Override
	public void doAction(Activity activity, Map<String, String> params) {
		try {
			int poiType = 0;
			if (params.containsKey("type"))
				poiType = StringUtil.toInt(params.get("type"));
			boolean isChina = true;
			ArrayList<DestinationOverLay> items = new ArrayList<DestinationOverLay>();
			int defaultCityId = 0;
			// Without a "list" parameter the map still opens, with no overlays, in China mode and
			// district 0.
			if (params.containsKey("list")) {
				String json = Uri.decode(params.get("list"));
				JSONObject jsonData = new JSONObject(json);
				if (jsonData.has("isChina"))
					isChina = jsonData.getInt("isChina") == 1;
				if (jsonData.has("districtId"))
					defaultCityId = jsonData.getInt("districtId");
				// getJSONArray throws if poiList is missing, which aborts the whole action through
				// the outer catch.
				JSONArray jsonArray = jsonData.getJSONArray("poiList");
				int length = jsonArray.length();
				for (int i = 0; i < length; i++) {// poiId, poiName, price,
													// latitude, longtitude,
													// score

					JSONObject obj = jsonArray.getJSONObject(i);
					DestinationOverLay mo = new DestinationOverLay();
					mo.type = poiType;
					mo.itemID = obj.optInt("poiId");
					mo.itemName = obj.optString("poiName");
					mo.price = obj.optDouble("price", 0d);
					mo.isInChina = isChina;
					// salePrice is a copy of price; only type 3 also gets a display label, so a
					// price of 88.0 gives "人均￥88.0".
					mo.salePrice = mo.price;
					if (poiType == 3) {
						mo.newPrice = "人均￥" + mo.price;
					}
					// Missing coordinates default to 0.0 and become the string "0.0", and the
					// isAvailableCoordinate check below decides whether the entry is kept.
					mo.latitude = String.valueOf(obj
							.optDouble("latitude", 0D));
					mo.longitude = String.valueOf(obj.optDouble("longtitude",
							0D));
					mo.score = (float) obj.optDouble("score", 0D);
					if (mo.isAvailableCoordinate())
						items.add(mo);
				}
			}
			GSMapEntrance.openListMap(activity, items, PoiType.parsePoiType(poiType),
					isChina, defaultCityId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
