/*
 * Models one question entry inside DistrictAskInfoModel: a target URL, a title and answer-count
 * text, all Strings in slots 0 to 2. The count arrives as display text rather than as a number.
 * clone returns the super.clone copy.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 目的地问答项信息
 * 类型	字段名	注释
 * String	url	跳转URL
 * String	title	标题
 * String	countDesc	回答数量描述文本
 */
public class DistrictAskItemInfoModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(
            index = 0,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String url = "";
    @SerializeField(
            index = 1,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String title = "";
    /**
     * The last slot, 2, an empty String by default.
     */
    @SerializeField(
            index = 2,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String countDesc = "";

    public DistrictAskItemInfoModel() {
        // Shares its realServiceCode with DistrictAskInfoModel, whose itemsList holds these
        // entries.
        super.realServiceCode = "22008701";
    }

    @Override
    public DistrictAskItemInfoModel clone() {
        DistrictAskItemInfoModel cln = null;
        try {
            cln = (DistrictAskItemInfoModel)super.clone();
        }
        catch (Exception e) {
            // The trace is printed and null is returned.
            e.printStackTrace();
        }
        return cln;
    }
}
