/*
 * Request for wiki data of districts under a parent: a parent district id, a source type and a
 * list of district ids, each id held in a BaseInt10Model. The fields carry indices 0 to 2, and
 * none is required. clone() reassigns the id list from BusinessListUtil.cloneList; the two int
 * fields need no extra step.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.BaseInt10Model;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetCyWikisByParentDistrictIdRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int parentDistrictId = 0;

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int sourceType = 0;

    /**
     * The list starts empty and is not required, so the request can be sent with no ids.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "BaseInt10", type = SerializeType.List)
    public ArrayList<BaseInt10Model> districtIdsList = new ArrayList<>();


    public GetCyWikisByParentDistrictIdRequest() {
        this.realServiceCode = "22016701";
    }

    @Override
    public GetCyWikisByParentDistrictIdRequest clone() {
        GetCyWikisByParentDistrictIdRequest newBean = null;
        try {
            newBean = (GetCyWikisByParentDistrictIdRequest) super.clone();
            newBean.districtIdsList = BusinessListUtil.cloneList(this.districtIdsList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newBean;
    }
}
