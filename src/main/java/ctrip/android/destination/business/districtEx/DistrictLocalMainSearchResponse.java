/*
 * Response bean for the local main search. It holds basic district data, several counts and
 * distances, and ten lists of item models from the districtEx.model package, laid out by
 * SerializeField index from 0 to 22. The constructor sets the same realServiceCode as
 * DistrictLocalMainSearchRequest. clone first takes a field-by-field copy through Object.clone. It
 * then swaps each of the ten list fields for the result of BusinessListUtil.cloneList on the
 * original's list, while the int, boolean and String fields stay as copied.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * Declaration order and index order match, but the indexes do not group by meaning. flag and
 * extension sit at 14 and 15, and localGroupList, cityId, bannerType, foodList, activityList,
 * guideList and jumpFlag follow them up to 22. Every list starts as an empty ArrayList and every
 * String as empty. mustPlayList, hotSaleList and suggestRestaurantList all hold LocalPoiItemModel.
 */
public class DistrictLocalMainSearchResponse extends CtripBusinessBean implements Cloneable
{
    public DistrictLocalMainSearchResponse()
    {
        super.realServiceCode="22008901";
    }

    /** bannerList*/
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictBannerItem", type = SerializeType.List)
    public ArrayList<ctrip.android.destination.business.districtEx.model.DistrictBannerItemModel> bannerList=new ArrayList<ctrip.android.destination.business.districtEx.model.DistrictBannerItemModel>();

    /** districtId*/
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId=0;

    /** districtName*/
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName="";

    /** isInChina*/
    @SerializeField(format = "", index = 3, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isInChina=false;

    /** mustPlayCount*/
    @SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int mustPlayCount=0;

    /** mustPlayDistance*/
    @SerializeField(format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int mustPlayDistance=0;

    /** hotSaleCount*/
    @SerializeField(format = "", index = 6, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int hotSaleCount=0;

    /** suggestRestaurantCount*/
    @SerializeField(format = "", index = 7, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int suggestRestaurantCount=0;

    /** suggestRestaurantDistance*/
    @SerializeField(format = "", index = 8, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int suggestRestaurantDistance=0;

    /** mustPlayList*/
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "LocalPoiItem", type = SerializeType.List)
    public ArrayList<ctrip.android.destination.business.districtEx.model.LocalPoiItemModel> mustPlayList=new ArrayList<ctrip.android.destination.business.districtEx.model.LocalPoiItemModel>();

    /** weekendTourList*/
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "LocalTourItem", type = SerializeType.List)
    public ArrayList<ctrip.android.destination.business.districtEx.model.LocalTourItemModel> weekendTourList=new ArrayList<ctrip.android.destination.business.districtEx.model.LocalTourItemModel>();

    /** hotSaleList*/
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "LocalPoiItem", type = SerializeType.List)
    public ArrayList<ctrip.android.destination.business.districtEx.model.LocalPoiItemModel> hotSaleList=new ArrayList<ctrip.android.destination.business.districtEx.model.LocalPoiItemModel>();

    /** suggestRestaurantList*/
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "LocalPoiItem", type = SerializeType.List)
    public ArrayList<ctrip.android.destination.business.districtEx.model.LocalPoiItemModel> suggestRestaurantList=new ArrayList<ctrip.android.destination.business.districtEx.model.LocalPoiItemModel>();

    /** localThemeList*/
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "PlayThemeItem", type = SerializeType.List)
    public ArrayList<ctrip.android.destination.business.districtEx.model.PlayThemeItemModel> localThemeList=new ArrayList<ctrip.android.destination.business.districtEx.model.PlayThemeItemModel>();

    /** flag*/
    @SerializeField(format = "", index = 14, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag=0;

    /** extension*/
    @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension="";

    /** localGroupList*/
    @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "LocalGroupItem", type = SerializeType.List)
    public ArrayList<ctrip.android.destination.business.districtEx.model.LocalGroupItemModel> localGroupList=new ArrayList<ctrip.android.destination.business.districtEx.model.LocalGroupItemModel>();

    /** cityId*/
    @SerializeField(format = "", index = 17, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int cityId=0;

    /** bannerType*/
    @SerializeField(format = "", index = 18, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int bannerType=0;

    /** foodList*/
    @SerializeField(format = "", index = 19, length = 0, require = false, serverType = "LocalFoodItem", type = SerializeType.List)
    public ArrayList<ctrip.android.destination.business.districtEx.model.LocalFoodItemModel> foodList=new ArrayList<ctrip.android.destination.business.districtEx.model.LocalFoodItemModel>();

    /** activityList*/
    @SerializeField(format = "", index = 20, length = 0, require = false, serverType = "LocalActivityItem", type = SerializeType.List)
    public ArrayList<ctrip.android.destination.business.districtEx.model.LocalActivityItemModel> activityList=new ArrayList<ctrip.android.destination.business.districtEx.model.LocalActivityItemModel>();

    /** guideList*/
    @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "LocalGuideItem", type = SerializeType.List)
    public ArrayList<ctrip.android.destination.business.districtEx.model.LocalGuideItemModel> guideList=new ArrayList<ctrip.android.destination.business.districtEx.model.LocalGuideItemModel>();

    /** jumpFlag*/
    @SerializeField(format = "", index = 22, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int jumpFlag=0;

    /**
     * super.clone copies the counts, distances, ids, bannerType, jumpFlag, isInChina and the
     * Strings with no further step. Only the list fields get extra handling.
     */
    @Override
    public ctrip.android.destination.business.districtEx.DistrictLocalMainSearchResponse clone()
    {
        // Remains null if super.clone throws, and in that case none of the list lines run.
        ctrip.android.destination.business.districtEx.DistrictLocalMainSearchResponse newBean = null;
        try
        {
            // Must come before the list assignments, because they write into newBean. At this
            // point each list field of the copy still refers to the same ArrayList as the
            // original.
            newBean = (ctrip.android.destination.business.districtEx.DistrictLocalMainSearchResponse)super.clone();
            // Each of these ten lines swaps a list reference copied by super.clone for the value
            // BusinessListUtil.cloneList returns for the original's list. A list field added to
            // the class needs its own line here to get the same treatment.
            newBean.bannerList=BusinessListUtil.cloneList(bannerList);
            // mustPlayList, hotSaleList and suggestRestaurantList are passed in separate calls, so
            // each gets its own result even though all three hold LocalPoiItemModel.
            newBean.mustPlayList=BusinessListUtil.cloneList(mustPlayList);
            newBean.weekendTourList=BusinessListUtil.cloneList(weekendTourList);
            newBean.hotSaleList=BusinessListUtil.cloneList(hotSaleList);
            newBean.suggestRestaurantList=BusinessListUtil.cloneList(suggestRestaurantList);
            newBean.localThemeList=BusinessListUtil.cloneList(localThemeList);
            // localGroupList and the three lists after it sit at indexes 16 and above, after flag
            // and extension in the serialized layout.
            newBean.localGroupList=BusinessListUtil.cloneList(localGroupList);
            newBean.foodList=BusinessListUtil.cloneList(foodList);
            newBean.activityList=BusinessListUtil.cloneList(activityList);
            newBean.guideList=BusinessListUtil.cloneList(guideList);
        }
        catch(Exception e)
        {
            // An exception from super.clone or from any cloneList call is only logged. If it came
            // from a cloneList call, newBean is already set. It is then returned with the lists
            // before that call replaced and the rest still pointing at the original's.
            BusinessLogUtil.d("Exception",e);
        }
        // Null only when super.clone itself failed, so callers that copy this response should
        // check for it.
        return newBean;
    }
}
