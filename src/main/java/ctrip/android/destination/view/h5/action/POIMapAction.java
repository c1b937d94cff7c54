/*
 * Builds one map overlay from the POI parameters and opens the POI map with it, along with the
 * address, traffic info and district. A missing key leaves that field at its default. Any parse
 * failure is caught and printed, and the map does not open.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.list.globalmap.GSMapEntrance;
import ctrip.android.destination.view.support.map.bean.DestinationOverLay;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

public class POIMapAction implements ActionHolder{

	@Override
	public void doAction(Activity activity, Map<String, String> params) {
		try{
			String trafficInfo="";
			String address="";
			DestinationOverLay mo= new DestinationOverLay();
			// Coordinates are copied as raw strings; they are not parsed or checked here.
			if(params.containsKey("lat"))
				mo.latitude=params.get("lat");
			if(params.containsKey("lon"))
				mo.longitude=params.get("lon");
			if (params.containsKey("poiName"))
				mo.itemName = params.get("poiName");
			
			if(params.containsKey("trafficInfo"))
				trafficInfo=params.get("trafficInfo");
			if(params.containsKey("address"))
				address=params.get("address");
			// Passes 1 as the toInt fallback for isChina, so a value it cannot convert counts as
			// in China.
			if(params.containsKey("isChina"))
				mo.isInChina=(StringUtil.toInt(params.get("isChina"),1)==1);
			if(params.containsKey("poiType"))
				mo.type=StringUtil.toInt(params.get("poiType"));
			if(params.containsKey("poiId"))
				mo.itemID=StringUtil.toInt(params.get("poiId"),0);
			// Float.parseFloat and Integer.parseInt throw on bad input, which ends the action in
			// the catch without opening the map.
			if(params.containsKey("commentScore"))
				mo.score=Float.parseFloat(params.get("commentScore"));
			if(params.containsKey("isFav"))
				mo.hasCollection=Integer.parseInt(params.get("isFav"))==1;
			if(params.containsKey("price"))
				mo.newPrice=params.get("price");
			int land=0;
			if(params.containsKey("districtId"))
				land=Integer.parseInt(params.get("districtId"));
			ArrayList<DestinationOverLay> items = new ArrayList<DestinationOverLay>();
			items.add(mo);
			// The map type is taken from mo.type, so poiType sets both the overlay and the map.
			GSMapEntrance.openPoiMap(activity, items, PoiType.parsePoiType(mo.type),address,trafficInfo,mo.isInChina,land);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

}
