/*
 * Holds the result of adding a point of interest: a success flag, a message, the created
 * LocationItemModel, and the flag and extension fields. It shares its service code with
 * DistrictJournalPoiAddRequest. clone makes a shallow copy and then clones the nested
 * LocationItemModel, so the copy gets its own model.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJournalPoiAddResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 描述 : 新增结果
     */
    @SerializeField(format = "", index = 0, length = 1,require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;
    /**
     * 描述 : 结果描述
     */
    @SerializeField(format = "", index = 1, length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";
    /**
     * 描述 : 资源item
     */
    @SerializeField(format = "", index = 2, length = 0,require = false, serverType = "LocationItem", type = SerializeType.NullableClass)
    public LocationItemModel poiItemModel = new LocationItemModel();
    /**
     * Index 3, after poiItemModel; no field in this class is marked required.
     */
    @SerializeField(format = "", index = 3, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /**
     * Dynamic String at index 4; its empty default keeps it non-null.
     */
    @SerializeField(format = "", index = 4, length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictJournalPoiAddResponse() {
        // Same code as DistrictJournalPoiAddRequest.
        realServiceCode = "22004701";
    }

    @Override
    public DistrictJournalPoiAddResponse clone() {

        DistrictJournalPoiAddResponse classBack = null;
        try {

            // The shallow copy still points at the original's LocationItemModel.
            classBack = (DistrictJournalPoiAddResponse) super.clone();

            // poiItemModel is annotated NullableClass, so it can be null here; the copy then keeps
            // null as well.
            if(poiItemModel!=null){
                // Replaces the shared reference, so changes to one response's model do not reach
                // the other.
                classBack.poiItemModel = poiItemModel.clone();
            }
        } catch (Exception e) {

            // If the nested clone fails, the shallow copy already assigned is returned, still
            // sharing poiItemModel.
            BusinessLogUtil.d("Exception", e);
        }

        return classBack;
    }
}
