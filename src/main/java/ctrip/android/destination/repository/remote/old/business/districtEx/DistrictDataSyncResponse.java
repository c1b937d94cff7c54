/*
 * Reply bean paired with DistrictDataSyncRequest through the same realServiceCode, holding a list
 * of DistrictDataSyncModelModel entries plus the flag and extension fields the request also has.
 * clone() takes super.clone() and then reassigns only districtList, since flag and extension are a
 * primitive and an immutable String.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictDataSyncModelModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class DistrictDataSyncResponse extends CtripBusinessBean implements Cloneable {
    /**
     * districtList starts as an empty ArrayList, so an unfilled bean reads as zero entries rather
     * than null.
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, type = SerializeType.List, serverType = "DistrictDataSyncModel")
    public ArrayList<DistrictDataSyncModelModel> districtList = new ArrayList<>();

    @SerializeField(index = 1, format = "", length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    @SerializeField(index = 2, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    public DistrictDataSyncResponse() {
        // Matches the code set in DistrictDataSyncRequest.
        super.realServiceCode = "22009901";
    }

    public DistrictDataSyncResponse clone() {
        DistrictDataSyncResponse result = null;
        try {
            result = (DistrictDataSyncResponse)super.clone();
            // If cloneList throws, the copy returned still holds whatever districtList
            // super.clone() gave it.
            result.districtList = BusinessListUtil.cloneList(this.districtList);
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return result;
        }
    }
}
