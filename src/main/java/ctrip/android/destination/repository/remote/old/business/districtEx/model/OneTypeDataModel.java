/*
 * Serializable bean holding one poi type code, a list of map item entities and a total count. Its
 * clone() reassigns the list from BusinessListUtil.cloneList rather than keeping the reference
 * that super.clone() copied.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class OneTypeDataModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int poiType = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "GsMapItemBizEntity", type = SerializeType.List)
    public ArrayList<GsMapItemBizEntityModel> itemList = new ArrayList<GsMapItemBizEntityModel>();

    /**
     * Set on its own; nothing in this class keeps it equal to itemList.size().
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;

    public OneTypeDataModel() {
        super.realServiceCode = "22021201";
    }

    @Override
    public OneTypeDataModel clone() {

        OneTypeDataModel result = null;

        try {
            result = (OneTypeDataModel) super.clone();

            // super.clone() is shallow, so without this line the clone and the original would
            // share one itemList.
            result.itemList = BusinessListUtil.cloneList(this.itemList);

        } catch (Exception e) {
            // The exception is only printed; if super.clone() threw, result is still null and null
            // is returned.
            e.printStackTrace();
        }

        return result;
    }
}
