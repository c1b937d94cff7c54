/*
 * Describes one map point for the server as twenty-eight optional fields, indexed 0 to 27, and
 * each of them has require = false. Coordinates arrive as String values declared with the Decimal
 * type, while counts and ids are Int32 and flags are Boolean. The constructor fills each String
 * with "", each number with 0, each flag with false, and makes a new GlobalBuyInfoModel. clone()
 * makes a copy with super.clone() and then swaps in a cloned globalBuyModel so the two objects do
 * not share it.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GsMapItemBizEntityModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 10, serverType = "Int32", type = SerializeType.Default, require = false)
    public int itemID;

    @SerializeField(format = "", index = 1, serverType = "String", type = SerializeType.Dynamic, require = false)
    public String itemName;


    /**
     * The four coordinate fields, two lat/lon pairs, share this declaration: a Decimal server type
     * held in a String, length 12, and the pattern "#0.000000". In DecimalFormat syntax that
     * pattern keeps six digits after the point, so 31.2 becomes 31.200000.
     */
    @SerializeField(format = "#0.000000", index = 2, length = 12, serverType = "Decimal", type = SerializeType.Decimal, require = false)
    public String marsLat;


    @SerializeField(format = "#0.000000", index = 3, length = 12, serverType = "Decimal", type = SerializeType.Decimal, require = false)
    public String marsLon;


    @SerializeField(format = "#0.000000", index = 4, length = 12, serverType = "Decimal", type = SerializeType.Decimal, require = false)
    public String googleLat;


    @SerializeField(format = "#0.000000", index = 5, length = 12, serverType = "Decimal", type = SerializeType.Decimal, require = false)
    public String googleLon;


    /**
     * poiType, resourceId, cityId and hotelDataType are plain ints that start at 0, so 0 cannot be
     * told apart from a value that was never set.
     */
    @SerializeField(format = "", index = 6, length = 10, serverType = "Int32", type = SerializeType.Default, require = false)
    public int poiType;


    @SerializeField(format = "", index = 7, serverType = "String", type = SerializeType.Dynamic, require = false)
    public String covImgUrl;

    /**
     * commentCount, score and price are String rather than numeric fields, so any maths on them
     * needs a parse first, and that parse has to handle the "" default.
     */
    @SerializeField(format = "", index = 8, serverType = "String", type = SerializeType.Dynamic, require = false)
    public String commentCount;

    @SerializeField(format = "", index = 9, length = 10, serverType = "Int32", type = SerializeType.Default, require = false)
    public int resourceId;

    @SerializeField(format = "", index = 10, serverType = "String", type = SerializeType.Dynamic, require = false)
    public String score;


    @SerializeField(format = "", index = 11, serverType = "String", type = SerializeType.Dynamic, require = false)
    public String price;


    @SerializeField(format = "", index = 12, length = 1, serverType = "Boolean", type = SerializeType.Default, require = false)
    public boolean isRecommended;

    @SerializeField(format = "", index = 13, length = 1, serverType = "Boolean", type = SerializeType.Default, require = false)
    public boolean isOversea;

    @SerializeField(format = "", index = 14, length = 10, serverType = "Int32", type = SerializeType.Default, require = false)
    public int cityId;

    @SerializeField(format = "", index = 15, length = 10, serverType = "Int32", type = SerializeType.Default, require = false)
    public int hotelDataType;

    @SerializeField(format = "", index = 16, serverType = "String", type = SerializeType.Dynamic, require = false)
    public String distance;

    @SerializeField(format = "", index = 17, serverType = "String", type = SerializeType.Dynamic, require = false)
    public String phone;

    @SerializeField(format = "", index = 18, serverType = "String", type = SerializeType.Dynamic, require = false)
    public String openingTime;

    @SerializeField(format = "", index = 19, serverType = "String", type = SerializeType.Dynamic, require = false)
    public String level;

    @SerializeField(format = "", index = 20, serverType = "String", type = SerializeType.Dynamic, require = false)
    public String description;

    @SerializeField(format = "", index = 21, serverType = "String", type = SerializeType.Dynamic, require = false)
    public String address;

    @SerializeField(format = "", index = 22, serverType = "String", type = SerializeType.Dynamic, require = false)
    public String area;

    @SerializeField(format = "", index = 23, serverType = "String", type = SerializeType.Dynamic, require = false)
    public String transportType;
    
    @SerializeField(format = "", index = 24, serverType = "String", type = SerializeType.Dynamic, require = false)
    public String itemEName;

    
    @SerializeField(format = "", index = 25, serverType = "String", type = SerializeType.Dynamic, require = false)
    public String foodFeatureTags;
    
	@SerializeField(format = "", index = 26, serverType = "String", type = SerializeType.Dynamic, require = false)
	public String foodLevelTags;
	
	/**
	 * globalBuyModel is the only NullableClass field. The constructor starts it as a non-null
	 * object, but it is public, so clone() checks it for null.
	 */
	@SerializeField(format = "", index = 27, serverType = "GlobalBuyInfo", type = SerializeType.NullableClass, require = false)
	public GlobalBuyInfoModel globalBuyModel;

    /**
     * The Int32 fields keep length 10, which matches the ten digits of 2147483647. The Boolean
     * fields keep length 1.
     */
    public GsMapItemBizEntityModel() {
        realServiceCode = "22021601";

        itemID = 0;
        itemName = "";
        marsLat = "";
        marsLon = "";
        googleLat = "";
        googleLon = "";
        poiType = 0;
        covImgUrl = "";
        commentCount = "";
        resourceId = 0;
        score = "";
        price = "";
        isRecommended = false;
        isOversea = false;
        cityId = 0;
        hotelDataType = 0;
        distance = "";
        phone = "";
        openingTime = "";
        level = "";
        description = "";
        address = "";
        area = "";
        transportType = "";
        itemEName = "";
    	// These two lines use a tab indent that differs from the lines around them; the
    	// assignments are like the rest.
    	foodFeatureTags = "";
    	foodLevelTags = "";
        // A new instance starts with an empty GlobalBuyInfoModel instead of null.
        globalBuyModel = new GlobalBuyInfoModel();
    }

    @Override
    public GsMapItemBizEntityModel clone() {
        GsMapItemBizEntityModel cln = null;
        try {
            cln = (GsMapItemBizEntityModel) super.clone();
            // When globalBuyModel is null, the copy keeps the null that super.clone() copied, and
            // no clone call is made.
            if (globalBuyModel != null) {
                // Without this step the copy and the original would share one GlobalBuyInfoModel,
                // and a change through one would show in the other.
                cln.globalBuyModel = globalBuyModel.clone();
            }

        } catch (Exception ex) {
            // If super.clone() throws, null is returned. If globalBuyModel.clone() throws, the
            // copy still points at this object's globalBuyModel.
            ex.printStackTrace();
        }
        return cln;
    }
}
