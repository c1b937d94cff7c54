/*
 * Holds the reply to the airport list query: a total count, a list of AirportItemModel entries, a
 * flag and an extension string. Its realServiceCode string is the same one
 * DistrictAirportListSearchRequest sets. clone() starts from super.clone() and then reassigns
 * airportList with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.AirportItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictAirportListSearchResponse extends CtripBusinessBean implements Cloneable {

    public DistrictAirportListSearchResponse() {
        super.realServiceCode = "22011701";
    }

    /**
     * totalCount is a separate field from airportList, and nothing in this class keeps it equal to
     * airportList.size().
     */
    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "AirportItem", type = SerializeType.List)
    public ArrayList<AirportItemModel> airportList = new ArrayList<>();

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @Override // java.lang.Object
    public DistrictAirportListSearchResponse clone() {
        DistrictAirportListSearchResponse districtAirportListSearchResponse = null;
        try {
            districtAirportListSearchResponse = (DistrictAirportListSearchResponse) super.clone();
            districtAirportListSearchResponse.airportList = BusinessListUtil.cloneList(this.airportList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return districtAirportListSearchResponse;
    }
}
