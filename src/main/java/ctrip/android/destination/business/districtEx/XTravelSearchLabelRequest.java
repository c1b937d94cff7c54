/*
 * Request bean with a keyword string and two integers, the chosen place id and place type, all
 * starting empty or zero, under the service code shared with XTravelSearchLabelResponse; clone
 * returns a copy of the bean.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class XTravelSearchLabelRequest extends CtripBusinessBean implements Cloneable {
    public XTravelSearchLabelRequest() {
        super.realServiceCode = "22021001";
    }

    /**
     * 检索关键字
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String keyword = "";

    /**
     * 当前选择地点
     */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int poiId = 0;

    /**
     * 当前选择类型
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int placeType = 0;

    @Override
    public XTravelSearchLabelRequest clone() {
        // Only a String and ints are held, so no field is cloned after super.clone(); a thrown
        // exception leaves newObj null.
        XTravelSearchLabelRequest newObj = null;
        try {
            newObj = (XTravelSearchLabelRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }

}
