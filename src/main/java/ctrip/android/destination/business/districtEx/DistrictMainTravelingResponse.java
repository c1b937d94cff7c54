/*
 * Holds the reply of the destination travel-planning home page as plain public fields: district
 * facts, counts, six lists and six nested models. Each field carries a @SerializeField annotation
 * with an index from 0 to 26 in declaration order, a server type and a serializer kind: Default
 * for ints and booleans, Dynamic for strings, List for lists and NullableClass for models. A new
 * instance has no null field, since strings start empty, numbers at zero, and lists and models as
 * fresh objects. The constructor fixes the inherited service code, and clone() copies the bean and
 * then reassigns every list and non-null model.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.BaseUserInfoModel;
import ctrip.android.destination.business.districtEx.model.BookingInfoV64Model;
import ctrip.android.destination.business.districtEx.model.CommunicatyDataV64Model;
import ctrip.android.destination.business.districtEx.model.CyWikiDataModel;
import ctrip.android.destination.business.districtEx.model.DistrictBannerItemModel;
import ctrip.android.destination.business.districtEx.model.DistrictPoiCountV64Model;
import ctrip.android.destination.business.districtEx.model.DistrictRankV64Model;
import ctrip.android.destination.business.districtEx.model.FloatSmallAdModel;
import ctrip.android.destination.business.districtEx.model.JourneyInfoV64Model;
import ctrip.android.destination.business.districtEx.model.LocalGuideV64Model;
import ctrip.android.destination.business.districtEx.model.TravelInfoV64Model;
import ctrip.android.destination.business.districtEx.model.WeatherDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 目的地旅行规划主页回复
 */
public class DistrictMainTravelingResponse extends CtripBusinessBean implements Cloneable{
    //目的地ID
    @SerializeField(format = "", length = 10, index = 0, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;
    //目的地名称
    @SerializeField(format = "", length = 0, index = 1, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";
    //目的地英文名称
    @SerializeField(format = "", length = 0, index = 2, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtEName = "";
    //是否为国内地区
    @SerializeField(format = "", length = 1, index = 3, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isInChina = false;
    //目的地封面图片Url
    @SerializeField(format = "", length = 0, index = 4, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtCovImgUrl = "";
    //是否为国家版目的地模板
    @SerializeField(format = "", length = 1, index = 5, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isNationTemplet = false;
    //目的地POI数量
    @SerializeField(format = "", length = 0, index = 6, require = false, type = SerializeType.NullableClass, serverType = "DistrictPoiCountV64")
    public DistrictPoiCountV64Model districtPoiCountModel = new DistrictPoiCountV64Model();
    //CY Wiki信息
    @SerializeField(format = "", length = 0, index = 7, require = false, serverType = "CyWikiData", type = SerializeType.List)
    public ArrayList<CyWikiDataModel> cyWikiDataList = new ArrayList<CyWikiDataModel>();
    //点评数
    @SerializeField(format = "", length = 10, index = 8, require = false, serverType = "Int32", type = SerializeType.Default)
    public int guideCount = 0;
    //排行数
    @SerializeField(format = "", length = 10, index = 9, require = false, serverType = "Int32", type = SerializeType.Default)
    public int rankCount = 0;
    //行程数
    @SerializeField(format = "", length = 10, index = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int travelCount = 0;
    //行程数
    @SerializeField(format = "", length = 10, index = 11, require = false, serverType = "Int32", type = SerializeType.Default)
    public int journeyCount = 0;
    //排行信息
    @SerializeField(format = "", length = 0, index = 12, require = false, serverType = "DistrictRankV64", type = SerializeType.List)
    public ArrayList<DistrictRankV64Model> districtRankList = new ArrayList<DistrictRankV64Model>();
    //行程列表
    @SerializeField(format = "", length = 0, index = 13, require = false, serverType = "JourneyInfoV64", type = SerializeType.List)
    public ArrayList<JourneyInfoV64Model> journeyInfoList = new ArrayList<JourneyInfoV64Model>();
    //旅行信息列表
    @SerializeField(format = "", length = 0, index = 14, require = false, serverType = "TravelInfoV64", type = SerializeType.List)
    public ArrayList<TravelInfoV64Model> travelInfoList = new ArrayList<TravelInfoV64Model>();
    //达人信息列表
    @SerializeField(format = "", length = 0, index = 15, require = false, serverType = "LocalGuideV64", type = SerializeType.List)
    public ArrayList<LocalGuideV64Model> localGuideList = new ArrayList<LocalGuideV64Model>();
    //Comunicaty信息
    @SerializeField(format = "", length = 0, index = 16, require = false, type = SerializeType.NullableClass, serverType = "CommunicatyDataV64")
    public CommunicatyDataV64Model communicatyDataModel = new CommunicatyDataV64Model();
    //预订信息
    @SerializeField(format = "", length = 0, index = 17, require = false, type = SerializeType.NullableClass, serverType = "BookingInfoV64")
    public BookingInfoV64Model bookingInfoModel = new BookingInfoV64Model();
    //顶部banner
    @SerializeField(format = "", length = 0, index = 18, require = false, serverType = "DistrictBannerItem", type = SerializeType.List)
    public ArrayList<DistrictBannerItemModel> bannerList = new ArrayList<DistrictBannerItemModel>();
    //旅游圈URL
    @SerializeField(format = "", length = 0, index = 19, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String tourismUrl = "";
    //图片数
    @SerializeField(format = "", length = 10, index = 20, require = false, serverType = "Int32", type = SerializeType.Default)
    public int imageCount = 0;
    //是否有景点图片
    @SerializeField(format = "", length = 1, index = 21, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasSightImages = false;
    //天气
    @SerializeField(format = "", length = 0, index = 22, require = false, type = SerializeType.NullableClass, serverType = "WeatherData")
    public WeatherDataModel weatherDataModel = new WeatherDataModel();
    //景点浮层小广告
    @SerializeField(format = "", length = 0, index = 23, require = false, type = SerializeType.NullableClass, serverType = "FloatSmallAd")
    public FloatSmallAdModel smallAdModel = new FloatSmallAdModel();
    //用户信息
    @SerializeField(format = "", length = 0, index = 24, require = false, type = SerializeType.NullableClass, serverType = "BaseUserInfo")
    public BaseUserInfoModel baseUserInfoModel = new BaseUserInfoModel();
    //wiki数量
    @SerializeField(format = "", length = 10, index = 25, require = false, serverType = "Int32", type = SerializeType.Default)
    public int cyWikiCount = 0;

    //新增达人数量
    @SerializeField(format = "", length = 10, index = 26, require = false, serverType = "Int32", type = SerializeType.Default)
    public int localGuideCount = 0;


    /**
     * Builds an empty reply with the field defaults above; its only extra step is stamping the
     * service code on the inherited bean.
     */
    public DistrictMainTravelingResponse(){
        // realServiceCode is inherited from CtripBusinessBean and fixed per class; this reply sets
        // "22014101", while both GPS classes in this package set "22014201".
        super.realServiceCode = "22014101";
    }

    /**
     * Returns a copy in which the six list fields and six model fields are reassigned from clone
     * calls instead of kept as super.clone() produced them. Int, boolean and String fields keep
     * the values super.clone() gave, and Java Strings are immutable, so sharing them cannot carry
     * edits across. Callers must handle null, because a failing super.clone() is only logged.
     */
    @Override
    public DistrictMainTravelingResponse clone() {
        // Starts null so that an exception inside super.clone() leads straight to a null return.
        DistrictMainTravelingResponse newInstance = null;
        try{
            // Must run before every other step, since all later assignments write into this copy.
            newInstance = (DistrictMainTravelingResponse)super.clone();
            // A NullableClass field may be null if a caller cleared it. The check skips clone() on
            // null, so the copy keeps the value super.clone() gave; for example, a null
            // weatherDataModel stays null in the copy. The same pattern repeats for the other five
            // models.
            if (this.districtPoiCountModel != null) {
                newInstance.districtPoiCountModel = this.districtPoiCountModel.clone();
            }

            // Unlike the models, the list fields get no null check here, so what happens to a null
            // list depends on BusinessListUtil.cloneList.
            newInstance.cyWikiDataList = BusinessListUtil.cloneList(this.cyWikiDataList);
            newInstance.districtRankList = BusinessListUtil.cloneList(this.districtRankList);
            newInstance.journeyInfoList = BusinessListUtil.cloneList(this.journeyInfoList);
            newInstance.travelInfoList = BusinessListUtil.cloneList(this.travelInfoList);
            newInstance.localGuideList = BusinessListUtil.cloneList(this.localGuideList);

            if(this.communicatyDataModel != null){
                newInstance.communicatyDataModel = this.communicatyDataModel.clone();
            }

            if(this.bookingInfoModel != null){
                newInstance.bookingInfoModel = this.bookingInfoModel.clone();
            }

            // bannerList sits between the model copies only because the steps follow field index
            // order: 18 comes after bookingInfoModel's 17.
            newInstance.bannerList = BusinessListUtil.cloneList(this.bannerList);

            if(this.weatherDataModel != null){
                newInstance.weatherDataModel = this.weatherDataModel.clone();
            }

            if(this.smallAdModel != null){
                newInstance.smallAdModel = this.smallAdModel.clone();
            }

            // baseUserInfoModel, index 24, is the last reference field. The two trailing ints,
            // cyWikiCount and localGuideCount, are carried over by super.clone().
            if(this.baseUserInfoModel != null){
                newInstance.baseUserInfoModel = this.baseUserInfoModel.clone();
            }
        }catch (Exception ex){
            // Any exception, from super.clone() or from a nested clone(), is logged and swallowed.
            // The copy may then be only partly updated: steps after the failing one never run, so
            // those fields stay as super.clone() left them.
            BusinessLogUtil.d("Exception", ex);
        }
        // Null if super.clone() failed; otherwise the copy, complete only if no step threw.
        return newInstance;
    }
}
