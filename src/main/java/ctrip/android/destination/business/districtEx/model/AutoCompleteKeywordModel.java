/*
 * Keyword suggestion entry holding the shown keyword, a key value, a numeric keyword type, a table
 * key, a match flag, two further ids and nested matching-city information, with its own gateway
 * service code. Every field is marked require = true, unlike the other beans here. clone copies
 * the bean and then puts a clone of the nested city model in place.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 下拉框关键字
 */
public class AutoCompleteKeywordModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String keyword = ""; //关键字

    /**
     * Unlike keyword, keyvalue uses the Default type with a fixed length of 32 instead of Dynamic.
     */
    @SerializeField(format = "", index = 1, length = 32, require = true, serverType = "String", type = SerializeType.Default)
    public String keyvalue = ""; //关键值

    /**
     * The format attribute holds the list of type codes 1 to 9, not a number pattern; for example,
     * 7 stands for a subway station, which comes with coordinates.
     */
    @SerializeField(format = "1:酒店(经度，纬度) ;2:品牌 ;3:商业区 ;4:行政区 ;5:地标 (经度，纬度）;6:地铁线 ;7:地铁站(经度，纬度) ;8:机场车站(经度，纬度)                        9：集团品牌", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int keywordType = 0; //关键字类型

    @SerializeField(format = "", index = 3, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int keywordPrimaryKey = 0; //对应数据表的主键ID

    @SerializeField(format = "", index = 4, length = 1, require = true, serverType = "Boolean", type = SerializeType.Default)
    public boolean isPerfectlyMatched = false; //搜索与拼写完全匹配

    /**
     * keywordID and metroLineID use SerializeType.Int10 with an empty serverType and length 0, not
     * the Int32 form of the fields above.
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int keywordID = 0;

    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int metroLineID = 0;

    /**
     * Starts as a new instance, but the field is public and typed NullableClass, so clone checks
     * it for null before copying.
     */
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "MatchCityInformation", type = SerializeType.NullableClass)
    public MatchCityInformationModel matchCityInfoModel = new MatchCityInformationModel();

    public AutoCompleteKeywordModel() {
        super.realServiceCode = "15102001";//网关service 地址
    }

    @Override
    public AutoCompleteKeywordModel clone() {
        AutoCompleteKeywordModel clone = null;
        try {
            clone = (AutoCompleteKeywordModel) super.clone();
            // When the nested model is null, the copy keeps null. If its clone throws, the partly
            // built copy is still returned after logging.
            if (matchCityInfoModel != null) {
                clone.matchCityInfoModel = matchCityInfoModel.clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }
}
