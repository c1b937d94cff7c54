/*
 * Holds one headline: an integer id, a title and a redirect URL, with serialization indexes 0 to
 * 2. Strings start empty and the id starts at zero. The constructor fixes the service code, and
 * clone copies the object or returns null on failure.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class TravelingHeadlineInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * 头条Id
     **/
    @SerializeField(serverType = "Int32",
            format = "",
            length = 10,
            index = 0,
            require = false,
            type = SerializeType.Default)
    public int headlineId = 0;

    /**
     * 标题
     **/
    @SerializeField(serverType = "String",
            format = "",
            length = 0,
            index = 1,
            require = false,
            type = SerializeType.Dynamic)
    public String title = "";

    /**
     * URL
     **/
    @SerializeField(serverType = "String",
            format = "",
            length = 0,
            index = 2,
            require = false,
            type = SerializeType.Dynamic)
    public String redirectUrl = "";


    /**
     * This is the same code that TravelInfoV64Model's constructor sets, so realServiceCode alone
     * does not tell the two types apart.
     */
    public TravelingHeadlineInfoModel() {
        realServiceCode = "22013701";
    }

    @Override
    public TravelingHeadlineInfoModel clone() {
        TravelingHeadlineInfoModel ret = null;
        try {
            // Every field is a primitive or an immutable String, so the copy needs no further
            // work. If copying throws, the exception is logged below and null is returned.
            ret = (TravelingHeadlineInfoModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }

}
