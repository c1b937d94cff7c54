/*
 * Response bean carrying one list of place info models, imported by simple name, under the service
 * code it shares with XTravelSearchPoiRequest; its clone copies the bean and then replaces the
 * list through BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.XTravelSearchPoiInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

public class XTravelSearchPoiResponse extends CtripBusinessBean implements Cloneable {
    public XTravelSearchPoiResponse() {
        super.realServiceCode = "22020901";
    }

    /**
     * 检索列表
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "XTravelSearchPoiInfo", type = SerializeType.List)
    public ArrayList<XTravelSearchPoiInfoModel> placeList = new ArrayList<XTravelSearchPoiInfoModel>();

    @Override
    public XTravelSearchPoiResponse clone() {
        // newObj is null only when super.clone() throws; since it is assigned first, a cloneList
        // failure returns the copy with its list not replaced.
        XTravelSearchPoiResponse newObj = null;
        try {
            newObj = (XTravelSearchPoiResponse) super.clone();
            newObj.placeList = ctrip.business.util.BusinessListUtil.<XTravelSearchPoiInfoModel>cloneList(this.placeList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }

}
