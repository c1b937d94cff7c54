/*
 * Describes a coupon activity in slots 0 to 11. It holds an activity number, start and end time
 * strings, a template number, a totalRMB text, a desc, a button, a resultCode, a list of
 * GsCouponItemModel entries and three URLs. clone() copies the object, then gives the copy its own
 * cloned button and a list built by BusinessListUtil.cloneList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * The two time fields use the pattern yyyy-MM-dd HH:mm:ss with length 19: ten date characters, one
 * space and eight time characters add up to 19. buttonTwo and gsCouponItems start non-null, as a
 * new button and an empty list.
 */
public class GsCouponModelModel extends CtripBusinessBean implements Cloneable {
    /**
     * couponActivityNo
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int couponActivityNo = 0;

    /**
     * couponActivityStartTime
     */
    @SerializeField(format = "yyyy-MM-dd HH:mm:ss", index = 1, length = 19, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String couponActivityStartTime = "";

    /**
     * couponActivityEndTime
     */
    @SerializeField(format = "yyyy-MM-dd HH:mm:ss", index = 2, length = 19, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String couponActivityEndTime = "";

    /**
     * template
     */
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int template = 0;

    /**
     * totalRMB
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String totalRMB = "";

    /**
     * desc
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String desc = "";

    /**
     * buttonTwo
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "GsCouponButton", type = SerializeType.NullableClass)
    public GsCouponButtonModel buttonTwo = new GsCouponButtonModel();

    /**
     * resultCode
     */
    @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int resultCode = 0;

    /**
     * gsCouponItems
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "GsCouponItem", type = SerializeType.List)
    public ArrayList<GsCouponItemModel> gsCouponItems = new ArrayList<GsCouponItemModel>();

    /**
     * iconUrl
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String iconUrl = "";

    /**
     * url
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String url = "";

    /**
     * activityIconUrl
     */
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String activityIconUrl = "";

    public GsCouponModelModel() {
        // Shares the realServiceCode string of GsCouponButtonModel and GsCouponItemModel.
        super.realServiceCode = "22022501";
    }

    @Override
    public GsCouponModelModel clone() {
        GsCouponModelModel result = null;
        try {
            // super.clone() runs first to create the copy. Until the next steps replace them,
            // result.buttonTwo and result.gsCouponItems are the original's own objects.
            result = (GsCouponModelModel) super.clone();
            // A null button stays null in the copy, because calling clone() on it would throw
            // NullPointerException.
            if (buttonTwo != null) {
                result.buttonTwo = buttonTwo.clone();
            }
            // This line runs whether or not the button was copied. It passes the original list to
            // BusinessListUtil.cloneList and stores whatever comes back on the copy.
            result.gsCouponItems = BusinessListUtil.cloneList(gsCouponItems);
        } catch (Exception E) {
            // If either nested step throws, result is already non-null and is returned only partly
            // copied. Only a failing super.clone() yields null.
            E.printStackTrace();
        }
        return result;
    }
}
