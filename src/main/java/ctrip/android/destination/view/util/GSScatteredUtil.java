package ctrip.android.destination.view.util;

import ctrip.android.destination.business.districtEx.DistrictMainBeforeTravelingResponse;
import ctrip.android.destination.business.districtEx.DistrictMainTravelingResponse;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.viewmodel.CityModel;

public class GSScatteredUtil
{
  /**
   * Falls back to district 2 when no home city is stored or its districtID is not positive.
   */
  public static int getHomeCityId()
  {
    CityModel homeCity = PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).getObject("GS_HOME_RESIDENT_CITY", CityModel.class);
    return ((homeCity != null) && (homeCity.districtID > 0)) ? homeCity.districtID : 2;
  }

  /**
   * Unknown types fall through to SIGHT, so the result is always a valid PoiType ordinal; e.g. 13
   * gives the ordinal of SHOPPING.
   */
  private static int parseDestType(int destType)
  {
    PoiType poiType = PoiType.SIGHT;
    switch (destType)
    {
    case 11:
      poiType = PoiType.SIGHT;
      break;
    case 12:
      poiType = PoiType.RESTAURANT;
      break;
    case 13:
      poiType = PoiType.SHOPPING;
      break;
    case 18:
      poiType = PoiType.FUNNY;
      break;
    default:
      break;
    }
    return poiType.ordinal();
  }

  /**
   * Copies fields by reference, so lists and models are shared with the source response; a null
   * argument throws NullPointerException.
   */
  public static DistrictMainTravelingResponse transResponseForKouDai(DistrictMainBeforeTravelingResponse beforeTravelingResponse)
  {
    DistrictMainTravelingResponse travelingResponse = new DistrictMainTravelingResponse();
    travelingResponse.districtId = beforeTravelingResponse.districtId;
    travelingResponse.districtName = beforeTravelingResponse.districtName;
    travelingResponse.districtEName = beforeTravelingResponse.districtEName;
    travelingResponse.isInChina = beforeTravelingResponse.isInChina;
    travelingResponse.districtCovImgUrl = beforeTravelingResponse.districtCovImgUrl;
    travelingResponse.isNationTemplet = beforeTravelingResponse.isNationTemplet;
    travelingResponse.districtPoiCountModel = beforeTravelingResponse.districtPoiCountModel;
    travelingResponse.cyWikiDataList= beforeTravelingResponse.cyWikiDataList;
    travelingResponse.guideCount = beforeTravelingResponse.guideCount;
    travelingResponse.rankCount = beforeTravelingResponse.rankCount;
    travelingResponse.travelCount = beforeTravelingResponse.travelCount;
    travelingResponse.journeyCount = beforeTravelingResponse.journeyCount;
    travelingResponse.districtRankList = beforeTravelingResponse.districtRankList;
    travelingResponse.journeyInfoList = beforeTravelingResponse.journeyInfoList;
    travelingResponse.travelInfoList = beforeTravelingResponse.travelInfoList;
    travelingResponse.localGuideList = beforeTravelingResponse.localGuideList;
    travelingResponse.communicatyDataModel = beforeTravelingResponse.communicatyDataModel;
    travelingResponse.bookingInfoModel = beforeTravelingResponse.bookingInfoModel;
    travelingResponse.bannerList = beforeTravelingResponse.bannerList;
        return travelingResponse;
  }
}
