/*
 * Describes one auto-complete suggestion: keyword text, its value, a numeric type code, a primary
 * key, an exact-match flag, two integer ids and the matched city, all marked required. clone()
 * copies the bean and then gives the copy its own city model, so the nested object is not shared
 * between the two.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class AutoCompleteKeywordModel extends CtripBusinessBean implements Cloneable {

    //关键字
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String keyword = "";
    //关键字值
    @SerializeField(format = "", index = 1, length = 32, require = true, serverType = "String", type = SerializeType.Default)
    public String keyvalue = "";
    //    关键字类型：
    //    1:酒店(经度，纬度) ;2:品牌 ;3:商业区 ;4:行政区 ;5:地标 (经度，纬度）;6:地铁线 ;7:地铁站(经度，纬度) ;8:机场车站(经度，纬度)
    //    9：集团品牌
    @SerializeField(format = "1:酒店(经度，纬度) ;2:品牌 ;3:商业区 ;4:行政区 ;5:地标 (经度，纬度）;6:地铁线 ;7:地铁站(经度，纬度) ;8:机场车站(经度，纬度)" +
            "                        9：集团品牌", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int keywordType = 0;
    //    关键字主键(如商圈id 品牌id)
    @SerializeField(format = "", index = 3, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int keywordPrimaryKey = 0;
    //    是否与输入的关键字完全匹配
    @SerializeField(format = "", index = 4, length = 1, require = true, serverType = "Boolean", type = SerializeType.Default)
    public boolean isPerfectlyMatched = false;

    /**
     * keywordID and metroLineID use the Int10 serialize type with length 0 and no serverType,
     * unlike the Int32 fields above, which give length 10.
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int keywordID = 0;

    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int metroLineID = 0;
    //    匹配城市信息
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "MatchCityInformation", type = SerializeType.NullableClass)
    public MatchCityInformationModel matchCityInfoModel = new MatchCityInformationModel();

    public AutoCompleteKeywordModel() {
        super.realServiceCode = "15102001";
    }

    @Override
    public AutoCompleteKeywordModel clone() {
        AutoCompleteKeywordModel target = null;
        try {
            target = (AutoCompleteKeywordModel) super.clone();
            // The null check keeps a bean whose city model was set to null from throwing here; the
            // copy then keeps null too.
            if (matchCityInfoModel != null) {
                target.matchCityInfoModel = matchCityInfoModel.clone();
            }
        } catch (Exception e) {
            // An exception thrown after super.clone() succeeded still returns target, holding the
            // city reference copied by super.clone().
            e.printStackTrace();
        }
        return target;
    }
}
