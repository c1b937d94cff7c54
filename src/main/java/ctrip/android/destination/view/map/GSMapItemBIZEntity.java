/*
 * Describes one point on the destination map. It adds business fields to GSMapItemEntity's id,
 * name, Mars and Google coordinate pairs, extra bundle and marker: a type code, cover, score,
 * price, and hotel and sight details. The integer poiType drives most behaviour. getCommonPoiType
 * turns it into a PoiType, getMarkerIcon into a drawable, and goToDetailFromBottomCard combines
 * that PoiType with the map processor to pick a detail page. equals identifies points by a
 * positive id and otherwise by coordinates. Parcelling writes the parent's fields first and then
 * this class's fields, and CREATOR reads them back in the same order.
 */
package ctrip.android.destination.view.map;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import ctrip.android.destination.R;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.detail.PoiDetailActivity;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.base.logical.util.map.CtripMarker;
import ctrip.business.bus.Bus;
import ctrip.foundation.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GSMapItemBIZEntity extends GSMapItemEntity implements Parcelable, Cloneable {

    /**
     * Client-side type codes. They are negative, which keeps them apart from the codes 0 to 10 and
     * 21 handled in the switches below.
     */
    public static final int POI_TYPE_TRAVEL_SCHEDULE = -1001;
    public static final int POI_TYPE_LOCATION = -2001;
    public static final int POI_TYPE_FIX = -3001;
    /**
     * Read by getCommonPoiType, getMarkerIcon and both H5 JSON builders. For example, 3 is a
     * restaurant and 8 or 9 is a hotel.
     */
    protected int poiType; // 用来区分不同类型的POI, 动态更新图标
    /**
     * Starts as an empty string, but the full constructors store whatever is passed, including
     * null.
     */
    protected String covImgUrl = ""; // 封面
    protected String commentCount; // 评论次数
    /**
     * Used to build the land-ticket sight URL in goToDetailFromBottomCard.
     */
    protected int resourceId; // 资源ID,
    protected String score; // 分数
    protected String price; // 价钱
    public boolean isRecommended; // 是否为推荐
    /**
     * True by default. The long constructor and the parcel overwrite it, and the short descriptive
     * constructor sets it false.
     */
    public boolean isBootomPluginClickable = true; // 底部滑动插件是否可点击
    /**
     * When true, every icon is replaced with the special big marker and H5 receives isMainPoi 1.
     */
    public boolean isMainPoi = false; // 标识是否为主POI
    /**
     * Selects which pair equalsLatLng compares: the Google pair when true, the Mars pair when
     * false.
     */
    public boolean isOversea = false;   //是否为海外
    // hotel 字段
    protected int cityId; // 酒店城市ID
    /**
     * Sent as hotel_data_type when the native hotel detail is opened.
     */
    protected int hotelDataType; // isHourroom
    protected String distance; // 距离中心点的距离
    protected String phone; // 电话（酒店）
    protected String openingTime; //开放时间（景点）
    protected String level; // 酒店星级 poiLevel
    protected String description; // 描述
    /**
     * These fields and globalBuyModel are set only through setters and are not written to the
     * parcel, so a parcelled copy has them null.
     */
    protected String address, area, transportType, itemEName, foodFeatureTags, foodLevelTags, foodLabel, recommendFoods;
    protected ctrip.android.destination.repository.remote.old.business.districtEx.model.GlobalBuyInfoModel globalBuyModel;

    public GSMapItemBIZEntity() {}

    /**
     * The Google pair is copied from the Mars pair, so equalsLatLng gives the same answer whatever
     * isOversea is.
     */
    public GSMapItemBIZEntity(int poiType, double marsLat, double marsLon) {
        this.poiType = poiType;
        this.marsLat = marsLat;
        this.marsLon = marsLon;
        this.googleLat = this.marsLat;
        this.googleLon = this.marsLon;
    }

    /**
     * All four coordinates are kept as given; nothing is converted between the two pairs.
     */
    public GSMapItemBIZEntity(int poiType, double marsLat, double marsLon, double googleLat, double googleLon) {
        this.poiType = poiType;
        this.marsLat = marsLat;
        this.marsLon = marsLon;
        this.googleLat = googleLat;
        this.googleLon = googleLon;
    }

    /**
     * Parent fields go through the super constructor. The address, area, food and globalBuyModel
     * fields are left null.
     */
    public GSMapItemBIZEntity(int itemID, String itemName, double marsLat, double marsLon, double googleLat, double googleLon, int poiType, String covImgUrl, String commentCount, int resourceId, String score, String price, boolean isRecommended, boolean isBootomPluginClickable, boolean isMainPoi, boolean isOversea, int cityId, int hotelDataType, String distance, String phone, String openingTime, String level, String description, Bundle extraBundle) {
        super(itemID, itemName, marsLat, marsLon, googleLat, googleLon, extraBundle);
        this.poiType = poiType;
        this.covImgUrl = covImgUrl;
        this.commentCount = commentCount;
        this.resourceId = resourceId;
        this.score = score;
        this.price = price;
        this.isRecommended = isRecommended;
        this.isBootomPluginClickable = isBootomPluginClickable;
        this.isMainPoi = isMainPoi;
        this.isOversea = isOversea;
        this.cityId = cityId;
        this.hotelDataType = hotelDataType;
        this.distance = distance;
        this.phone = phone;
        this.openingTime = openingTime;
        this.level = level;
        this.description = description;
    }

    /**
     * Copies the parent's fields and shares the same bundle and marker objects rather than
     * duplicating them. Business fields keep their defaults; poiType 0 maps to SIGHT. CREATOR
     * relies on this to wrap the parent part it reads from a parcel.
     */
    public GSMapItemBIZEntity(GSMapItemEntity entity) {
        this.itemID = entity.itemID;
        this.itemName = entity.itemName;
        this.marsLat = entity.marsLat;
        this.marsLon = entity.marsLon;
        this.googleLat = entity.googleLat;
        this.googleLon = entity.googleLon;
        this.extraBundle = entity.extraBundle;
        this.marker = entity.getMarker();
    }

    public GSMapItemBIZEntity(String itemName, String description, int poiType, boolean isMainPoi, boolean isOversea,
                              double marsLat, double marsLon, double googleLat, double googleLon, Bundle extraBundle) {
        // itemID 0 sends equals down the coordinate path. Cover, score and price are null, and the
        // bottom card is made not clickable.
        this(0, itemName, marsLat, marsLon, googleLat, googleLon, poiType, null, null,
                0, null, null, false, false, isMainPoi, isOversea,
                0, 0, null, null, null, null, description, extraBundle);
    }

    public GSMapItemBIZEntity(int itemID, String itemName, double marsLat, double marsLon, double googleLat, double googleLon, int poiType, String covImgUrl, String commentCount, int resourceId, String score, String price, boolean isRecommended, boolean isBootomPluginClickable, boolean isMainPoi, boolean isOversea, int cityId, int hotelDataType, String distance, String phone, String openingTime, String level, String description) {
        // Same as the full constructor with a null extra bundle.
        this(itemID, itemName, marsLat, marsLon, googleLat, googleLon, poiType, covImgUrl, commentCount, resourceId, score, price, isRecommended, isBootomPluginClickable, isMainPoi, isOversea, cityId, hotelDataType, distance, phone, openingTime, level, description, null);
    }

    /**
     * num is the item's position, and only 0 sets isCurrent to 1; num 2, for example, gives 0.
     * Coordinates are always the Google pair, written under both lat/lng and latitude/longitude.
     * "type" is poiType run through parseCommentPoiType and then parsePoiTypeOfGMap, while
     * "poiType" keeps the raw code.
     */
    public JsonObject toJsonStringToH5(int num) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", PoiType.parsePoiTypeOfGMap(PoiType.parseCommentPoiType(poiType)));
        jsonObject.addProperty("isMainPoi", isMainPoi ? 1 : 0);
        jsonObject.addProperty("isCurrent", num == 0 ? 1 : 0);
        jsonObject.addProperty("name", itemName);
        jsonObject.addProperty("id", itemID);
        jsonObject.addProperty("lat", googleLat);
        jsonObject.addProperty("lng", googleLon);

        jsonObject.addProperty("poiId", itemID);
        jsonObject.addProperty("poiName", itemName);
        jsonObject.addProperty("poiType", poiType);
        jsonObject.addProperty("score", score);
        jsonObject.addProperty("commentCount", commentCount);
        jsonObject.addProperty("isRecommended", isRecommended);
        jsonObject.addProperty("price", price);
        jsonObject.addProperty("latitude", googleLat);
        jsonObject.addProperty("longitude", googleLon);
        jsonObject.addProperty("coverimgUrl", covImgUrl);
        return jsonObject;
    }

    /**
     * Same keys and values as the numbered overload, except that isCurrent is always 0.
     */
    public JsonObject toJsonStringToH5() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", PoiType.parsePoiTypeOfGMap(PoiType.parseCommentPoiType(poiType)));
        jsonObject.addProperty("isMainPoi", isMainPoi ? 1 : 0);
        jsonObject.addProperty("isCurrent", 0);
        jsonObject.addProperty("name", itemName);
        jsonObject.addProperty("id", itemID);
        jsonObject.addProperty("lat", googleLat);
        jsonObject.addProperty("lng", googleLon);

        jsonObject.addProperty("poiId", itemID);
        jsonObject.addProperty("poiName", itemName);
        jsonObject.addProperty("poiType", poiType);
        jsonObject.addProperty("score", score);
        jsonObject.addProperty("commentCount", commentCount);
        jsonObject.addProperty("isRecommended", isRecommended);
        jsonObject.addProperty("price", price);
        jsonObject.addProperty("latitude", googleLat);
        jsonObject.addProperty("longitude", googleLon);
        jsonObject.addProperty("coverimgUrl", covImgUrl);
        return jsonObject;
    }

    /**
     * Any object that is not a GSMapItemEntity compares false. Any exception thrown during the
     * check is also turned into false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result;
        try {
            GSMapItemEntity dest = null;
            if (obj instanceof GSMapItemEntity) {
                dest = (GSMapItemEntity) obj;
            }

            // Ids decide only when this id is positive and the other side has a positive id or is
            // missing. Otherwise coordinates decide. For example, ids 12 and 12 are equal wherever
            // they sit, ids 12 and 13 are not, and ids 12 and 0 fall to the coordinate check.
            if (this.itemID > 0 && (dest == null || dest.itemID > 0)) {
                result = dest != null && this.itemID == dest.itemID;
            } else {
                result = this.equalsLatLng(dest);
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public boolean equalsLatLng(GSMapItemEntity dest) {
        // Uses exact double comparison, and this entity's isOversea picks the pair, so two points
        // that differ only in the last digit are not equal. A null dest gives false.
        return dest != null && (this.isOversea ? this.googleLat == dest.googleLat && this.googleLon == dest.googleLon : this.marsLat == dest.marsLat && this.marsLon == dest.marsLon);
    }

    public int getPoiType() {
        return poiType;
    }

    @NonNull
    public PoiType getCommonPoiType() {
        PoiType type;
        // The default covers 0, both negative client codes and any unknown code, so all of these
        // count as SIGHT. For example, 9 gives HOTEL and -2001 gives SIGHT.
        switch (this.poiType) {
            case 1:
                type = PoiType.SHOPPING;
                break;
            case 2:
                type = PoiType.FUNNY;
                break;
            case 3:
                type = PoiType.RESTAURANT;
                break;
            case 4:
                type = PoiType.AIRPORT;
                break;
            case 5:
                type = PoiType.SHIP;
                break;
            case 6:
                type = PoiType.TRAIN;
                break;
            case 7:
                type = PoiType.BUS;
                break;
            case 8:
            case 9:
                type = PoiType.HOTEL;
                break;
            case 10:
                type = PoiType.FLIGHT;
                break;
            case 21:
                type = PoiType.TRANSPORT;
                break;
            default:
                type = PoiType.SIGHT;
                break;
        }
        return type;
    }

    /**
     * Location and fixed-point markers keep their icons. A non-positive resource id or a marker
     * not yet drawn leaves everything unchanged. Selecting brings the marker to the top, while
     * deselecting only swaps the icon back.
     */
    public void resetMarkerIcon(boolean isSelected) {
        if (getPoiType() == GSMapItemBIZEntity.POI_TYPE_LOCATION) return; // 定位图标，不处理
        if (getPoiType() == GSMapItemBIZEntity.POI_TYPE_FIX) return; // 固定点图标，不处理
        int resId = getMarkerIcon(this.poiType, this.isMainPoi, isSelected);
        if (resId <= 0) {
            return;
        }
        CtripMarker marker = this.getMarker();
        if (marker != null) {
            marker.setIcon(resId);
            if (isSelected) {
                marker.setToTop(); // 置顶图标
            }
        }
    }

    @DrawableRes
    public static int getMarkerIcon(int poiType, boolean isMainPoi, boolean isSelected) {
        int iconId;
        switch (poiType) {
            case POI_TYPE_LOCATION: // 定位
                iconId = R.drawable.gs_map_location;
                break;
            case POI_TYPE_FIX: // 固定点
                iconId = R.drawable.gs_map_fix_marker;
                break;
            case 1: // 购物
                iconId = isSelected ? R.drawable.dest_gs_nmap_marker_point_main_shopping : R.drawable.dest_gs_nmap_marker_point_shopping;
                break;
            case 2: // 娱乐
                iconId = isSelected ? R.drawable.dest_gs_nmap_marker_point_main_funny : R.drawable.dest_gs_nmap_marker_point_funny;
                break;
            case 3: // 美食
                iconId = isSelected ? R.drawable.dest_gs_nmap_marker_point_main_restaurant : R.drawable.dest_gs_nmap_marker_point_restaurant;
                break;
            case 4: // 机场
            case 5: // 码头
            case 6:
            case 10: // 交通-航班
                iconId = isSelected ? R.drawable.gs_map_marker_point_main_transport : R.drawable.gs_map_marker_point_transport;
                break;
            case 8: // 酒店
            case 9: // 酒店-accurate的带钟点房信息
                iconId = isSelected ? R.drawable.dest_gs_nmap_marker_point_main_hotel : R.drawable.dest_gs_nmap_marker_point_hotel;
                break;
            case 21: // 交通
            case 7: // 巴士
                iconId = isSelected ? R.drawable.gs_map_marker_point_main_transport : R.drawable.gs_map_marker_point_transport;
                break;
            case POI_TYPE_TRAVEL_SCHEDULE: // POI_TYPE_TRAVEL_SCHEDULE
                iconId = isSelected ? R.drawable.gs_map_location_big : R.drawable.gs_map_location;
                break;
            case 0: // 景点
            default:
                iconId = isSelected ? R.drawable.dest_gs_nmap_marker_point_main_sight : R.drawable.dest_gs_nmap_marker_point_sight;
                break;
        } // end switch

        // Applied after the switch, so a main POI gets the special big icon even when it is a
        // location or fixed point, selected or not. For example, (3, true, false) returns the
        // special big icon, while (3, false, true) returns the main restaurant icon.
        if (isMainPoi) {
            iconId = R.drawable.dest_gs_nmap_marker_point_special_big;
        }

        return iconId;
    }

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getArea() { return area; }
    public void setArea(String area) { this.area = area; }
    public String getTransportType() { return transportType; }
    public void setTransportType(String transportType) { this.transportType = transportType; }
    public String getItemEName() { return itemEName; }
    public void setItemEName(String itemEName) { this.itemEName = itemEName; }
    public String getFoodFeatureTags() { return foodFeatureTags; }
    public void setFoodFeatureTags(String foodFeatureTags) { this.foodFeatureTags = foodFeatureTags; }
    public String getFoodLevelTags() { return foodLevelTags; }
    public void setFoodLevelTags(String foodLevelTags) { this.foodLevelTags = foodLevelTags; }
    public String getFoodLabel() { return foodLabel; }
    public void setFoodLabel(String foodLabel) { this.foodLabel = foodLabel; }
    public String getRecommendFoods() { return recommendFoods; }
    public void setRecommendFoods(String recommendFoods) { this.recommendFoods = recommendFoods; }
    public ctrip.android.destination.repository.remote.old.business.districtEx.model.GlobalBuyInfoModel getGlobalBuyModel() { return globalBuyModel; }
    public void setGlobalBuyModel(ctrip.android.destination.repository.remote.old.business.districtEx.model.GlobalBuyInfoModel globalBuyModel) { this.globalBuyModel = globalBuyModel; }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPoiType(int poiType) {
        this.poiType = poiType;
    }

    public String getCovImgUrl() {
        return covImgUrl;
    }
    public void setCovImgUrl(String covImgUrl) {
        this.covImgUrl = covImgUrl;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isRecommended() {
        return isRecommended;
    }

    public void setRecommended(boolean recommended) {
        isRecommended = recommended;
    }

    public boolean isBootomPluginClickable() {
        return isBootomPluginClickable;
    }

    public void setBootomPluginClickable(boolean enableClick) {
        this.isBootomPluginClickable = enableClick;
    }

    public boolean isMainPoi() {
        return isMainPoi;
    }

    public void setMainPoi(boolean mainPoi) {
        this.isMainPoi = mainPoi;
    }

    public boolean isOversea() {
        return isOversea;
    }

    public void setOversea(boolean oversea) {
        isOversea = oversea;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getHotelDataType() {
        return hotelDataType;
    }

    public void setHotelDataType(int hotelDataType) {
        this.hotelDataType = hotelDataType;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Does nothing for a null item, when Checker.needBreak returns true, without a processor, or
     * on a fast double click. The H5 and native paths cast the context to Activity. A non-Activity
     * context therefore throws ClassCastException there, which is not caught, since only
     * JSONException is.
     */
    public static void goToDetailFromBottomCard(Context context, GSMapProcessor mapProcessor, GSMapItemBIZEntity item) {
        try {
            if (item == null || Checker.needBreak(context)) {
                return;
            }
            if (mapProcessor == null || Checker.isFastDoubleClick()) {
                return;
            }

            switch (mapProcessor) {
                case TRAVEL_SCHEDULE: // 不跳转
                    break;
                case HOTEL:
                    // Only codes 8 and 9 open hotel detail here. Check-in is today and check-out
                    // is tomorrow, both formatted with DateUtil style 6. They are sent to the bus
                    // action together with the hotel id and data type.
                    if (PoiType.HOTEL == item.getCommonPoiType()) {
                        String checkIn = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCurrentCalendar(), 6);
                        String checkOut = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(DateUtil.getCurrentCalendar(), Calendar.DATE, 1), 6);

                        JSONObject param = new JSONObject();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                        param.put("hotel_id", item.getItemID());
                        param.put("check_in", checkIn);
                        param.put("check_out", checkOut);
                        param.put("hotel_data_type", item.getHotelDataType());
                        String action = "hotel/detail_action";
                        Bus.callData(context, action, param);
                    }
                    break;

                case LAND_TICKET:
                    // SIGHT includes code 0, the negative codes and unknown codes, so all of these
                    // open the sight page built from resourceId.
                    if (PoiType.SIGHT.equals(item.getCommonPoiType())) {
                        GSH5Util.goByUrl((Activity) context, GSH5Url.getLandSightDetailUrl(item.resourceId), "");
                    }
                    break;
                default:
                    // Other processors send hotels to an H5 page built with the local district id,
                    // and every other type to native POI detail with itemID in both id positions.
                    if (PoiType.HOTEL.equals(item.getCommonPoiType())) {
                        GSH5Util.goByUrl((Activity) context, GSH5Url.getHotHotelDetailUrl(0, item.getItemID(), CityModelHelper.getLocalDistrictId()), "");
                    } else {
                        PoiDetailActivity.goFromMap((Activity) context, item.getItemID(), item.getItemName(), item.getCommonPoiType(), item.getItemID());
                    }
                    break;
            }//end switch
        } catch (JSONException e) {
            e.printStackTrace();
        }
    } // end goToDetailFromBottomCard

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match CREATOR exactly: the parent's fields first, then these.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.poiType);
        dest.writeString(this.covImgUrl);
        dest.writeString(this.commentCount);
        dest.writeInt(this.resourceId);
        dest.writeString(this.score);
        dest.writeString(this.price);
        // The four flags go out as one array in this order, and the reader allocates exactly four
        // to match.
        dest.writeBooleanArray(new boolean[]{this.isRecommended, this.isBootomPluginClickable, this.isMainPoi, this.isOversea});
        dest.writeInt(this.cityId);
        dest.writeInt(this.hotelDataType);
        dest.writeString(this.distance);
        dest.writeString(this.phone);
        dest.writeString(this.openingTime);
        dest.writeString(this.level);
        dest.writeString(this.description);
    }

    public static final Creator<GSMapItemBIZEntity> CREATOR = new Creator<GSMapItemBIZEntity>() {
        @Override
        public GSMapItemBIZEntity createFromParcel(Parcel source) {
            // Reading the parent through its own CREATOR consumes the parent's part of the parcel,
            // so the reads that follow start at poiType.
            GSMapItemBIZEntity entity = new GSMapItemBIZEntity(GSMapItemEntity.CREATOR.createFromParcel(source));
            entity.poiType = source.readInt();
            entity.covImgUrl = source.readString();
            entity.commentCount = source.readString();
            entity.resourceId = source.readInt();
            entity.score = source.readString();
            entity.price = source.readString();
            // The length must equal the written array's length, or readBooleanArray fails.
            boolean[] booleans = new boolean[4];
            source.readBooleanArray(booleans);
            entity.isRecommended = booleans[0];
            entity.isBootomPluginClickable = booleans[1];
            entity.isMainPoi = booleans[2];
            entity.isOversea = booleans[3];
            entity.cityId = source.readInt();
            entity.hotelDataType = source.readInt();
            entity.distance = source.readString();
            entity.phone = source.readString();
            entity.openingTime = source.readString();
            entity.level = source.readString();
            entity.description = source.readString();
            return entity;
        }

        @Override
        public GSMapItemBIZEntity[] newArray(int size) {
            return new GSMapItemBIZEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @Nullable
    public GSMapItemBIZEntity clone() {
        return (GSMapItemBIZEntity) super.clone();
    }

    @Override
    public String toString() {
        // Lists only this class's fields. The id, name and coordinates held by the parent are not
        // included.
        return "GSMapItemBIZEntity{" + "cityId=" + cityId + ", poiType=" + poiType + ", covImgUrl='" + covImgUrl + '\'' + ", commentCount='" + commentCount + '\'' + ", resourceId=" + resourceId + ", score='" + score + '\'' + ", price='" + price + '\'' + ", isRecommended=" + isRecommended + ", isBootomPluginClickable=" + isBootomPluginClickable + ", isMainPoi=" + isMainPoi + ", isOversea=" + isOversea + ", hotelDataType=" + hotelDataType + ", distance='" + distance + '\'' + ", phone='" + phone + '\'' + ", openingTime='" + openingTime + '\'' + ", level='" + level + '\'' + ", description='" + description + '\'' + '}';
    }
}
