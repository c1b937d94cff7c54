/*
 * Models a destination Q&A card: a more-content URL, a title, a list of DistrictAskItemInfoModel
 * entries and reward text. clone copies the bean with super.clone and then gives the copy a list
 * from BusinessListUtil.cloneList. The String fields need no such step.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 目的地问答卡片信息
 * 类型	字段名	注释
 * String	moreUrl	跳转URL
 * String	title	标题
 * CtripArray<DistrictAskItemInfo>	itemsList	问答项列表
 * String	rewardText	挂件奖励
 */
public class DistrictAskInfoModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(
            index = 0,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String moreUrl = "";
    @SerializeField(
            index = 1,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String title = "";
    /**
     * A List slot, 2, with element server type DistrictAskItemInfo; it is empty by default rather
     * than null.
     */
    @SerializeField(
            index = 2,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.List,
            serverType = "DistrictAskItemInfo")
    public ArrayList<DistrictAskItemInfoModel> itemsList = new ArrayList<>();
    @SerializeField(
            index = 3,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String rewardText = "";

    public DistrictAskInfoModel() {
        // Uses the same realServiceCode as the comment models, such as CommentPoiItemModel.
        super.realServiceCode = "22008701";
    }

    @Override
    public DistrictAskInfoModel clone() {
        DistrictAskInfoModel cln = null;
        try {
            cln = (DistrictAskInfoModel)super.clone();
            // If this throws, cln is already set and is returned with the list reference that
            // super.clone left.
            cln.itemsList = BusinessListUtil.cloneList(this.itemsList);
        }
        catch (Exception e) {
            // Null is returned only when super.clone itself fails; a failure after that point
            // still returns cln.
            e.printStackTrace();
        }
        return cln;
    }
}
