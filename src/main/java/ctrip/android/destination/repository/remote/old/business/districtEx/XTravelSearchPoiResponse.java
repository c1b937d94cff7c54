/*
 * Response bean for the POI search call. It holds the XTravelSearchPoiInfoModel list read from the
 * server's XTravelSearchPoiInfo entries and shares its service code with XTravelSearchPoiRequest.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.XTravelSearchPoiInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class XTravelSearchPoiResponse
extends CtripBusinessBean
implements Cloneable {
    @SerializeField(format="", index=0, length=0, require=false, serverType="XTravelSearchPoiInfo", type=SerializeType.List)
    public ArrayList<XTravelSearchPoiInfoModel> placeList = new ArrayList();

    public XTravelSearchPoiResponse() {
        super.realServiceCode = "22020901";
    }

    public XTravelSearchPoiResponse clone() {
        XTravelSearchPoiResponse xTravelSearchPoiResponse = null;
        try {
            xTravelSearchPoiResponse = (XTravelSearchPoiResponse)super.clone();
            // After super.clone the list reference is shared, so it is replaced with
            // BusinessListUtil.cloneList's result. On any exception the trace is printed and
            // either null or a partly built clone is returned.
            xTravelSearchPoiResponse.placeList = BusinessListUtil.cloneList(this.placeList);
            return xTravelSearchPoiResponse;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return xTravelSearchPoiResponse;
        }
    }
}
