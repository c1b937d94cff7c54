/*
 * Holds one group as the server returns it: a numeric gid, a name and a list of city entries. Each
 * serialized field is tagged with its wire index, length and server type for the CtripBusinessBean
 * serializer. The constructor sets the bean's service code, and clone returns a field-by-field
 * copy whose city list is taken from BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class ScheduleGroupInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * Has no SerializeField annotation, so unlike the three fields below it carries no wire index
     * or server type.
     */
    public int viewType;

    // 余游id
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int gid = 0;

    // 余游名称
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String name = "";

    // 余游关联城市
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "ScheduleCityInfo", type = SerializeType.List)
    public ArrayList<ScheduleCityInfoModel> citiesList = new ArrayList<>();

    public ScheduleGroupInfoModel() {
        super();
        // realServiceCode is inherited and set after super(), so this value replaces anything the
        // parent constructor assigned.
        this.realServiceCode = "22017601";
    }

    @Override
    public ScheduleGroupInfoModel clone() {
        ScheduleGroupInfoModel obj = null;
        try {
            obj = (ScheduleGroupInfoModel) super.clone();
            // super.clone copied the list reference, so it is replaced here with the result of
            // BusinessListUtil.cloneList.
            obj.citiesList = BusinessListUtil.cloneList(this.citiesList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Null if super.clone threw; if cloneList threw instead, the copy is returned still
        // holding the original's city list, and in both cases the exception is only printed.
        return obj;
    }
}
