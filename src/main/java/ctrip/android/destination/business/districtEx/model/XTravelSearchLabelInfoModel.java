/*
 * Serializable bean for one search label: an integer tag id and level plus name and thumbnail
 * strings, sent in index order 0 to 3. Its clone is a plain shallow copy.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class XTravelSearchLabelInfoModel extends CtripBusinessBean implements Cloneable {

    /**
     * Int32 fields use SerializeType.Default with length 10, while the String fields use Dynamic
     * with length 0.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int tagId = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String name = "";
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int level = 0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String thumbnail = "";

    public XTravelSearchLabelInfoModel() {
        super.realServiceCode = "22021001";
    }

    @Override
    public XTravelSearchLabelInfoModel clone() {
        XTravelSearchLabelInfoModel bean = null;
        try {
            // Every field declared here is an int or a String, so a shallow copy is enough for
            // them. A failure prints the exception and returns null.
            bean = (XTravelSearchLabelInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }
}
