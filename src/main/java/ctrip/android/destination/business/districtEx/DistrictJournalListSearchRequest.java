/*
 * Carries the search parameters for a paged journal list, from district, page and sort up to
 * filters and client screen data, as 16 annotated fields indexed 0 to 15. Only the first three
 * (districtId, pageIndex, sortType) are marked required; the rest default to 0, "" or an empty
 * ClientScreenDataModel. The constructor sets the service code shared with
 * DistrictJournalListSearchResponse. clone copies the bean and then clones the nested screen model
 * separately.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.ClientScreenDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

// 目的地游记列表
public class DistrictJournalListSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 描述 : 目的地ID
     */
    @SerializeField(format = "", index = 0, length = 10,require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;
    /**
     * 描述 : 页码
     */
    @SerializeField(format = "", index = 1, length = 4,require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0;
    /**
     * 描述 : 排序类型
     */
    @SerializeField(format = "", index = 2, length = 4,require = true, serverType = "Int32", type = SerializeType.Default)
    public int sortType = 0;
    /**
     * 描述 : 标签ID
     */
    @SerializeField(format = "", index = 3, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int tagId = 0;
    /**
     * 描述 : 屏幕高度
     */
    @SerializeField(format = "", index = 4, length = 4,require = false, serverType = "Int32", type = SerializeType.Default)
    public int screenHeight = 0;
    /**
     * 描述 : 屏幕宽度
     */
    @SerializeField(format = "", index = 5, length = 4,require = false, serverType = "Int32", type = SerializeType.Default)
    public int screenWidth = 0;
    /**
     * 描述 : 设备名称
     */
    @SerializeField(format = "", index = 6, length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
    public String deviceName = "";
    /**
     * Index 7 sits between the device fields and the later filter fields keyWord through
     * screenDataModel, which take indices 9 to 15.
     */
    @SerializeField(format = "", index = 7, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /**
     * Dynamic String; the empty default keeps it non-null unless a caller assigns null.
     */
    @SerializeField(format = "", index = 8, length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";
    /**
     *描述：关键字
     */
    @SerializeField(format = "", index = 9, length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
    public String keyWord = "";
    /**
     *描述：游玩天数
     */
    @SerializeField(format = "", index = 10, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int travelDayCount = 0;
    /**
     *描述：旅游时间
     */
    @SerializeField(format = "", index = 11, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int travelTime = 0;
    /**
     *描述：同行人类型
     */
    @SerializeField(format = "", index = 12, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int travelFriend = 0;
    /**
     *描述：poiId
     */
    @SerializeField(format = "", index = 13, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int poiId = 0;
    /**
     *描述：标签
     */
    @SerializeField(format = "", index = 14, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int label = 0;
    /**
     *描述：屏幕数据
     */
    @SerializeField(format = "", index = 15, length = 0,require = false, serverType = "ClientScreenData", type = SerializeType.NullableClass)
    public ClientScreenDataModel screenDataModel = new ClientScreenDataModel();

    public DistrictJournalListSearchRequest() {
        // DistrictJournalListSearchResponse uses the same code.
        realServiceCode = "22003701";
    }

    @Override
    public DistrictJournalListSearchRequest clone() {

        // Stays null if super.clone throws, and is then returned as null.
        DistrictJournalListSearchRequest classBack = null;
        try {

            // Copies every field, but screenDataModel still points at the original's
            // ClientScreenDataModel after this step.
            classBack = (DistrictJournalListSearchRequest) super.clone();
            // The guard is needed because screenDataModel is annotated NullableClass and may have
            // been set to null. In that case the copy keeps null as well.
            if(screenDataModel!=null){
                // Gives the copy its own screen model, so edits to one request's screen data do
                // not show up in the other.
                classBack.screenDataModel = screenDataModel.clone();
            }
        } catch (Exception e) {

            // If the nested clone throws, classBack already holds the shallow copy, and that copy
            // is returned with the shared screen model.
            BusinessLogUtil.d("Exception", e);
        }

        return classBack;
    }
}
