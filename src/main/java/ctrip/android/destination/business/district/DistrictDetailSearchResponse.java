/*
 * Holds a district detail reply, mapped by @SerializeField index 0 to 8: an image total, then
 * image, sight, must-play, theme and special-subject lists, then flag, extension and cityId. The
 * constructor sets the same realServiceCode as DistrictDetailSearchRequest. clone copies the
 * object through super.clone and then replaces each of the five list fields with the result of
 * BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.district;

import ctrip.android.destination.business.district.model.DistrictImageItemModel;
import ctrip.android.destination.business.district.model.DistrictThemeItemModel;
import ctrip.android.destination.business.district.model.SpecialSubjectItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictDetailSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * districtImageTotal is its own server value and is not derived from districtImageList.size();
     * nothing in this class keeps the two equal.
     */
    @SerializeField (format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) public int districtImageTotal = 0;
    @SerializeField (format = "", index = 1, length = 0, require = false, serverType = "DistrictImageItem", type = SerializeType.List) public ArrayList<DistrictImageItemModel> districtImageList = new ArrayList<DistrictImageItemModel>();
    /**
     * DistrictSightItemModel and DistrictMustPlayItemModel are not imported, so they resolve to
     * classes in this same package. The other item models come from the model subpackage.
     */
    @SerializeField (format = "", index = 2, length = 0, require = false, serverType = "DistrictSightItem", type = SerializeType.List) public ArrayList<DistrictSightItemModel> districtItemList = new ArrayList<DistrictSightItemModel>();
    @SerializeField (format = "", index = 3, length = 0, require = false, serverType = "DistrictMustPlayItem", type = SerializeType.List) public ArrayList<DistrictMustPlayItemModel> mustPlayList = new ArrayList<DistrictMustPlayItemModel>();
    @SerializeField (format = "", index = 4, length = 0, require = false, serverType = "DistrictThemeItem", type = SerializeType.List) public ArrayList<DistrictThemeItemModel> themeList = new ArrayList<DistrictThemeItemModel>();
    @SerializeField (format = "", index = 5, length = 0, require = false, serverType = "SpecialSubjectItem", type = SerializeType.List) public ArrayList<SpecialSubjectItemModel> specialSubjectList = new ArrayList<SpecialSubjectItemModel>();
    @SerializeField (format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) public int flag = 0;
    @SerializeField (format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) public String extension = "";
    /**
     * Indexes run 0 to 8 with no gaps, and cityId closes the sequence.
     */
    @SerializeField (format = "", index = 8, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) public int cityId  = 0;

    public DistrictDetailSearchResponse()
    {
        realServiceCode = "21000101";
    }

    public DistrictDetailSearchResponse clone()
    {
        DistrictDetailSearchResponse result = null;
        try {
            // After super.clone the copy still shares all five lists with this object; each
            // assignment below swaps one for the value cloneList returns.
            result = (DistrictDetailSearchResponse) super.clone();

            result.districtImageList = BusinessListUtil.cloneList(districtImageList);
            result.districtItemList = BusinessListUtil.cloneList(districtItemList);
            result.mustPlayList = BusinessListUtil.cloneList(mustPlayList);
            result.themeList = BusinessListUtil.cloneList(themeList);
            result.specialSubjectList = BusinessListUtil.cloneList(specialSubjectList);
        }
        catch(Exception e)
        {
            // Failures are only logged. Null comes back if super.clone threw, and a copy with some
            // lists still shared comes back if a cloneList call threw partway through.
            BusinessLogUtil.d("Exception", e);
        }

        return result;
    }
}
