/*
 * Carries one goods item at positions 0 to 2: an Int32 goodsId, a cover image URL and a name. The
 * constructor sets the service code, and clone returns a copy, or null once a failure is logged.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictGoodsItemModel extends CtripBusinessBean implements Cloneable {

    /**
     * Length 10 covers the widest Int32, 2147483647, which has ten digits.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int goodsId = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String coverImg = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String goodsName = "";

    public DistrictGoodsItemModel() {
        realServiceCode = "22012901";
    }
    @Override
    public DistrictGoodsItemModel clone() {
        DistrictGoodsItemModel cModel = null;
        try {
            cModel = (DistrictGoodsItemModel) super.clone();
        } catch (Exception ex) {
            // The failure is swallowed after logging, and null is returned.
            BusinessLogUtil.d("Exception", ex);
        }
        return cModel;
    }
}
