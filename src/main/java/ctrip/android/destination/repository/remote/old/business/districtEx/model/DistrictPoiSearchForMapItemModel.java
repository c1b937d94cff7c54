/*
 * Holds one point of interest from the map search service whose code the constructor sets, as
 * public fields described to the serializer by SerializeField annotations with consecutive indexes
 * 0 to 36. Scalar fields start at 0, false or an empty string, the three lists start empty and the
 * two nested models start as new instances, so a freshly built item has no null fields. Decimal
 * values such as scores and coordinates are kept as formatted strings, not numbers. clone copies
 * the item along with its nested models and lists, so a copy can be changed without touching the
 * original's collections.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class DistrictPoiSearchForMapItemModel extends CtripBusinessBean implements Cloneable {
    public DistrictPoiSearchForMapItemModel() {
        // Uses the same service code as DistrictPoiSearchForMapResultModel, whose itemList holds
        // these items.
        this.realServiceCode = "22013601";
    }

    /**
     * Declares length 4, while every other Int32 field in this class declares 10.
     */
    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int poiType = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String name = "";

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int globalPoiId = 0;

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int resourceId = 0;

    /**
     * Kept as a String; read as a DecimalFormat pattern, "#0.0" gives one fraction digit, so 4
     * shows as "4.0" and 4.5 as "4.5".
     */
    @SerializeField(format = "#0.0", index = 4, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String commentScore = "";

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String showPrice = "";

    /**
     * The "#0.000000" pattern gives six fraction digits, so 31.23 would read "31.230000";
     * longitude and the googleLat/googleLon pair use the same pattern and length 12.
     */
    @SerializeField(format = "#0.000000", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";

    @SerializeField(format = "#0.000000", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";

    @SerializeField(format = "", index = 8, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasCollection = false;

    @SerializeField(format = "", index = 9, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isOverseas = false;

    @SerializeField(format = "", index = 10, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isInChina = false;

    @SerializeField(format = "", index = 11, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int commentCount = 0;

    @SerializeField(format = "", index = 12, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int recommendType = 0;

    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String distance = "";

    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String covImgUrl = "";

    /**
     * A second coordinate pair held apart from latitude and longitude; nothing here converts
     * between or checks the two pairs.
     */
    @SerializeField(format = "#0.000000", index = 15, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String googleLat = "";

    @SerializeField(format = "#0.000000", index = 16, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String googleLon = "";

    @SerializeField(format = "", index = 17, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String introduce = "";

    @SerializeField(format = "", index = 18, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String foodLabel = "";

    @SerializeField(format = "", index = 19, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String recommendFoods = "";

    @SerializeField(format = "", index = 20, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String address = "";

    @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String tel = "";

    @SerializeField(format = "", index = 22, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String openTime = "";

    @SerializeField(format = "", index = 23, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String eName = "";

    @SerializeField(format = "", index = 24, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String shiMeiLinLabel = "";

    /**
     * Starts non-null, but as a public field it can be set to null, which is why clone checks it
     * before cloning.
     */
    @SerializeField(format = "", index = 25, length = 0, require = false, serverType = "GlobalBuyInfo", type = SerializeType.NullableClass)
    public GlobalBuyInfoModel globalBuyModel = new GlobalBuyInfoModel();

    @SerializeField(format = "", index = 26, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String localName = "";

    /**
     * tagNamesList, activityTagNamesList and businessLabelsList all hold BaseStringModel elements,
     * and clone handles all three the same way.
     */
    @SerializeField(format = "", index = 27, length = 0, require = false, serverType = "BaseString", type = SerializeType.List)
    public ArrayList<BaseStringModel> tagNamesList = new ArrayList<>();

    @SerializeField(format = "", index = 28, length = 0, require = false, serverType = "BaseString", type = SerializeType.List)
    public ArrayList<BaseStringModel> activityTagNamesList = new ArrayList<>();

    @SerializeField(format = "", index = 29, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String zoneName = "";

    @SerializeField(format = "", index = 30, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean canBook = false;

    @SerializeField(format = "", index = 31, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean haveProduct = false;

    @SerializeField(format = "", index = 32, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String starLevel = "";

    @SerializeField(format = "", index = 33, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int businessId = 0;

    /**
     * The only Int64 id here, declared long with SerializeType.Int20, while the other ids are int.
     */
    @SerializeField(format = "", index = 34, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    public long districtId = 0;

    @SerializeField(format = "", index = 35, length = 0, require = false, serverType = "BaseString", type = SerializeType.List)
    public ArrayList<BaseStringModel> businessLabelsList = new ArrayList<>();

    /**
     * Nullable nested model like globalBuyModel, and guarded against null the same way in clone.
     */
    @SerializeField(format = "", index = 36, length = 0, require = false, serverType = "CarInfo", type = SerializeType.NullableClass)
    public CarInfoModel carInfoModel = new CarInfoModel();

    /**
     * Starts from super.clone, then swaps in clones of the non-null nested models and the lists
     * from BusinessListUtil.cloneList. Any exception is caught and printed: if super.clone throws,
     * null is returned; if a later step throws, the copy comes back with only the earlier fields
     * replaced.
     */
    public DistrictPoiSearchForMapItemModel clone() {
        DistrictPoiSearchForMapItemModel ret = null;
        try {
            ret = (DistrictPoiSearchForMapItemModel) super.clone();
            // A null nested model is left as it is in the copy rather than causing a
            // NullPointerException.
            if (this.globalBuyModel != null) {
                ret.globalBuyModel = this.globalBuyModel.clone();
            }
            // Each list field of the copy is reassigned to what BusinessListUtil.cloneList returns
            // for this object's list.
            ret.tagNamesList = BusinessListUtil.cloneList(this.tagNamesList);
            ret.activityTagNamesList = BusinessListUtil.cloneList(this.activityTagNamesList);
            ret.businessLabelsList = BusinessListUtil.cloneList(this.businessLabelsList);
            if (this.carInfoModel != null) {
                ret.carInfoModel = this.carInfoModel.clone();
            }
        } catch (Exception e) {
            // Catching Exception covers CloneNotSupportedException from super.clone; the error is
            // only printed, so callers must allow for a null result.
            e.printStackTrace();
        }
        return ret;
    }
}
