/*
 * Defines the paging request for the content-card call: page index, page size and tab type, all
 * zero by default. Every field is a primitive, so clone is a plain shallow copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetGsContentCardRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex;

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int pageSize;

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int tabType;

    public GetGsContentCardRequest() {
        this.pageIndex = 0;
        this.pageSize = 0;
        this.tabType = 0;
        this.realServiceCode = "22022901";
    }

    @Override
    public GetGsContentCardRequest clone() {
        GetGsContentCardRequest obj = null;
        try {
            // super.clone duplicates all three ints, so the copy shares no state with the
            // original. The catch branch returns null.
            return (GetGsContentCardRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return obj;
        }
    }
}
