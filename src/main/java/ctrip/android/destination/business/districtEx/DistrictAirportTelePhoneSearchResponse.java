/*
 * Holds the reply to the telephone lookup: a serviceList of DistrictAirportTelePhoneItemModel
 * entries, a flag and an extension string. Its realServiceCode matches the string
 * DistrictAirportTelePhoneSearchRequest sets. clone() copies the base object, then reassigns
 * serviceList with BusinessListUtil.cloneList of the original list.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictAirportTelePhoneItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictAirportTelePhoneSearchResponse extends CtripBusinessBean implements Cloneable {

    public DistrictAirportTelePhoneSearchResponse() {
        super.realServiceCode = "22012301";
    }

    /**
     * serviceList takes index 0 and starts as an empty ArrayList, so a new instance reports size 0
     * rather than null.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictAirportTelePhoneItem", type = SerializeType.List)
    public ArrayList<DistrictAirportTelePhoneItemModel> serviceList = new ArrayList<>();

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @Override // java.lang.Object
    public DistrictAirportTelePhoneSearchResponse clone() {
        DistrictAirportTelePhoneSearchResponse districtAirportTelePhoneSearchResponse = null;
        try {
            districtAirportTelePhoneSearchResponse = (DistrictAirportTelePhoneSearchResponse) super.clone();
            districtAirportTelePhoneSearchResponse.serviceList = BusinessListUtil.cloneList(this.serviceList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return districtAirportTelePhoneSearchResponse;
    }
}
