/*
 * Handles an action from a web page by opening the ask-the-way screen for a point of interest. It
 * reads each known key from the parameter map when present, keeps a default otherwise, and passes
 * all the values to AskWayActivity.start.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.poi.askway.AskWayActivity;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

public class ToAskWayCardAction implements ActionHolder {

	@Override
	public void doAction(Activity act, Map<String, String> parameters) {
		// Every parse sits inside this try. A commentScore that Float.parseFloat rejects throws
		// here, the exception is printed, and no screen opens.
		try{
		
		float commentScore = 0 ;
		String localAsk = "" ,chineseAsk = "",lat ="" ,lon ="",poiName = "",cName ="",address = "";
		String price ="",covImgUrl ="";
		// poiType starts at 1 when its key is absent, while the value passed with it to
		// StringUtil.toInt below is 0.
		int isChina = 1 ,poiType = 1,isRecommend = 0 ,commentCount = 0 ,poiId = 0;
	
			if(parameters.containsKey("commentScore"))
				commentScore = Float.parseFloat(parameters.get("commentScore"));
			if(parameters.containsKey("price"))
				price = parameters.get("price");
			if(parameters.containsKey("localAsk"))
				localAsk = parameters.get("localAsk");
			if(parameters.containsKey("chineseAsk"))
				chineseAsk = parameters.get("chineseAsk");
			if(parameters.containsKey("lat"))
				lat = parameters.get("lat");
			if(parameters.containsKey("lon"))
				lon = parameters.get("lon");
			if(parameters.containsKey("poiName"))
				poiName = parameters.get("poiName");
			if(parameters.containsKey("cName"))
				cName = parameters.get("cName");
			if(parameters.containsKey("address"))
				address = parameters.get("address");
			if(parameters.containsKey("covImgUrl"))
				covImgUrl = parameters.get("covImgUrl");
			if(parameters.containsKey("isChina"))
				isChina = StringUtil.toInt(parameters.get("isChina"), 1);
			if(parameters.containsKey("poiType"))
				poiType = StringUtil.toInt(parameters.get("poiType"), 0);
			if(parameters.containsKey("isRecommend"))
				isRecommend = StringUtil.toInt(parameters.get("isRecommend"), 0);
			if(parameters.containsKey("commentCount"))
				commentCount = StringUtil.toInt(parameters.get("commentCount"), 0);
			if(parameters.containsKey("poiId"))
				poiId = StringUtil.toInt(parameters.get("poiId"), 0);
			
		// The argument order differs from the reading order above: address comes before covImgUrl,
		// and cName goes last after poiId. It must match AskWayActivity.start.
		AskWayActivity.start(act, localAsk, chineseAsk, lat, lon, poiName, address, covImgUrl, isChina, poiType, isRecommend, commentCount, commentScore, price, poiId ,cName);
	
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	
}
