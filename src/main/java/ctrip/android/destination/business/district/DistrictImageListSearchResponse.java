/*
 * Holds an image-list reply: an imageTotal count at index 0 and a list of DistrictImageItemModel
 * at index 1. It uses the same realServiceCode as DistrictImageListSearchRequest.
 */
package ctrip.android.destination.business.district;

import ctrip.android.destination.business.district.model.DistrictImageItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictImageListSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * imageTotal arrives as a separate value; nothing here ties it to imageList.size().
     */
    @SerializeField (format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) public int imageTotal = 0;
    @SerializeField (format = "", index = 1, length = 0, require = false, serverType = "DistrictImageItem", type = SerializeType.List) public ArrayList<DistrictImageItemModel> imageList = new ArrayList<DistrictImageItemModel>();

    public DistrictImageListSearchResponse()
    {
        realServiceCode = "21000301";
    }

    public DistrictImageListSearchResponse clone()
    {
        DistrictImageListSearchResponse result = null;
        try {
            result = (DistrictImageListSearchResponse) super.clone();

            // Replaces the shallow-copied reference so the copy holds the list cloneList returns.
            // If super.clone throws instead, the catch logs it and null is returned.
            result.imageList = BusinessListUtil.cloneList(imageList);
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }

        return result;
    }
}
