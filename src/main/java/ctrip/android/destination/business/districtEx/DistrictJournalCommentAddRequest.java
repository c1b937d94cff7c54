/*
 * Request bean for service code "22004201" that sends comment text for the journal given by
 * journalId, along with deviceInfo, optional flag, extension and uniqueId, and a latitude and
 * longitude. journalId, comment and deviceInfo are the only required fields. The coordinates are
 * held as strings but declared as Decimal, with the pattern "#0.000000" and length 12.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJournalCommentAddRequest extends CtripBusinessBean implements Cloneable {
    
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int journalId = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String comment = "";

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String deviceInfo = "";

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String uniqueId = "";

    /**
     * Read as a DecimalFormat pattern, "#0.000000" gives at least one integer digit and exactly
     * six decimals. So 31.2 becomes "31.200000" (9 characters) and -122.4194 becomes "-122.419400"
     * (11 characters), against the declared length of 12.
     */
    @SerializeField(format = "#0.000000", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";

    @SerializeField(format = "#0.000000", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";

    public DistrictJournalCommentAddRequest() {
        this.realServiceCode = "22004201";
    }

    /**
     * Logs the exception and returns null if super.clone() throws.
     */
    public DistrictJournalCommentAddRequest clone() {
        DistrictJournalCommentAddRequest cloneObject = null;
        try {
            cloneObject = (DistrictJournalCommentAddRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObject;
    }
}
