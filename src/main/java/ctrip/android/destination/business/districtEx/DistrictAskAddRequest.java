/*
 * Carries a question submission: title, content, districtId, a pictrueList of
 * DistrictPictrueItemModel entries, a flag, an extension string, uniqueId and a latitude and
 * longitude held as decimal strings. The constructor sets realServiceCode. clone() copies the base
 * object and reassigns pictrueList with BusinessListUtil.cloneList, since it is the only field
 * that is neither a primitive nor a String.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictAskAddRequest extends CtripBusinessBean implements Cloneable {

    public DistrictAskAddRequest() {
        super.realServiceCode = "22009701";
    }

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String content = "";

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    /**
     * pictrueList sits at index 3, between districtId and flag, so it comes before the trailing
     * fields.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "DistrictPictrueItem", type = SerializeType.List)
    public ArrayList<DistrictPictrueItemModel> pictrueList = new ArrayList<>();

    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * uniqueId, latitude and longitude take indexes 6 to 8 after flag and extension. In the
     * response classes here, extension is the last field instead.
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String uniqueId = "";

    /**
     * The coordinate pattern "#0.000000" asks for six fractional digits, the same as the airport
     * classes use.
     */
    @SerializeField(format = "#0.000000", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";

    @SerializeField(format = "#0.000000", index = 8, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";

    @Override // java.lang.Object
    public DistrictAskAddRequest clone() {
        DistrictAskAddRequest districtAskAddRequest = null;
        try {
            districtAskAddRequest = (DistrictAskAddRequest) super.clone();
            districtAskAddRequest.pictrueList = BusinessListUtil.cloneList(this.pictrueList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return districtAskAddRequest;
    }
}
