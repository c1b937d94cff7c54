/*
 * Holds one map point with an ID, a name, a Mars-system and a Google-system latitude/longitude
 * pair, an optional on-screen marker and an optional extra Bundle. The coordinate getters wrap the
 * stored pairs in CtripLatLng or Baidu LatLng values, converting the Mars pair where a Baidu point
 * is asked for. Equality looks only at the Mars pair. Instances travel between screens as
 * Parcelables, so writeToParcel and CREATOR must keep the same field order; the marker is never
 * written, so a copy rebuilt from a Parcel has a null marker.
 */
package ctrip.android.destination.view.map;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.baidu.mapapi.model.LatLng;

import ctrip.android.destination.view.poi.list.globalmap.GlobalMapView;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.base.logical.util.map.CtripBaiduMapUtil;
import ctrip.base.logical.util.map.CtripLatLng;
import ctrip.base.logical.util.map.CtripMarker;

/**
 * desc:地图Marker实体类.
 */
public class GSMapItemEntity implements Parcelable,Cloneable {
    /**
     * Stays 0, and the name stays empty, only with the no-arg constructor; the chained
     * coordinate-only constructors pass a null name.
     */
    protected int itemID = 0;
    protected String itemName = "";
    protected double marsLat;//0
    protected double marsLon;//0
    protected double googleLat;//0
    protected double googleLon;//0
    /**
     * Not written to the Parcel and not compared in equals.
     */
    protected CtripMarker marker;
    protected Bundle extraBundle;

    public GSMapItemEntity() {
    }

    /**
     * Full constructor that the shorter ones all end in; the Bundle reference is stored as given.
     */
    public GSMapItemEntity(int itemID, String itemName, double marsLat, double marsLon, double googleLat, double googleLon, Bundle extraBundle) {
        this.itemID = itemID;
        this.itemName = itemName;
        this.marsLat = marsLat;
        this.marsLon = marsLon;
        this.googleLat = googleLat;
        this.googleLon = googleLon;
        this.extraBundle = extraBundle;
    }

    /**
     * Example: new GSMapItemEntity(31.2, 121.5) gives itemID 0, a null name, Mars (31.2, 121.5),
     * the same numbers as the Google pair and a null Bundle.
     */
    public GSMapItemEntity(double marsLat, double marsLon) {
        this(0,marsLat,marsLon);
    }

    public GSMapItemEntity(int itemID, double marsLat, double marsLon) {
        this(itemID, null, marsLat, marsLon, marsLat, marsLon);
    }

    public GSMapItemEntity(int itemID, String itemName, double marsLat, double marsLon, double googleLat, double googleLon) {
        this(itemID, itemName, marsLat, marsLon, googleLat, googleLon, null);
    }

    /**
     * Equal exactly when the other object is a GSMapItemEntity whose Mars lat and lon compare ==
     * to this one's. ID, name, Google pair and Bundle are ignored, so two items with different IDs
     * at the same Mars point are equal. A null or non-entity argument becomes null here and yields
     * false.
     */
    @Override
    public boolean equals(Object obj) {
        GSMapItemEntity local;
        boolean isEqual = false;
        try {
            local = obj instanceof GSMapItemEntity ? (GSMapItemEntity) obj : null;
        } catch (Exception e) {
            return isEqual;
        }
        isEqual = equalsMarsLatLng(local);
        return isEqual;
    }

    public boolean equalsMarsLatLng(GSMapItemEntity obj) {
        // Uses primitive ==, so 0.0 and -0.0 match, while a NaN coordinate never matches, not even
        // itself.
        return obj != null && marsLat == obj.marsLat && marsLon == obj.marsLon;
    }

    /**
     * desc:GPS火星坐标系 ->百度坐标系
     */
    public LatLng getBaiduLatLngFromMarsSystem() {
        // The Mars pair is tagged COMMON before it is handed to the Baidu conversion.
        return GlobalMapView.convertAmapToBaidu(new CtripLatLng(marsLat, marsLon, CtripLatLng.CTLatLngType.COMMON));
    }

    public CtripLatLng getCtripLatLngFromMarsSystem() {
        return new CtripLatLng(marsLat, marsLon, CtripLatLng.CTLatLngType.COMMON);
    }


    public CtripLatLng getCtripLatLngFromGoogleSystem() {
        // Tagged GPS, unlike the Mars getters, which tag their points COMMON.
        return new CtripLatLng(googleLat, googleLon, CtripLatLng.CTLatLngType.GPS);
    }

    /** Mars (GCJ-02) point computed from the Google (WGS-84) pair. */
    public CtripLatLng getMarsLatLngFromGoogleSystem() {
        // The first array slot is read as latitude and the second as longitude.
        double[] gcj = ctrip.geo.convert.GeoConvert.wgs84ToGcj02(googleLat, googleLon);
        return new CtripLatLng(gcj[0], gcj[1], CtripLatLng.CTLatLngType.COMMON);
    }

    /** @desc:火星坐标转换成百度坐标(详见 {@link CtripBaiduMapUtil}) */
    public CtripLatLng getCtripLatLngFromBaiduSystem() {
        return CtripBaiduMapUtil.convertAmapDoubleLatLngToBaidu(marsLat, marsLon);
    }

    /** 判断当前使用的火星坐标系(marsLat,marsLon)是否坐标合理 */
    public boolean isMarsLatLonAvailable() {
        return CityModelHelper.isAvailableCoordinate(marsLat, marsLon);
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

    public CtripMarker getMarker() {
        return marker;
    }

    public void setMarker(CtripMarker marker) {
        this.marker = marker;
    }

    public Bundle getExtraBundle() {
        return extraBundle;
    }

    public void setExtraBundle(Bundle extraBundle) {
        this.extraBundle = extraBundle;
    }

    /**
     * createEntity reads fields in the order writeToParcel writes them: int, string, four doubles
     * (Mars lat, Mars lon, Google lat, Google lon), then the Bundle. Reordering either side shifts
     * every later read.
     */
    public static final Creator<GSMapItemEntity> CREATOR = new Creator<GSMapItemEntity>() {
        @Override
        public GSMapItemEntity createFromParcel(Parcel source) {
            return createEntity(source);
        }

        @Override
        public GSMapItemEntity[] newArray(int size) {
            return createEntityArray(size);
        }

        public GSMapItemEntity createEntity(Parcel in) {
            // The marker is left null because it is never written to the Parcel.
            GSMapItemEntity item = new GSMapItemEntity();
            item.itemID = in.readInt();
            item.itemName = in.readString();
            item.marsLat = in.readDouble();
            item.marsLon = in.readDouble();
            item.googleLat = in.readDouble();
            item.googleLon = in.readDouble();
            // A class loader is passed so the Bundle can unmarshal its values.
            item.extraBundle= in.readBundle(getClass().getClassLoader());
            return item;
        }

        public GSMapItemEntity[] createEntityArray(int size) {
            return new GSMapItemEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match createEntity exactly; the marker is skipped.
        dest.writeInt(itemID);
        dest.writeString(itemName);
        dest.writeDouble(marsLat);
        dest.writeDouble(marsLon);
        dest.writeDouble(googleLat);
        dest.writeDouble(googleLon);
        dest.writeBundle(extraBundle);
    }

    /** @desc: 默认是浅拷贝! */
    @Nullable
    @Override
    public GSMapItemEntity clone() {
        GSMapItemEntity itemEntity = null;
        try {
            // Object.clone copies fields one by one, so the copy shares the same marker and
            // extraBundle objects with this one.
            itemEntity = (GSMapItemEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return itemEntity;
    }

    @Override
    public String toString() {
        return "GSMapItemEntity{" +
                "extraBundle=" + extraBundle +
                ", itemID=" + itemID +
                ", itemName='" + itemName + '\'' +
                ", marsLat=" + marsLat +
                ", marsLon=" + marsLon +
                ", googleLat=" + googleLat +
                ", googleLon=" + googleLon +
                ", marker=" + marker +
                '}';
    }
}
