/*
 * Defines the response bean for the main search call, holding one serialized list of search items.
 * It shares realServiceCode with GsMainSearchRequest.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsMainSearchItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GsMainSearchResponse extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "GsMainSearchItem", type = SerializeType.List)
    public ArrayList<GsMainSearchItemModel> resultList = new ArrayList<>();

    public GsMainSearchResponse() {
        this.realServiceCode = "22022401";
    }

    @Override
    public GsMainSearchResponse clone() {
        GsMainSearchResponse obj = null;
        try {
            obj = (GsMainSearchResponse) super.clone();
            // Swaps the list reference copied by super.clone for the result of cloneList. If
            // super.clone itself fails, the method returns null.
            obj.resultList = BusinessListUtil.cloneList(this.resultList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
