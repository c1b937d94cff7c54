/*
 * Holds a comment-list reply: a total count, a score, two lists of item models and a flag. Each
 * field is tagged with @SerializeField, and its index (0 to 4) and serverType describe how it
 * maps. The constructor stamps realServiceCode, and clone returns a copy whose two list fields
 * come from BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.district;

import ctrip.android.destination.business.district.model.DistrictCommentItemModel;
import ctrip.android.destination.business.district.model.DistrictCommentRemarkItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictCommentListSearchResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField (format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) public int commentTotal = 0;
    /**
     * serverType says Double but the Java field is a String, so the score is read as text; it
     * starts as an empty string.
     */
    @SerializeField (format = "", index = 1, length = 12, require = false, serverType = "Double", type = SerializeType.Default) public String totalScore = "";
    @SerializeField (format = "", index = 2, length = 0, require = false, serverType = "DistrictCommentRemarkItem", type = SerializeType.List) public ArrayList<DistrictCommentRemarkItemModel> districtCommentRemarkItemList = new ArrayList<DistrictCommentRemarkItemModel>();
    @SerializeField (format = "", index = 3, length = 0, require = false, serverType = "DistrictCommentItem", type = SerializeType.List) public ArrayList<DistrictCommentItemModel> districtCommentItemList = new ArrayList<DistrictCommentItemModel>();
    @SerializeField (format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) public int flag = 0;

    public DistrictCommentListSearchResponse()
    {
        realServiceCode = "21011101";
    }

    public DistrictCommentListSearchResponse clone()
    {
        DistrictCommentListSearchResponse result = null;
        try {
            // super.clone copies every field shallowly, so without the two list lines below the
            // copy would hold the same list references as this object.
            result = (DistrictCommentListSearchResponse) super.clone();

            result.districtCommentRemarkItemList = BusinessListUtil.cloneList(districtCommentRemarkItemList);
            result.districtCommentItemList = BusinessListUtil.cloneList(districtCommentItemList);
        }
        catch(Exception e)
        {
            // Exceptions are only logged. The method returns null if super.clone threw, or a
            // partly copied object if a later cloneList call threw.
            BusinessLogUtil.d("Exception", e);
        }

        return result;
    }
}
