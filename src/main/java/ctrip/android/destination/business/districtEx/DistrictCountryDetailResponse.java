/*
 * Holds the reply for service code 22007901. It has a country district's id and names, the
 * isWantTo and isBeen flags, a list of DistrictHotCityItemModel entries, a cover image address and
 * an image count. All fields are optional and start at 0, false, empty strings or an empty list.
 * cityList is the only field that clone replaces, since the rest are primitives or Strings.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictHotCityItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictCountryDetailResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int districtId = 0;        // 国家districtId

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String districtName = "";        // 国家名字

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String districtEName = "";        // 国家名字英文

    /**
     * isWantTo and isBeen are separate Booleans, so both can be true at once; nothing here makes
     * them exclusive.
     */
    @SerializeField(format = "", index = 3, length = 1, require = false, serverType = "Boolean",
                    type = SerializeType.Default)
    public boolean isWantTo = false;        // 是否想去

    @SerializeField(format = "", index = 4, length = 1, require = false, serverType = "Boolean",
                    type = SerializeType.Default)
    public boolean isBeen = false;        // 是否去过

    /**
     * The list starts as an empty ArrayList, so reading the hot cities before it is filled gives
     * zero entries rather than a null.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "DistrictHotCityItem",
                    type = SerializeType.List)
    public ArrayList<DistrictHotCityItemModel> cityList = new ArrayList<>();        // 热门城市

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String coverImg = "";        // 封面图地址

    /**
     * imgCount is a plain count with no image list beside it here, only the single coverImg. The
     * count therefore cannot be checked against anything in this class.
     */
    @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int imgCount = 0;        // 图片总数

    @SerializeField(format = "", index = 8, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictCountryDetailResponse() {
        super.realServiceCode = "22007901";
    }

    @Override
    public DistrictCountryDetailResponse clone() {
        DistrictCountryDetailResponse cloneModel = null;
        try {
            cloneModel = (DistrictCountryDetailResponse)super.clone();
            // The copy gets the list that cloneList returns, so adding to or removing from one
            // instance's cityList does not touch the other's. If cloneList throws, the copy from
            // super.clone is still returned after logging.
            cloneModel.cityList = BusinessListUtil.cloneList(this.cityList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
