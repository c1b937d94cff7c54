/*
 * Carries the parameters of a paged query for the destinations under one parent: a parent id, a
 * page index and a page size, all Int32 fields serialized at indices 0 to 2. The constructor
 * zeroes all three and sets realServiceCode. clone() is a plain super.clone() copy, because every
 * field is a primitive.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 查询下一级目的地列表
 */
public class HotSubDistrictListRequest extends CtripBusinessBean implements Cloneable {
    /**
     * 当前父级目的地ID
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int districtId;

    /**
     * 当前页码
     */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int pageIndex;

    /**
     * 每页条数
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int pageSize;

    public HotSubDistrictListRequest() {
        this.districtId = 0;
        this.pageIndex = 0;
        this.pageSize = 0;
        // HotSubDistrictListResponse sets the same code, which pairs this request with that reply.
        this.realServiceCode = "22014601";
    }

    @Override
    public HotSubDistrictListRequest clone() {
        // If super.clone() throws, the exception is only logged and null is returned.
        HotSubDistrictListRequest hotSubDistrictListRequest = null;
        try {
            hotSubDistrictListRequest = (HotSubDistrictListRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return hotSubDistrictListRequest;
    }
}
