/*
 * Sends three integers for a paged query under the service code CyWikiListSearchResponse also
 * sets: a category id plus the page position and page size. All three start at 0, so a caller that
 * wants a particular page sets pageIndex and pageSize explicitly before sending.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class CyWikiListSearchRequest extends CtripBusinessBean implements Cloneable{
    //分类id
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int categoryId;
    //当前页
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex;
    //每页数目
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int pageSize;
    /**
     * The annotation indexes 0, 1 and 2 follow declaration order, and none of them is marked
     * required.
     */
    public CyWikiListSearchRequest() {
        categoryId = 0;
        pageIndex = 0;
        pageSize = 0;
        super.realServiceCode = "22015401";
    }
    @Override
    public CyWikiListSearchRequest clone() {
        CyWikiListSearchRequest o = null;
        try {
            o = (CyWikiListSearchRequest)super.clone();
        }
        catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
