package ctrip.android.destination.view.external;

import android.content.Context;

import ctrip.android.destination.view.poi.PoiType;

/**
 * 行程
 * 
 *
 */
public class ScheduleJumper {

	/** 1 景点 */
	private static final int TYPE_SIGHT = 1;
	/** 2 趣味 */
	private static final int TYPE_FUNNY = 2;
	/** 3 美食 */
	private static final int TYPE_RESTAURANT = 3;
	/** 4 购物 */
	private static final int TYPE_SHOPPING = 4;
	/**
	 * 行程规划入口，当前不做跳转
	 * @param activity
	 * @param searchKeyword	关键词
	 * @param districtId	目的地ID
	 * @param day			天数
	 * @param travelStylelevel	旅行方式
	 * @param journeyId	旧行程ID
	 */
	public static void goSchedule(Context activity,
			String searchKeyword, int districtId, int day, int travelStylelevel,String journeyId) {
	}
	
	/**
	 * Maps to codes 1 to 4. Any PoiType not listed, including sight, yields 1. A null poiType
	 * throws NullPointerException at the switch.
	 */
	public static int getPoiType(PoiType poiType){
		switch (poiType) {
		case SHOPPING:
			return TYPE_SHOPPING;
		case FUNNY:
			return TYPE_FUNNY;
		case RESTAURANT:
			return TYPE_RESTAURANT;
		default:
			return TYPE_SIGHT;
		}
	}
	

}
