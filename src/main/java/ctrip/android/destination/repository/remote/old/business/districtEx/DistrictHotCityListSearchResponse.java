/*
 * Reply bean for the same code as DistrictHotCityListSearchRequest, returning a list of
 * DistrictHotCityItemModel entries together with a totalCount and the flag and extension fields.
 * clone() starts from super.clone() and then reassigns hotCityList from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictHotCityItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class DistrictHotCityListSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Starts empty, so a bean with no data reads as zero entries rather than null.
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, type = SerializeType.List, serverType = "DistrictHotCityItem")
    public ArrayList<DistrictHotCityItemModel> hotCityList = new ArrayList<>();

    /**
     * totalCount is its own Int32 value, apart from hotCityList.size(); nothing here keeps the two
     * in step, so a reply could hold 20 entries alongside a totalCount of 135.
     */
    @SerializeField(index = 1, format = "", length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int totalCount = 0;

    @SerializeField(index = 2, format = "", length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    @SerializeField(index = 3, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    public DistrictHotCityListSearchResponse() {
        super.realServiceCode = "22007601";
    }

    public DistrictHotCityListSearchResponse clone() {
        DistrictHotCityListSearchResponse result = null;
        try {
            result = (DistrictHotCityListSearchResponse)super.clone();
            // totalCount, flag and extension are primitives or Strings and stay as super.clone()
            // set them.
            result.hotCityList = BusinessListUtil.cloneList(this.hotCityList);
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return result;
        }
    }
}
