/*
 * Holds a line-detail reply at indexes 0 to 2: a list of LineSightItemModel, one
 * ScheduleDetailModel and a list of ScheduleTourItemModel. It shares its realServiceCode with
 * DistrictLineDetailSearchRequest. clone copies the object and then replaces both lists and the
 * detail model with copies, so every field gets its own copy step.
 */
package ctrip.android.destination.business.district;

import ctrip.android.destination.business.district.model.LineSightItemModel;
import ctrip.android.destination.business.district.model.ScheduleDetailModel;
import ctrip.android.destination.business.district.model.ScheduleTourItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictLineDetailSearchResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField (format = "", index = 0, length = 0, require = false, serverType = "LineSightItem", type = SerializeType.List) public ArrayList<LineSightItemModel> lineSightItemList = new ArrayList<LineSightItemModel>();
    /**
     * Declared as NullableClass, unlike the List fields, and starts as a new ScheduleDetailModel
     * rather than null. clone still checks for null before copying it.
     */
    @SerializeField (format = "", index = 1, length = 0, require = false, serverType = "ScheduleDetail", type = SerializeType.NullableClass) public ScheduleDetailModel detailItemModel = new ScheduleDetailModel();
    @SerializeField (format = "", index = 2, length = 0, require = false, serverType = "ScheduleTourItem", type = SerializeType.List) public ArrayList<ScheduleTourItemModel> tourList = new ArrayList<ScheduleTourItemModel>();

    public DistrictLineDetailSearchResponse()
    {
        realServiceCode = "21010501";
    }

    public DistrictLineDetailSearchResponse clone()
    {
        DistrictLineDetailSearchResponse result = null;
        try {
            result = (DistrictLineDetailSearchResponse) super.clone();

            result.lineSightItemList = BusinessListUtil.cloneList(lineSightItemList);
            // If detailItemModel is null, the copy keeps the null that super.clone copied;
            // otherwise ScheduleDetailModel.clone supplies the copy's object.
            if (detailItemModel != null)
                result.detailItemModel = detailItemModel.clone();
            result.tourList = BusinessListUtil.cloneList(tourList);
        }
        catch(Exception e)
        {
            // Exceptions are only logged. A throw in super.clone gives null, and a throw partway
            // through leaves the later fields shared with the original.
            BusinessLogUtil.d("Exception", e);
        }

        return result;
    }
}
