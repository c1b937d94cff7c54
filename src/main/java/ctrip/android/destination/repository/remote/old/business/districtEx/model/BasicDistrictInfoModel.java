/*
 * Describes a destination district: its id and linked city id, Chinese and English names, cover
 * image, intro, extension text and label, plus flags for the country template, domestic location
 * and local guide. All eleven fields are optional, numbered 0 to 10 by annotation index, and start
 * at 0, empty or false, so a fresh bean has no null strings.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 目的地城市   接口:  22013701
 */
public class BasicDistrictInfoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;//行政区ID
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";//行政区中文名称
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtEnName = "";//行政区英文名称(目的地)
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String covImgUrl = "";//封面图地址
    @SerializeField(format = "", index = 4, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isNationTemplet = false;//是否为国家模板
    @SerializeField(format = "", index = 5, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isInChina = false;//是否位于国内
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String intro = "";//行政区简介
    /**
     * cityId sits at index 7, after the text and flag fields, while BaseDistrictInfoModel puts its
     * city id at index 1, so the two beans' field orders differ.
     */
    @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int cityId = 0;//对应城市Id
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String cityExtension = "";//行政区扩展信息
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String labelName = "";//标签名
    @SerializeField(format = "", index = 10, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasLive = false;//是否有当地指南

    public BasicDistrictInfoModel() {
        // Matches the service code given in the class comment.
        super.realServiceCode = "22013701";
    }

    @Override
    public BasicDistrictInfoModel clone() {
        // Null when super.clone() throws.
        BasicDistrictInfoModel target = null;
        try {
            target = (BasicDistrictInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }
}
