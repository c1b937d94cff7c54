/*
 * Holds one point of interest for a global map view and converts it three ways: to JSON objects
 * for an H5 page, to and from an Android Parcel, and to coordinate objects for drawing on a map.
 * Instances are built by parse from a search result model, or field by field when read back from a
 * Parcel. The static array helpers walk a list and collect each item's JSON. The BIZ-entity
 * helpers also overwrite each item's ID before serializing it, taking a random value from createId
 * when the item has no ID. Every JSON method reports the google coordinate pair, while the Baidu
 * conversions use the mars pair.
 */
package ctrip.android.destination.view.poi.list.globalmap;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPoiSearchForMapItemModel;
import ctrip.android.destination.view.map.GSMapItemBIZEntity;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.base.logical.util.map.CtripBaiduMapUtil;
import ctrip.base.logical.util.map.CtripLatLng;
import ctrip.base.logical.util.map.CtripMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A mutable holder, filled either by the full constructor or one field at a time through its
 * setters, as readEntity does.
 */
public class GlobalPoiEntity implements Parcelable{

	/**
	 * Besides identifying the item in JSON and in equals, any value at or below
	 * MAX_TRAVEL_SCHEDULE_ID marks a schedule item, so IDs are not limited to positive numbers.
	 */
	private int itemID = 0;
	private String itemName = "";
	private PoiType poiType;
	private float score;// 分数
	private int commentCount;// 点评数
	private int isRecommended;// =1，推荐文字显示，推荐=0，不显示推荐文字
	private String newPrice = "";// 门票价格
	private String covImgUrl = "";// 图片
	private boolean isUnClickable = false;// 是否不可点击
	private boolean isMainPoi = false;// 是否是当前焦点
	private boolean isInChina = true; // 是否在国内
	private boolean isOversea = false; // 是否在海外
	/**
	 * The mars and google pairs are stored side by side. The mars pair feeds the COMMON-tagged and
	 * Baidu conversions, and the google pair feeds every JSON output and the GPS-tagged
	 * conversion.
	 */
	private double marsLat;
	private double marsLon;
	private double googleLat;
	private double googleLon;
	/**
	 * Set only through setMarker. readEntity never restores it, so an entity rebuilt from a Parcel
	 * has a null marker.
	 */
	private CtripMarker marker;
	final public static int MAX_TRAVEL_SCHEDULE_ID = -7777777;

	/**
	 * True for itemID -7777777 and anything lower, for example -8000000. False for -7777776 and
	 * for every ID from 0 upward.
	 */
	public boolean isTravelScheduleItem() {
		return itemID <= MAX_TRAVEL_SCHEDULE_ID;
	}
	
	public GlobalPoiEntity() {
		super();
	}

	public GlobalPoiEntity(int itemID, String itemName, PoiType poiType, float score,
			int commentCount, int isRecommended, String newPrice,
			String covImgUrl, boolean isMainPoi, boolean isInChina, boolean isOversea, double marsLat,
			double marsLon, double googleLat, double googleLon) {
		super();
		this.itemID = itemID;
		this.itemName = itemName;
		this.poiType = poiType;
		this.score = score;
		this.commentCount = commentCount;
		this.isRecommended = isRecommended;
		this.newPrice = newPrice;
		this.covImgUrl = covImgUrl;
		this.isMainPoi = isMainPoi;
		this.isInChina = isInChina;
		this.isOversea = isOversea;
		this.marsLat = marsLat;
		this.marsLon = marsLon;
		this.googleLat = googleLat;
		this.googleLon = googleLon;
	}
	
	/**
	 * Coordinates, ID and name are each written twice under two key names, so a page can read
	 * either set. isMainPoi is always sent as 0, whatever the field holds. type and poiType carry
	 * the same value, taken from the raw field rather than from the SIGHT fallback of getPoiType.
	 */
	public JsonObject toJsonStringToH5(){
		JsonObject obj = new JsonObject();
		obj.addProperty("type",  PoiType.parsePoiTypeOfMap(poiType));
        obj.addProperty("isMainPoi", 0);
        obj.addProperty("isCurrent", 0);
        obj.addProperty("name",itemName);
        obj.addProperty("id", itemID);
        obj.addProperty("lat", googleLat);
        obj.addProperty("lng", googleLon);
        obj.addProperty("poiId", itemID);
        obj.addProperty("poiName", itemName);
        obj.addProperty("poiType", PoiType.parsePoiTypeOfMap(poiType));
        obj.addProperty("score", score);
        obj.addProperty("commentCount", commentCount);
        obj.addProperty("isRecommended", isRecommended);
        obj.addProperty("price", newPrice);
        obj.addProperty("latitude", googleLat);
        obj.addProperty("longitude", googleLon);
        obj.addProperty("coverimgUrl", covImgUrl);
		return obj;
	}
	
	/**
	 * Differs from the no-argument form in two keys. type goes through changeMapPoiType while
	 * poiType keeps the unmapped value, and isCurrent is 1 only when index is 0, so in a list only
	 * the first item is flagged as current.
	 */
	public JsonObject toJsonStringToH5(int index){
		JsonObject obj = new JsonObject();
		obj.addProperty("type",  changeMapPoiType(PoiType.parsePoiTypeOfMap(poiType)));
        obj.addProperty("isMainPoi", 0);
        obj.addProperty("isCurrent", index == 0 ? 1 : 0);
        obj.addProperty("name",itemName);
        obj.addProperty("id", itemID);
        obj.addProperty("lat", googleLat);
        obj.addProperty("lng", googleLon);
        obj.addProperty("poiId", itemID);
        obj.addProperty("poiName", itemName);
        obj.addProperty("poiType", PoiType.parsePoiTypeOfMap(poiType));
        obj.addProperty("score", score);
        obj.addProperty("commentCount", commentCount);
        obj.addProperty("isRecommended", isRecommended);
        obj.addProperty("price", newPrice);
        obj.addProperty("latitude", googleLat);
        obj.addProperty("longitude", googleLon);
        obj.addProperty("coverimgUrl", covImgUrl);
		return obj;
	}
	
	/**
	 * Maps 1 to 13, 2 to 18, 3 to 12 and 4 to 14. Every other input, including 0 and negative
	 * numbers, gives 11. For example, an input of 3 is sent as type 12.
	 */
	static int changeMapPoiType(int poiType){
		int temp = 0;
		switch (poiType) {
		case 1:
			temp = 13;
			break;
		case 2:
			temp = 18;
			break;
		case 3:
			temp = 12;
			break;
		case 4:
			temp = 14;
			break;
		default:
			temp = 11;
			break;
		}
		return temp;
	}
	
	/**
	 * A reduced form for schedule lists: only the oversea flag, the name and the google pair, with
	 * no ID or type.
	 */
	public JsonObject toJsonStringToH5FromSchedule(){
		JsonObject obj = new JsonObject();
		obj.addProperty("isOversea", isOversea());
        obj.addProperty("name",getItemName());
        obj.addProperty("lat", googleLat);
        obj.addProperty("lng", googleLon);
		return obj;
	}
	
	/**
	 * A null list gives an empty array rather than an exception. The running index starts at 0, so
	 * the first entity gets isCurrent 1 and all later ones get 0.
	 */
	public static JsonArray toPoiListJsonArray(ArrayList<GlobalPoiEntity> entityList){
		JsonArray arr = new JsonArray();
		if(entityList != null){
			int index = 0 ; 
			for (GlobalPoiEntity entity : entityList) {
				arr.add(entity.toJsonStringToH5(index));
				index++;
			}
		}
		return arr;
	}
	
	/**
	 * Each entity's ID is rewritten before it is serialized. An item with ID 0 takes the random ID
	 * at its position. An item with a nonzero ID and a zero resource ID keeps its ID. Otherwise
	 * the resource ID replaces it, so item ID 5 with resource ID 9 becomes 9. The new IDs stay on
	 * the caller's objects after the call.
	 */
	public static JsonArray toBIZEntityListJsonArray(ArrayList<GSMapItemBIZEntity> entityList){
		JsonArray arr = new JsonArray();
		if(entityList != null){
			int id = 0;
			// Drawn up front for the whole list, so ids[index] exists for every position even
			// though only items with ID 0 use it.
			int [] ids = createId(entityList.size());
			int index = 0;
			for (GSMapItemBIZEntity entity : entityList) {
				
				if(entity.getItemID() == 0){
					id = ids[index];
				}else if(entity.getResourceId() == 0){
					id = entity.getItemID();
				}else{
					id = entity.getResourceId();
				}
				
				entity.setItemID(id);
				arr.add(entity.toJsonStringToH5(index));
					
				index++;
			}
		}
		return arr;
	}
	
	
	/**
	 * Returns count distinct values drawn from 0 to count inclusive, in random order, so exactly
	 * one value in that range is left out. For count 3 the result could be 2, 0, 3. A count of 0
	 * returns an empty array at once, and a negative count makes the array allocation fail.
	 */
	public static int[] createId(int count){
		int[] Ids = new int[count];
		List<Integer> list = new ArrayList<Integer>();
		
		Random r = new Random();
		
		// A draw that repeats a stored value is discarded and drawn again, so the loop runs until
		// count distinct values are held.
		while (list.size()<count) {//不可重复
			int randomId = r.nextInt(count + 1);//得到0-count之间的随机数
			if (!list.contains(randomId)) {
				list.add(randomId);
			}
		}
		for(int i=0;i<list.size();i++){
			Ids[i] = list.get(i);
		}
		
		return Ids;
	}
	
	/**
	 * Performs the same ID rewriting as toBIZEntityListJsonArray, but serializes each entity with
	 * its no-argument toJsonStringToH5. Here index only selects from ids and is not passed on.
	 */
	public static JsonArray toBIZEntityListJsonArray2(ArrayList<GSMapItemBIZEntity> entityList){
		JsonArray arr = new JsonArray();
		if(entityList != null){
			int id = 0;
			int [] ids = createId(entityList.size());
			int index = 0;
			for (GSMapItemBIZEntity entity : entityList) {
				
				if(entity.getItemID() == 0){
					id = ids[index];
				}else if(entity.getResourceId() == 0){
					id = entity.getItemID();
				}else{
					id = entity.getResourceId();
				}
				
				entity.setItemID(id);
				arr.add(entity.toJsonStringToH5());
					
				index++;
			}
		}
		return arr;
	}
	
	/**
	 * Uses the no-argument form, so no entity is flagged as current and type is not remapped by
	 * changeMapPoiType.
	 */
	public static JsonArray toPoiListJsonArray2(ArrayList<GlobalPoiEntity> entityList){
		JsonArray arr = new JsonArray();
		if(entityList != null){
			for (GlobalPoiEntity entity : entityList) {
				arr.add(entity.toJsonStringToH5());
			}
		}
		return arr;
	}
	
	
	/**
	 * Builds the reduced schedule form for each entity. A null list yields an empty array.
	 */
	public static JsonArray toPoiListJsonArrayFromSchedule(ArrayList<GlobalPoiEntity> entityList){
		JsonArray arr = new JsonArray();
		if(entityList != null){
			for (GlobalPoiEntity entity : entityList) {
				arr.add(entity.toJsonStringToH5FromSchedule());
			}
		}
		return arr;
	}

	/**
	 * 解析相关数据
	 */
	public static GlobalPoiEntity parse(DistrictPoiSearchForMapItemModel model) {
		// The four coordinates are parsed in order inside one try, so a failure stops at that
		// field. If googleLat is malformed, the mars pair keeps its parsed values while both
		// google values stay 0.
		double marsLat = 0;
        double marsLon = 0;
        double googleLat = 0;
        double googleLon = 0; 
		try {
			
			marsLat = Double.parseDouble(model.latitude);
			marsLon = Double.parseDouble(model.longitude);
			googleLat = Double.parseDouble(model.googleLat);
			googleLon = Double.parseDouble(model.googleLon);
		} catch (Exception e) {
            e.printStackTrace();
        }
		
		// A missing or malformed commentScore leaves the score at 0. isMainPoi always starts false.
		float score = 0;
		try {
			score = Float.parseFloat(model.commentScore);
		} catch (Exception e) {
            e.printStackTrace();
        }
		// The model's resourceId becomes itemID and its isOverseas flag becomes isOversea. Its poi
		// type is mapped by PoiType.parseCommentPoiType.
		GlobalPoiEntity entity = new GlobalPoiEntity(model.resourceId, model.name,
				PoiType.parseCommentPoiType(model.poiType),
				score, model.commentCount,
				model.recommendType, model.showPrice, model.covImgUrl, false,
				model.isInChina,model.isOverseas, marsLat, marsLon,
				googleLat, googleLon);
		
		return entity;
	}

	/**
	 * Identity is itemID alone, so two entities with different names or coordinates but the same
	 * ID are equal. null, or any object of another type, gives false.
	 */
	@Override
	public boolean equals(Object o) {
		try {
			GlobalPoiEntity entity;
			if (o instanceof GlobalPoiEntity) {
				entity = (GlobalPoiEntity) o;
			} else {
				entity = null;
			}
			return (entity != null && this.itemID == entity.itemID);
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Wraps the mars pair as COMMON and hands it to GlobalMapView.convertAmapToBaidu to get the
	 * Baidu map type.
	 */
	public LatLng getBaiduLatLngFromMarsSystem() {
		return GlobalMapView
				.convertAmapToBaidu(new CtripLatLng(this.marsLat, this.marsLon,
						CtripLatLng.CTLatLngType.COMMON));

	}
	
	public CtripLatLng getCtripLatLngFromMarsSystem() {
		return new CtripLatLng(this.marsLat, this.marsLon,
						CtripLatLng.CTLatLngType.COMMON);

	}
	
	/**
	 * The only conversion built from the google pair, and it is tagged GPS.
	 */
	public CtripLatLng getCtripLatLngFromGoogleSystem() {
		return new CtripLatLng(this.googleLat, this.googleLon,
				CtripLatLng.CTLatLngType.GPS);
	}
	
	/**
	 * Converts the mars pair through CtripBaiduMapUtil rather than reusing the google pair.
	 */
	public CtripLatLng getCtripLatLngFromBaiduSystem() {
		CtripLatLng latlng = CtripBaiduMapUtil.convertAmapDoubleLatLngToBaidu(
				this.marsLat, this.marsLon);
		return latlng;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The field order here is the wire format, and readEntity reads the fields back in the same
	 * order, so adding or moving a field needs the same change in both places. The four flags go
	 * out as one boolean array, in the order unclickable, main, in China, oversea.
	 */
	@Override
	public void writeToParcel(Parcel out, int arg1) {
		out.writeInt(itemID);
		out.writeString(itemName);
		out.writeSerializable(poiType);
		out.writeFloat(score);
		out.writeInt(commentCount);
		out.writeInt(isRecommended);
		out.writeString(newPrice);
		out.writeString(covImgUrl);
		
		out.writeBooleanArray(new boolean[] { isUnClickable, isMainPoi,
				isInChina,isOversea });
		out.writeDouble(marsLat);
		out.writeDouble(marsLon);
		out.writeDouble(googleLat);
		out.writeDouble(googleLon);
	}

	/**
	 * 实现Parcelable必须提供的公开静态Parcelable.Creator实例，用于从Parcel中生成实例。
	 */
	public static final Parcelable.Creator<GlobalPoiEntity> CREATOR = new Parcelable.Creator<GlobalPoiEntity>() {

		public GlobalPoiEntity createFromParcel(Parcel in) {
			return readEntity(in);
		}

		public GlobalPoiEntity[] newArray(int size) {
			return newEntityArray(size);
		}

		// Starts from the no-argument constructor and fills each field through its setter.
		public GlobalPoiEntity readEntity(Parcel in) {
			GlobalPoiEntity entity = new GlobalPoiEntity();
			entity.setItemID(in.readInt());
			entity.setItemName(in.readString());
			entity.setPoiType((PoiType) in.readSerializable());
			entity.setScore(in.readFloat());
			entity.setCommentCount(in.readInt());
			entity.setIsRecommended(in.readInt());
			entity.setNewPrice(in.readString());
			entity.setCovImgUrl(in.readString());

			// The array size must match the four flags that were written, and the indexes follow
			// the order in which writeToParcel packs them.
			final boolean[] bools = new boolean[4];
			in.readBooleanArray(bools);

			entity.setUnClickable(bools[0]);
			entity.setMainPoi(bools[1]);
			entity.setInChina(bools[2]);
			entity.setOversea(bools[3]);
			entity.setMarsLat(in.readDouble());
			entity.setMarsLon(in.readDouble());
			entity.setGoogleLat(in.readDouble());
			entity.setGoogleLon(in.readDouble());
			return entity;
		}

		public GlobalPoiEntity[] newEntityArray(int size) {
			return new GlobalPoiEntity[size];
		}

	};
	
	public CtripMarker getMarker() {
		return marker;
	}

	public void setMarker(CtripMarker marker) {
		this.marker = marker;
	}

	public int getItemID() {
		return itemID;
	}

	public void setItemID(int itemID) {
		this.itemID = itemID;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * Falls back to SIGHT when no type is set. The JSON methods read the field directly and do not
	 * use this fallback.
	 */
	public PoiType getPoiType() {
		return poiType == null ? PoiType.SIGHT : poiType;
	}

	public void setPoiType(PoiType poiType) {
		this.poiType = poiType;
	}

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public int getIsRecommended() {
		return isRecommended;
	}

	public void setIsRecommended(int isRecommended) {
		this.isRecommended = isRecommended;
	}

	public String getNewPrice() {
		return newPrice;
	}

	public void setNewPrice(String newPrice) {
		this.newPrice = newPrice;
	}

	public String getCovImgUrl() {
		return covImgUrl;
	}

	public void setCovImgUrl(String covImgUrl) {
		this.covImgUrl = covImgUrl;
	}

	public boolean isUnClickable() {
		return isUnClickable;
	}

	public void setUnClickable(boolean isUnClickable) {
		this.isUnClickable = isUnClickable;
	}

	public boolean isMainPoi() {
		return isMainPoi;
	}

	public void setMainPoi(boolean isMainPoi) {
		this.isMainPoi = isMainPoi;
	}
	
	public boolean isInChina() {
		return isInChina;
	}

	public void setInChina(boolean isInChina) {
		this.isInChina = isInChina;
	}

	public boolean isOversea() {
		return isOversea;
	}

	public void setOversea(boolean isOversea) {
		this.isOversea = isOversea;
	}

	public double getMarsLat() {
		return marsLat;
	}

	public void setMarsLat(double marsLat) {
		this.marsLat = marsLat;
	}

	public double getMarsLon() {
		return marsLon;
	}

	public void setMarsLon(double marsLon) {
		this.marsLon = marsLon;
	}

	public double getGoogleLat() {
		return googleLat;
	}

	public void setGoogleLat(double googleLat) {
		this.googleLat = googleLat;
	}

	public double getGoogleLon() {
		return googleLon;
	}

	public void setGoogleLon(double googleLon) {
		this.googleLon = googleLon;
	}

}
