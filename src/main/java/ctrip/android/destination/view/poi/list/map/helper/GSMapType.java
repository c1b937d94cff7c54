/*
 * Defines the map categories used for POI pins and converts between them and PoiType in both
 * directions.
 */
package ctrip.android.destination.view.poi.list.map.helper;

import ctrip.android.destination.view.poi.PoiType;

public enum GSMapType {
	SIGHT,
	RESTAURANT,
	HOTEL,
	FUNNY,
	SHOPPING,
	TRANSPORT;
	
	/**
	 * Null input or a PoiType outside the listed cases returns null, so callers must handle a
	 * missing map type; all transit kinds collapse into TRANSPORT.
	 */
	public static GSMapType parse(PoiType type){
		GSMapType result = null;
		if (type != null) {
			switch (type) {
			case SIGHT:
				result = GSMapType.SIGHT;
				break;

			case RESTAURANT:
				result = GSMapType.RESTAURANT;
				break;

			case HOTEL:
				result = GSMapType.HOTEL;
				break;

			case FUNNY:
				result = GSMapType.FUNNY;
				break;

			case SHOPPING:
				result = GSMapType.SHOPPING;
				break;

			// 各类交通点统一归为交通
			case BUS:
			case TRAIN:
			case SHIP:
			case AIRPORT:
			case TRANSPORT:
				result = GSMapType.TRANSPORT;
				break;

			default:
				break;
			}
		}
		return result;
	}
	
	// 其余类型默认按景点处理
	public static PoiType getRightPoiTypeByMapType(GSMapType mapType) {
		PoiType result = null;
		if (mapType != null) {
			switch (mapType) {
			case SIGHT:
				result = PoiType.SIGHT;
				break;
				
			case RESTAURANT:
				result = PoiType.RESTAURANT;
				break;
				
			case HOTEL:
				result = PoiType.HOTEL;
				break;
				
			case FUNNY:
				result = PoiType.FUNNY;
				break;
				
			case SHOPPING:
				result = PoiType.SHOPPING;
				break;
				
			// TRANSPORT lands here, so the round trip loses detail: TRAIN parses to TRANSPORT,
			// which maps back to PoiType.SIGHT. Null input still returns null.
			default:
				result = PoiType.SIGHT;
				break;
			}
		}
		return result;
	}
}
