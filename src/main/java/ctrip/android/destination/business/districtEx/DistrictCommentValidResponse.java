/*
 * Holds the reply for service code 22008801, the same code DistrictCommentValidRequest sets. It
 * describes a resource and its district, a Boolean result with resultMessage, rule text and link,
 * a list of DistrictBannerItemModel entries and an airline code. Every field is optional, the
 * indices run from 0 to 12 with no gaps, and each field starts at 0, false, an empty string or an
 * empty list. clone gives the copy its own bannerList, since every other field is a primitive or a
 * String.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictBannerItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictCommentValidResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int resourceId = 0;        // Poi id

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String resourceName = "";        // Poi name

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int districtId = 0;        // ID

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String districtName = "";        // 名称

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String address = "";        // 地址

    /**
     * Until it is assigned, result reads false, so an unfilled reply cannot be told apart from an
     * explicit false by this field alone.
     */
    @SerializeField(format = "", index = 5, length = 1, require = false, serverType = "Boolean",
                    type = SerializeType.Default)
    public boolean result = false;        // 结果：true 成功，false 失败

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String resultMessage = "";        // 结果返回信息

    @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String extension = "";        // 点评当前选项扩展信息，扩展字段

    /**
     * ruleUrl and ruleTitle are independent Strings. Either one can be empty while the other is
     * set, so check each on its own.
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String ruleUrl = "";        // 点评规则

    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String ruleTitle = "";        // 服务器返回文案

    /**
     * bannerList starts empty, never null here, so code that loops over it needs no null check
     * unless something assigns null.
     */
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "DistrictBannerItem",
                    type = SerializeType.List)
    public ArrayList<DistrictBannerItemModel> bannerList = new ArrayList<>();        // 广告位置

    /**
     * airlineCode sits at index 12, after bannerList, which makes it the last field in annotation
     * order.
     */
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String airlineCode = "";        // 航空公司

    public DistrictCommentValidResponse() {
        super.realServiceCode = "22008801";
    }

    @Override
    public DistrictCommentValidResponse clone() {
        DistrictCommentValidResponse cloneModel = null;
        try {
            cloneModel = (DistrictCommentValidResponse)super.clone();
            // The list is reassigned after super.clone so the copy gets the list that cloneList
            // returns instead of the original's ArrayList. If cloneList throws, the exception is
            // logged and the copy made by super.clone is still returned.
            cloneModel.bannerList = BusinessListUtil.cloneList(this.bannerList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
