/*
 * Response bean for the label search call. It carries a list of XTravelSearchLabelInfoModel
 * entries that the business serializer fills from the server's XTravelSearchLabelInfo list, and a
 * clone gets its own list.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.XTravelSearchLabelInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class XTravelSearchLabelResponse
extends CtripBusinessBean
implements Cloneable {
    @SerializeField(format="", index=0, length=0, require=false, serverType="XTravelSearchLabelInfo", type=SerializeType.List)
    public ArrayList<XTravelSearchLabelInfoModel> tagList = new ArrayList();

    public XTravelSearchLabelResponse() {
        super.realServiceCode = "22021001";
    }

    public XTravelSearchLabelResponse clone() {
        XTravelSearchLabelResponse xTravelSearchLabelResponse = null;
        try {
            xTravelSearchLabelResponse = (XTravelSearchLabelResponse)super.clone();
            // super.clone leaves the list reference shared, so it is replaced with the result of
            // BusinessListUtil.cloneList. If either step throws, the trace is printed and either
            // null or the partly built clone is returned.
            xTravelSearchLabelResponse.tagList = BusinessListUtil.cloneList(this.tagList);
            return xTravelSearchLabelResponse;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return xTravelSearchLabelResponse;
        }
    }
}
