/*
 * Holds the reply to the wiki-by-parent-district call as a single list of CyWikiDataModel entries
 * and shares its service code with GetCyWikisByParentDistrictIdRequest. The list starts empty, so
 * it reads as size zero until it is filled.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.CyWikiDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetCyWikisByParentDistrictIdResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "CyWikiData", type = SerializeType.List)
    public ArrayList<CyWikiDataModel> cyWikiDatasList = new ArrayList<>();

    public GetCyWikisByParentDistrictIdResponse() {
        this.realServiceCode = "22016701";
    }

    @Override
    public GetCyWikisByParentDistrictIdResponse clone() {
        GetCyWikisByParentDistrictIdResponse newBean = null;
        try {
            newBean = (GetCyWikisByParentDistrictIdResponse) super.clone();
            newBean.cyWikiDatasList = BusinessListUtil.cloneList(this.cyWikiDatasList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newBean;
    }
}
