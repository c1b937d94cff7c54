/*
 * Response bean with one list of search info models, starting empty, paired by service code with
 * PocketBookSearchRequest. Its clone first copies the bean, then replaces the list with the result
 * of BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

public class PocketBookSearchResponse extends CtripBusinessBean implements Cloneable {
    public PocketBookSearchResponse() {
        super.realServiceCode = "22019801";
    }

    /**
     * 检索结果列表
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "PocketBookSearchInfo", type = SerializeType.List)
    public ArrayList<ctrip.android.destination.repository.remote.old.business.districtEx.model.PocketBookSearchInfoModel> searchResultList = new ArrayList<ctrip.android.destination.repository.remote.old.business.districtEx.model.PocketBookSearchInfoModel>();

    @Override
    public PocketBookSearchResponse clone() {
        // Null is returned only when super.clone() throws; because newObj is assigned before the
        // list step, a failure in cloneList returns the copy with its list not replaced.
        PocketBookSearchResponse newObj = null;
        try {
            newObj = (PocketBookSearchResponse) super.clone();
            newObj.searchResultList = ctrip.business.util.BusinessListUtil.<ctrip.android.destination.repository.remote.old.business.districtEx.model.PocketBookSearchInfoModel>cloneList(this.searchResultList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }

}
