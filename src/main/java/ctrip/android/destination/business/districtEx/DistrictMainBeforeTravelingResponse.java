/*
 * Holds the reply of the district page service whose code the constructor sets. Fields declared
 * with @SerializeField indexes 0 to 26 come first, followed by three unannotated fields: an entry
 * list, a district id and a Ret flag. Every reference field starts non-null, as an empty string,
 * an empty list or a fresh model, until something assigns it. clone turns the shallow bean copy
 * into one that holds its own nested models and copied lists. Only the CyWikiEntryModel elements
 * are copied one level deep, so both objects share them.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.BookingInfoV64Model;
import ctrip.android.destination.business.districtEx.model.CommunicatyDataV64Model;
import ctrip.android.destination.business.districtEx.model.CyWikiDataModel;
import ctrip.android.destination.business.districtEx.model.DistrictBannerItemModel;
import ctrip.android.destination.business.districtEx.model.DistrictPoiCountV64Model;
import ctrip.android.destination.business.districtEx.model.DistrictRankV64Model;
import ctrip.android.destination.business.districtEx.model.JourneyInfoV64Model;
import ctrip.android.destination.business.districtEx.model.LocalGuideV64Model;
import ctrip.android.destination.business.districtEx.model.LocalHotResourceV64Model;
import ctrip.android.destination.business.districtEx.model.TravelInfoV64Model;
import ctrip.android.destination.business.districtEx.model.WeatherDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;
import ctrip.android.destination.business.districtEx.model.CyWikiEntryModel;

public class DistrictMainBeforeTravelingResponse extends CtripBusinessBean implements Cloneable {
    
    public DistrictMainBeforeTravelingResponse() {
        // Sets the inherited realServiceCode so that each new instance carries this reply's
        // service code; nothing else in this class reads or changes it.
        this.realServiceCode = "22013901";
        
    }
    //districtId
    @SerializeField(format = "", index = 0, length = 10, 
            require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;
    
    //districtName
    @SerializeField(format = "", index = 1, length = 0, 
            require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";
    
    //districtEName
    @SerializeField(format = "", index = 2, length = 0, 
            require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtEName = "";
    
    //isInChina
    @SerializeField(format = "", index = 3, length = 1, 
            require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isInChina = false;
    
    //districtCovImgUrl
    @SerializeField(format = "", index = 4, length = 0, 
            require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtCovImgUrl = "";
    
    //isNationTemplet
    @SerializeField(format = "", index = 5, length = 1, 
            require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isNationTemplet = false;
    
    //districtPoiCountModel
    @SerializeField(format = "", index = 6, length = 0, 
            require = false, serverType = "DistrictPoiCountV64", type = SerializeType.NullableClass)
    public DistrictPoiCountV64Model districtPoiCountModel = new DistrictPoiCountV64Model();
    
    //cyWikiDataList
    @SerializeField(format = "", index = 7, length = 0, 
            require = false, serverType = "CyWikiData", type = SerializeType.List)
    public ArrayList<CyWikiDataModel> cyWikiDataList = new ArrayList<CyWikiDataModel>();
    
    //guideCount
    @SerializeField(format = "", index = 8, length = 10, 
            require = false, serverType = "Int32", type = SerializeType.Default)
    public int guideCount = 0;
    
    //rankCount
    @SerializeField(format = "", index = 9, length = 10, 
            require = false, serverType = "Int32", type = SerializeType.Default)
    public int rankCount = 0;
    
    //travelCount
    @SerializeField(format = "", index = 10, length = 10, 
            require = false, serverType = "Int32", type = SerializeType.Default)
    public int travelCount = 0;
    
    //journeyCount
    @SerializeField(format = "", index = 11, length = 10, 
            require = false, serverType = "Int32", type = SerializeType.Default)
    public int journeyCount = 0;
    
    //districtHotResourceList
    @SerializeField(format = "", index = 12, length = 0, 
            require = false, serverType = "LocalHotResourceV64", type = SerializeType.List)
    public ArrayList<LocalHotResourceV64Model> districtHotResourceList = new ArrayList<LocalHotResourceV64Model>();
    
    //districtRankList
    @SerializeField(format = "", index = 13, length = 0, 
            require = false, serverType = "DistrictRankV64", type = SerializeType.List)
    public ArrayList<DistrictRankV64Model> districtRankList = new ArrayList<DistrictRankV64Model>();
    
    //journeyInfoList
    @SerializeField(format = "", index = 14, length = 0, 
            require = false, serverType = "JourneyInfoV64", type = SerializeType.List)
    public ArrayList<JourneyInfoV64Model> journeyInfoList = new ArrayList<JourneyInfoV64Model>();
    
    //travelInfoList
    @SerializeField(format = "", index = 15, length = 0, 
            require = false, serverType = "TravelInfoV64", type = SerializeType.List)
    public ArrayList<TravelInfoV64Model> travelInfoList = new ArrayList<TravelInfoV64Model>();
    
    //localGuideList
    @SerializeField(format = "", index = 16, length = 0, 
            require = false, serverType = "LocalGuideV64", type = SerializeType.List)
    public ArrayList<LocalGuideV64Model> localGuideList = new ArrayList<LocalGuideV64Model>();
    
    //communicatyDataModel
    @SerializeField(format = "", index = 17, length = 0, 
            require = false, serverType = "CommunicatyDataV64", type = SerializeType.NullableClass)
    public CommunicatyDataV64Model communicatyDataModel = new CommunicatyDataV64Model();
    
    //bookingInfoModel
    @SerializeField(format = "", index = 18, length = 0, 
            require = false, serverType = "BookingInfoV64", type = SerializeType.NullableClass)
    public BookingInfoV64Model bookingInfoModel = new BookingInfoV64Model();
    
    //bannerList
    @SerializeField(format = "", index = 19, length = 0, 
            require = false, serverType = "DistrictBannerItem", type = SerializeType.List)
    public ArrayList<DistrictBannerItemModel> bannerList = new ArrayList<DistrictBannerItemModel>();
    
    //tourismUrl
    @SerializeField(format = "", index = 20, length = 0, 
            require = false, serverType = "String", type = SerializeType.Dynamic)
    public String tourismUrl = "";
    
    //imageCount
    @SerializeField(format = "", index = 21, length = 10, 
            require = false, serverType = "Int32", type = SerializeType.Default)
    public int imageCount = 0;
    
    //hasSightImages
    @SerializeField(format = "", index = 22, length = 1, 
            require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasSightImages = false;
    
    //weatherDataModel
    @SerializeField(format = "", index = 23, length = 0, 
            require = false, serverType = "WeatherData", type = SerializeType.NullableClass)
    public WeatherDataModel weatherDataModel = new WeatherDataModel();
    
    //districtPraise
    @SerializeField(format = "", index = 24, length = 0, 
            require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtPraise = "";
    
    //cyWikiCount
    @SerializeField(format = "", index = 25, length = 10, 
            require = false, serverType = "Int32", type = SerializeType.Default)
    public int cyWikiCount = 0;
    
    //localGuideCount
    @SerializeField(format = "", index = 26, length = 10, 
            require = false, serverType = "Int32", type = SerializeType.Default)
    public int localGuideCount = 0;

    /** The district's pocket-guide entries, as a country page lists them. */
    public ArrayList<CyWikiEntryModel> cyWikiEntryList = new ArrayList<CyWikiEntryModel>();

    /** The district whose full pocket guide the entries belong to. */
    public int fullCyWikiDistrictId = 0;

    /** Whether the search succeeded; a reply that does not say counts as a success. */
    public Ret ret = new Ret();

    /**
     * Static nested class, so clone can create one with new Ret() without an outer instance. It is
     * Serializable on its own, apart from the outer bean.
     */
    public static class Ret implements java.io.Serializable {
        /**
         * Public and mutable, which is why clone copies this value into a fresh Ret rather than
         * sharing the object.
         */
        public boolean ret = true;

        /**
         * Returns the flag as stored, with no defaulting or null logic of its own.
         */
        public boolean isRet() {
            return ret;
        }
    }
    
    
    /**
     * Each list is replaced by BusinessListUtil.cloneList's result. Each nested model is replaced
     * by its own clone when it is non-null.
     */
    @Override
    public DistrictMainBeforeTravelingResponse clone() {
        // Starts null so that if super.clone throws, the method returns null rather than a copy.
        DistrictMainBeforeTravelingResponse cloneModel = null;
        try {
            // Field-by-field copy: primitives and String references are copied outright. Every
            // list, model and Ret reference still points at this object's instances until the
            // steps below replace them.
            cloneModel = (DistrictMainBeforeTravelingResponse)super.clone();
            // Guarded because the public field may have been set to null. In that case the copy
            // keeps the null that super.clone already copied.
            if(districtPoiCountModel != null){
               cloneModel.districtPoiCountModel = districtPoiCountModel.clone(); 
            }
            // The list fields take whatever BusinessListUtil.cloneList returns, in place of the
            // references super.clone shared. They go in field declaration order, as do the models.
            cloneModel.cyWikiDataList = BusinessListUtil.cloneList(cyWikiDataList);
            cloneModel.districtHotResourceList = BusinessListUtil.cloneList(districtHotResourceList);
            cloneModel.districtRankList = BusinessListUtil.cloneList(districtRankList);
            cloneModel.journeyInfoList = BusinessListUtil.cloneList(journeyInfoList);
            cloneModel.travelInfoList = BusinessListUtil.cloneList(travelInfoList);
            cloneModel.localGuideList = BusinessListUtil.cloneList(localGuideList);
            // Same null-guarded model clone as districtPoiCountModel, repeated for
            // bookingInfoModel and weatherDataModel below.
            if(communicatyDataModel != null){
               cloneModel.communicatyDataModel = communicatyDataModel.clone(); 
            }
            if(bookingInfoModel != null){
               cloneModel.bookingInfoModel = bookingInfoModel.clone(); 
            }
            // bannerList is declared after the two model fields above, so it is copied here rather
            // than with the other lists.
            cloneModel.bannerList = BusinessListUtil.cloneList(bannerList);
            if(weatherDataModel != null){
               cloneModel.weatherDataModel = weatherDataModel.clone(); 
            }
            // The ArrayList copy constructor gives the copy its own list, so adding or removing
            // entries leaves the original alone. Both lists still hold the same CyWikiEntryModel
            // objects.
            if(cyWikiEntryList != null){
               cloneModel.cyWikiEntryList = new ArrayList<CyWikiEntryModel>(cyWikiEntryList);
            }
            // Ret has no clone of its own, so a fresh Ret gets the flag copied in. Without this,
            // setting ret.ret on the copy would also change the original.
            if(ret != null){
               cloneModel.ret = new Ret();
               cloneModel.ret.ret = ret.ret;
            }
            
        } catch (Exception e) {
            // Logged, not rethrown. Callers get null if super.clone failed, or a copy whose later
            // fields still share this object's instances if a later step threw.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
