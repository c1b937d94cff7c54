package ctrip.android.destination.view.external;

import android.app.Activity;

import ctrip.android.destination.view.support.DistanceHelper;

/**
 * 团购
 * 
 *
 */
public class GroupJumper {
	/**
	 * 到团列表
	 * @param activity
	 * @param districtId
	 * @param name
	 */
	public static void goListByCity(Activity activity, int districtId, String name) {
		// name is inserted without encoding, so characters such as '&' or '#' in it change the
		// query.
		String content = "tuan/index.html#list?cityid=" + districtId + "&cityname=" + name;
		GSH5Util.goByHybirdUrl(activity, content, "");
	}

	/**
	 * 到团列表 需要定位
	 * @param activity
	 * @param districtId
	 * @param name
	 */
	public static void goListByLocation(Activity activity, int districtId, String name) {
		// Falls back to the city-based list when no coordinates are available.
		if (!DistanceHelper.hasLonLat()) {
			goListByCity(activity, districtId, name);
		} else {
			// "" + forces a string, so a null location text is sent as "null".
			goListByLocation(activity, districtId, name, "" + DistanceHelper.getLocationText(),
					DistanceHelper.getLatitude(""), DistanceHelper.getLongitude(""));
		}
	}

	/**
	 * 去团详情
	 * @param activity
	 * @param id
	 */
	public static void goDetail(Activity activity,int id){
		String content = "tuan/index.html#detail!" + id;
		GSH5Util.goByHybirdUrl(activity, content, "");
	}
	
	/**
	 * 到团列表 需要定位
	 * @param activity
	 * @param districtId
	 * @param name
	 * @param loctext
	 * @param latitude
	 * @param longitude
	 */
	public static void goListByLocation(Activity activity, int districtId,
			String name, String loctext, String latitude, String longitude) {
		// The sort value is sent exactly as written.
		String sort = "8/2";//距离
		// This page uses cityId while goListByCity uses cityid. Keep each key as it is written.
		String content = "tuan/index.html#list?lat=" + latitude + "&lon=" + longitude+"&cityId="+districtId+"&cityname="+name+"&place="+loctext+"&sort="+sort;
		GSH5Util.goByHybirdUrl(activity, content, "");
	}

}
