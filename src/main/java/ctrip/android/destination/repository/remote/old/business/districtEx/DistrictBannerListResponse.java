/*
 * Carries the reply of one remote call as a single list of DistrictBannerItemModel entries, and
 * fixes the service code in its constructor.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictBannerItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class DistrictBannerListResponse extends CtripBusinessBean implements Cloneable {
    /**
     * The list starts empty, so a bean built without data shows an empty list, not null; index 0
     * is its only serialized slot.
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, type = SerializeType.List, serverType = "DistrictBannerItem")
    public ArrayList<DistrictBannerItemModel> bannerList = new ArrayList<>();

    public DistrictBannerListResponse() {
        super.realServiceCode = "22014501";
    }

    public DistrictBannerListResponse clone() {
        DistrictBannerListResponse result = null;
        try {
            result = (DistrictBannerListResponse)super.clone();
            // The list is the only field reassigned after super.clone(); on an exception the trace
            // is printed and result is returned, which is null if super.clone() itself failed.
            result.bannerList = BusinessListUtil.cloneList(this.bannerList);
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return result;
        }
    }
}
