/*
 * Serializable bean for one place found by a search. It carries the place id and type, its name,
 * the id and name of its district, a business id and an address, in index order 0 to 6. Its clone
 * is a plain shallow copy.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class XTravelSearchPoiInfoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int poiId = 0;
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int poiType = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String name = "";
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";
    @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int businessId = 0;
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String address = "";

    public XTravelSearchPoiInfoModel() {
        // This sets a different service code from the one set by XTravelSearchLabelInfoModel, so
        // the two search beans are not interchangeable for that parent field.
        super.realServiceCode = "22020901";
    }

    @Override
    public XTravelSearchPoiInfoModel clone() {
        XTravelSearchPoiInfoModel bean = null;
        try {
            // All seven fields are ints or Strings, so super.clone's shallow copy leaves nothing
            // here shared in a mutable way. On failure null is returned after the stack trace is
            // printed.
            bean = (XTravelSearchPoiInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }
}
