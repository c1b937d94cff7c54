/*
 * Map-point model for a point of interest: ids, name, type, score, prices, coordinates kept as
 * strings, and flags. It is Parcelable, but marker and mapType are not written to the parcel.
 * Equality compares itemID alone. Coordinates are parsed from the strings each time they are
 * checked or converted.
 */
package ctrip.android.destination.view.support.map.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.list.map.helper.GSMapType;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.foundation.util.StringUtil;

public class DestinationOverLay implements Parcelable{
	
	public int itemID = 0;
	 
	public int globalPoiID = 0;
	
	public String itemName = "";
	
	public int type;
	
	public float score;
	
	public double price;
	
	public double salePrice;
	
	public String newPrice;
	public String latitude = "";
	public String longitude = "";
	
	public boolean isMainPoi = false;
	
	public boolean hasCollection = false;
	
	public boolean isOverseas = false;
	
	public boolean isInChina = true;
	public Marker marker;
	public GSMapType mapType;
	
	public DestinationOverLay(){}
	
	/**
	 * Negative prices are clamped to 0. Fields not passed in keep their initializer defaults.
	 */
	public DestinationOverLay(int itemID, String itemName, String latitude, String longitude, double price, double salePrice) {
		super();
		this.itemID = itemID;
		this.itemName = itemName;
		this.latitude = latitude;
		this.longitude = longitude;
		this.price = price;
		this.salePrice = salePrice;
		if(this.price < 0){
			this.price = 0;
		}
		if(this.salePrice < 0){
			this.salePrice = 0;
		}
	}
	
	
	/**
	 * 根据mapType判断poi的类型
	 * @return 
	 */
	public PoiType getPoiType(){
		PoiType poiType = null;
		// mapType must be set, because switching on a null enum throws NullPointerException. Any
		// map type other than the four listed yields null.
		switch(mapType){
		case FUNNY:
			poiType = PoiType.FUNNY;
			break;
		case SHOPPING:
			poiType = PoiType.SHOPPING;
			break;
		case RESTAURANT:
			poiType = PoiType.RESTAURANT;
			break;
		case SIGHT:
			poiType = PoiType.SIGHT;
			break;
		default:
			break;
		}
		return poiType;
	}
	
	@Override
	public boolean equals(Object o){
		boolean result = false;
		try {
			// An argument of another type makes the cast throw, which is swallowed and gives
			// false. Two overlays with the same itemID are equal whatever their other fields hold.
			DestinationOverLay item = (DestinationOverLay)o;
			if(item != null){
				if(this.itemID == item.itemID)
					result = true;
			}
			
		} catch (Exception e) {
		}
		return result;
	}
	
	public boolean isAvailableCoordinate(){
		double latitude = StringUtil.toDouble(this.latitude);
		double longitude = StringUtil.toDouble(this.longitude);
		// Rejects a point only when both values are 0 or -1. Otherwise latitude must lie in [-90,
		// 90] and longitude in [-180, 180). Example: "31.2" and "121.5" pass, while "0" and "-1"
		// fail.
		return ((latitude != 0 && latitude != -1) || (longitude != 0 && longitude != -1)) && latitude >= -90
				&& latitude <= 90 && longitude >= -180 && longitude < 180;
	}
	
	public LatLng getLatLng(){
		double lat = StringUtil.toDouble(this.latitude);
		double lon = StringUtil.toDouble(this.longitude);
		// Validity is decided by CityModelHelper. A rejected point returns null, so callers must
		// check for it.
		return !CityModelHelper.isAvailableCoordinate(lat, lon) ? null : new LatLng(lat, lon);
	}

	/**
	 * 描述该数据类型 返回 0, 代表一般的数据类型， 返回 CONTENTS_FILE_DESCRIPTOR 代表包含一个文件描述
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * 持久化对象数据到 Parcel 中
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match createFromParcel field for field. marker and mapType are not
		// written, so they are null after unparceling.
		dest.writeInt(itemID);
		dest.writeInt(globalPoiID);
		dest.writeString(itemName);
		dest.writeInt(type);
		dest.writeFloat(score);
		dest.writeDouble(price);
		dest.writeDouble(salePrice);
		dest.writeString(newPrice);
		dest.writeString(latitude);
		dest.writeString(longitude);
		// The four flags go into one array in a fixed order: main POI, collection, overseas, in
		// China.
		boolean[] b={isMainPoi,hasCollection,isOverseas, isInChina};
		dest.writeBooleanArray(b);
	}
	
	public static final Creator<DestinationOverLay> CREATOR = new Creator<DestinationOverLay>() {

		@Override
		public DestinationOverLay[] newArray(int size) {
			return new DestinationOverLay[size];
		}

		@Override
		public DestinationOverLay createFromParcel(Parcel source) {
			DestinationOverLay dest = new DestinationOverLay();
			dest.itemID = source.readInt();
			dest.globalPoiID = source.readInt();
			dest.itemName = source.readString();
			dest.type = source.readInt();
			dest.score = source.readFloat();
			dest.price = source.readDouble();
			dest.salePrice = source.readDouble();
			dest.newPrice = source.readString();
			dest.latitude = source.readString();
			dest.longitude = source.readString();
			// The array length must equal the four values written, because Parcel.readBooleanArray
			// throws when the lengths differ.
			boolean b[]=new boolean[4];
			source.readBooleanArray(b);
			dest.isMainPoi=b[0];
			dest.hasCollection=b[1];
			dest.isOverseas = b[2];
			dest.isInChina = b[3];
			return dest;
		}
	};
	
}
