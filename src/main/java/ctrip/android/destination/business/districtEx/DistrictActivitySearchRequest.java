/*
 * Sends the parameters of a paged query keyed by a district id, under the service code
 * DistrictActivitySearchResponse also sets. The four integers districtId, sortType, queryType and
 * pageIndex are the only fields marked require = true; the two date strings, the flag and the text
 * extension are optional. The constructor sets every integer to 0 and every string to empty, so no
 * field is null on a new instance.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictActivitySearchRequest extends CtripBusinessBean implements Cloneable{
    //地区Id
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtId;
    //排序类型
    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int sortType;
    //查询类型
    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int queryType;
    //页码
    @SerializeField(format = "", index = 3, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex;
    //开始时间 yyyyMMdd
    @SerializeField(index = 4, format = "yyyyMMdd", length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String startTime;
    //结束时间 yyyyMMdd
    @SerializeField(index = 5, format = "yyyyMMdd", length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String endTime;
    //扩展信息
    @SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag;
    //扩展信息
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension;
    /**
     * The dates are plain strings; values set later should follow the yyyyMMdd pattern, eight
     * characters, which matches length = 8 in their annotations.
     */
    public DistrictActivitySearchRequest() {
        districtId = 0;
        sortType = 0;
        queryType = 0;
        pageIndex = 0;
        startTime = "";
        endTime = "";
        flag = 0;
        extension = "";
        super.realServiceCode = "22002001";
    }
    @Override
    public DistrictActivitySearchRequest clone() {
        // Only super.clone is used here because the class has no list fields; a failure yields
        // null.
        DistrictActivitySearchRequest o = null;
        try {
            o = (DistrictActivitySearchRequest)super.clone();
        }
        catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
