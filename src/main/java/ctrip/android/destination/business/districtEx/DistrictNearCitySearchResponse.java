/*
 * Response bean with a total count, a list of CityItemModel entries, a flag and an extension,
 * paired with DistrictNearCitySearchRequest by service code. clone takes the superclass copy and
 * then sets its citysList to the list built by BusinessListUtil.cloneList, so the copy does not
 * keep the reference carried over from the original.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.CityItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictNearCitySearchResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;
    /**
     * citysList starts as an empty list, not null, so callers can read it before the response is
     * filled.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "CityItem", type = SerializeType.List)
    public ArrayList<CityItemModel> citysList = new ArrayList<>();
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictNearCitySearchResponse() {
        super.realServiceCode = "22007501";
    }

    @Override // ctrip.business.CtripBusinessBean
    public DistrictNearCitySearchResponse clone() {
        // Held outside the try so the catch can hand back null if super.clone threw, or the partly
        // built copy if cloneList threw after it.
        DistrictNearCitySearchResponse districtNearCitySearchResponse = null;
        try {
            districtNearCitySearchResponse = (DistrictNearCitySearchResponse) super.clone();
            // Swap in the list from cloneList for the reference that super.clone left on the copy.
            districtNearCitySearchResponse.citysList = BusinessListUtil.cloneList(this.citysList);
            return districtNearCitySearchResponse;
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            return districtNearCitySearchResponse;
        }
    }
}
