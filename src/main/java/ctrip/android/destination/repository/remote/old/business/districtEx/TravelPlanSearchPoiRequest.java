/*
 * Multi-district POI search request under code 22018701, with four fields at indexes 0 to 3: a
 * keyword, a comma-separated list of district ids, a per-type result cap and a comma-separated
 * list of POI types. The district and type lists travel as plain Strings, so they must already be
 * joined, as in 1,2,3, when set. everyPoiTypeCount goes out as 0 unless set.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class TravelPlanSearchPoiRequest extends CtripBusinessBean implements Cloneable {

    public TravelPlanSearchPoiRequest() {
        realServiceCode = "22018701";
    }

    // 不能为空，搜索的关键词
    @SerializeField(
            type = SerializeType.Dynamic,
            require = false,
            serverType = "String",
            format = "",
            index = 0,
            length = 0)
    public String keywordStr = "";
    // 不能为空，要搜索的目的地Id选择以逗号分割
    @SerializeField(
            type = SerializeType.Dynamic,
            require = false,
            serverType = "String",
            format = "",
            index = 1,
            length = 0)
    public String travelPlanDistrictIdStr = "";
    // 限制每个类型返回的数量信息
    @SerializeField(
            type = SerializeType.Default,
            require = false,
            serverType = "Int32",
            format = "",
            index = 2,
            length = 10)
    public int everyPoiTypeCount = 0;
    // 不能为空，要搜索的类型，以逗号分割
    @SerializeField(
            type = SerializeType.Dynamic,
            require = false,
            serverType = "String",
            format = "",
            index = 3,
            length = 0)
    public String poiTypeStr = "";

    /**
     * Every field is an int or a String, so the shallow copy from super.clone() is complete. Null
     * is returned if it throws.
     */
    @Override
    public TravelPlanSearchPoiRequest clone() {
        TravelPlanSearchPoiRequest cloneObj = null;

        try {
            cloneObj = (TravelPlanSearchPoiRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cloneObj;
    }


}
