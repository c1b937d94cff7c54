/*
 * Holds one product item shown in a cascade list: cover, title, comment score and count texts, tag
 * lists, distance, zone, price texts, reason, special activities, detail link and an item type.
 * Three fields are lists of other beans, BaseStringModel for tags and SpecialActivityInfoModel for
 * activities. After copying the bean, clone() puts the results of BusinessListUtil.cloneList into
 * those three fields. CascadeInfoModel keeps a list of these items and clones it the same way.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class BusinessItemInfoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String coverImageUrl = "";  //封面图地址
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";  //标题
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String commentScoreDesc = "";  //点评分数描述
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String commentCountDesc = "";  //点评数量描述
    /**
     * Both tag lists use the List serialize type with serverType BaseString, matching their
     * BaseStringModel elements, and start as empty lists rather than null.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "BaseString", type = SerializeType.List)
    public ArrayList<BaseStringModel> tagNamesList = new ArrayList<>();  //标签列表
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "BaseString", type = SerializeType.List)
    public ArrayList<BaseStringModel> activityTagNamesList = new ArrayList<>();  //活动标签列表
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String distanceDesc = "";  //距离描述
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String zoneName = "";  //商圈
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String priceDesc = "";  //价格描述
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String priceExtraDesc = "";  //价格后缀描述
    @SerializeField(format = "", index = 10, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean priceExtraDescNeedCrossOut = false;  //是否需要划掉价格后缀描述
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String recommendReason = "";  //推荐原因
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "SpecialActivityInfo", type = SerializeType.List)
    public ArrayList<SpecialActivityInfoModel> specialActivitiesList = new ArrayList<>();  //特殊活动列表
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String url = "";  //详情页url
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String mslName = "";  //自由行用
    /**
     * The only numeric field, an optional Int32 of length 10 that starts at 0.
     */
    @SerializeField(format = "", index = 15, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int itemType = 0;  //品类类型
    @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String tag = "";  //标签

    public BusinessItemInfoModel() {
        // Shares this service code with CascadeCountInfoModel and CascadeInfoModel.
        super.realServiceCode = "22022801";
    }

    @Override
    public BusinessItemInfoModel clone() {
        BusinessItemInfoModel target = null;
        try {
            target = (BusinessItemInfoModel) super.clone();
            // These three assignments must follow super.clone(), since they overwrite the list
            // references that target received from it; without them the copy would keep whatever
            // lists super.clone() handed over.
            target.tagNamesList = BusinessListUtil.cloneList(tagNamesList);
            target.activityTagNamesList = BusinessListUtil.cloneList(activityTagNamesList);
            target.specialActivitiesList = BusinessListUtil.cloneList(specialActivitiesList);
        } catch (Exception e) {
            // If super.clone() throws, target stays null; if a cloneList call throws, target is
            // still returned, with the list fields not yet replaced left as super.clone() set
            // them.
            e.printStackTrace();
        }
        return target;
    }
}
