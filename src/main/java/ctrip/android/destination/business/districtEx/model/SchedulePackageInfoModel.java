/*
 * Describes one package entry: text, image and time fields plus a list of related POI summaries.
 * Each field is annotated with the wire index, length and server type that the CtripBusinessBean
 * serializer uses. Construction stamps the bean's service code. clone copies the primitives and
 * Strings directly and takes the POI list from BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Fields are serialized at indexes 0 to 7. playTime is a String on the client but declared
 * DateTime on the wire with format yyyyMMdd and length 8, which is exactly the eight characters
 * that pattern produces.
 */
public class SchedulePackageInfoModel extends CtripBusinessBean implements Cloneable
{
    //套餐ID
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int packageId=0;

    //标题
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title="";

    //副标题
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String subTitle="";

    //图片
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imgUrl="";

    //体验时间
    @SerializeField(format = "yyyyMMdd", index = 4, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String playTime="";

    //导航guid
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String guid="";

    //关联行政区名称
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName="";

    //关联POI列表
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "SchedulePoiSummary", type = SerializeType.List)
    public ArrayList<SchedulePoiSummaryModel> poiList= new ArrayList<>();

    public SchedulePackageInfoModel(){
        super();
        // Set after super(), so this service code overrides any value the parent constructor gave
        // realServiceCode.
        this.realServiceCode = "22018501";
    }

    @Override
    public SchedulePackageInfoModel clone() {
        SchedulePackageInfoModel obj = null;
        try {
            obj = (SchedulePackageInfoModel)super.clone();
            // Only poiList is replaced: the other fields are primitives or immutable Strings, so
            // the field copy from super.clone already leaves nothing mutable shared except this
            // list.
            obj.poiList = BusinessListUtil.cloneList(this.poiList);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Null if super.clone threw; if cloneList threw, the copy is returned still sharing
        // poiList, and the exception is only printed.
        return obj;
    }
}
