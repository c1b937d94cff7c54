/*
 * Carries a reply to an existing question, identified by askId, with content, a pictrueList of
 * DistrictPictrueItemModel entries, a flag, an extension string, uniqueId and a coordinate pair
 * held as decimal strings. The constructor sets realServiceCode. clone() copies the base object
 * and reassigns pictrueList with BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictAskReplyRequest extends CtripBusinessBean implements Cloneable {

    public DistrictAskReplyRequest() {
        super.realServiceCode = "22009501";
    }

    /**
     * askId is an Int32 that defaults to 0 and is not marked required, so a request built without
     * setting it carries 0.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int askId = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String content = "";

    /**
     * Apart from askId replacing title and districtId, the fields and their order match
     * DistrictAskAddRequest, shifted down by one index.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "DistrictPictrueItem", type = SerializeType.List)
    public ArrayList<DistrictPictrueItemModel> pictrueList = new ArrayList<>();

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String uniqueId = "";

    @SerializeField(format = "#0.000000", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";

    @SerializeField(format = "#0.000000", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";

    @Override // java.lang.Object
    public DistrictAskReplyRequest clone() {
        DistrictAskReplyRequest districtAskReplyRequest = null;
        try {
            districtAskReplyRequest = (DistrictAskReplyRequest) super.clone();
            districtAskReplyRequest.pictrueList = BusinessListUtil.cloneList(this.pictrueList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return districtAskReplyRequest;
    }
}
