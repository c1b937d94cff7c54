/*
 * Holds the reply to the sight list query: a total count, a list of SightTicketItem entries, a
 * flag, an extension string and a distance. It shares service code 22006201 with
 * DistrictSightTicketListSearchRequest. clone() replaces only the list, the one non-String object
 * field.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.SightTicketItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictSightTicketListSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * totalCount is sent separately from list, so it is not derived from list.size().
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "SightTicketItem", type = SerializeType.List)
    public ArrayList<SightTicketItemModel> list = new ArrayList<>();
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";
    /**
     * As on the request, distance is a String with serverType Double and no format pattern.
     */
    @SerializeField(format = "", index = 4, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
    public String distance = "";

    public DistrictSightTicketListSearchResponse() {
        this.realServiceCode = "22006201";
    }

    /**
     * If super.clone() throws, null is returned. Otherwise the copy is returned with list
     * reassigned from BusinessListUtil.cloneList.
     */
    @Override
    public DistrictSightTicketListSearchResponse clone() {
        DistrictSightTicketListSearchResponse districtSightTicketListSearchResponse = null;
        try {
            districtSightTicketListSearchResponse = (DistrictSightTicketListSearchResponse) super.clone();
            districtSightTicketListSearchResponse.list = BusinessListUtil.cloneList(this.list);
            return districtSightTicketListSearchResponse;
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            return districtSightTicketListSearchResponse;
        }
    }
}
