/*
 * Declares the schedule and travel-plan requests of the destination sender;
 * ModuleManager.getScheduleSender obtains an instance through BeanFactory with a SenderTransport.
 * Every method takes the DataEvent first, typed with the matching response class. The ProtcolParam
 * arguments that follow fill the fields named by their fieldName strings in the RequestParam
 * request bean, and each method returns a SenderResultModel.
 */
package ctrip.android.destination.sender.destination.inter;

import ctrip.android.destination.business.districtEx.CancelSchedulePackageRequest;
import ctrip.android.destination.business.districtEx.CancelSchedulePackageResponse;
import ctrip.android.destination.business.districtEx.GetScheduleFilterRequest;
import ctrip.android.destination.business.districtEx.GetScheduleFilterResponse;
import ctrip.android.destination.business.districtEx.GetSchedulePackageRequest;
import ctrip.android.destination.business.districtEx.GetSchedulePackageResponse;
import ctrip.android.destination.business.districtEx.GetScheduleTagsRequest;
import ctrip.android.destination.business.districtEx.GetScheduleTagsResponse;
import ctrip.android.destination.business.districtEx.GetTravelPlanDetailRequest;
import ctrip.android.destination.business.districtEx.GetTravelPlanDetailResponse;
import ctrip.android.destination.business.districtEx.QueryFileUpdatesRequest;
import ctrip.android.destination.business.districtEx.QueryFileUpdatesResponse;
import ctrip.android.destination.business.districtEx.SearchDistrictsRequest;
import ctrip.android.destination.business.districtEx.SearchDistrictsResponse;
import ctrip.android.destination.business.districtEx.SearchPoiListRequest;
import ctrip.android.destination.business.districtEx.SearchPoiListResponse;
import ctrip.android.destination.business.districtEx.TravelPlanSearchPoiRequest;
import ctrip.android.destination.business.districtEx.TravelPlanSearchPoiResponse;
import ctrip.android.destination.business.districtEx.UpdateSchedulePackageRequest;
import ctrip.android.destination.business.districtEx.UpdateSchedulePackageResponse;
import ctrip.android.destination.business.districtEx.UpdateTravelPlanRequest;
import ctrip.android.destination.business.districtEx.UpdateTravelPlanResponse;
import ctrip.android.destination.business.districtEx.model.SchedulePoiSummaryModel;
import ctrip.android.destination.business.districtEx.model.TravelPlanDayUpdateInfoModel;
import ctrip.android.destination.sender.destination.common.ProtcolParam;
import ctrip.android.destination.sender.destination.common.RequestParam;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * Field names differ between requests for similar values, e.g. pageSize for SearchDistrictsRequest
 * but pageCount for SearchPoiListRequest, so each string must follow its own request bean.
 */
public interface ScheduleSender {
    /**
     * packageId is the only bound field; getTravelPlanDetail below binds the same name into a
     * different request bean.
     */
    @RequestParam(requestBean = GetSchedulePackageRequest.class)
	public SenderResultModel getSchedulePackageInformation(DataEvent<GetSchedulePackageResponse> event,
			@ProtcolParam(fieldName="packageId") int packageId);

    /**
     * districtIds travels as a single String rather than a list, alongside the int fields
     * startIndex and count.
     */
    @RequestParam(requestBean = GetScheduleTagsRequest.class)
	public SenderResultModel getScheduleTags(DataEvent<GetScheduleTagsResponse> event,
							 @ProtcolParam(fieldName="districtIds") String districtIds,
							 @ProtcolParam(fieldName="startIndex") int startIndex,
							 @ProtcolParam(fieldName="count") int count
							 );

    /**
     * Binds no request fields; only the event is passed.
     */
    @RequestParam(requestBean = GetScheduleFilterRequest.class)
	public SenderResultModel getScheduleAreaAndTags(DataEvent<GetScheduleFilterResponse> event);

    /**
     * keyword, pageIndex and pageSize fill SearchDistrictsRequest, whose paging size field is
     * named differently from the one in the POI search below.
     */
    @RequestParam(requestBean = SearchDistrictsRequest.class)
	public SenderResultModel doScheduleCitySearch(DataEvent<SearchDistrictsResponse> event,
							  @ProtcolParam(fieldName="keyword") String keyword,
							  @ProtcolParam(fieldName="pageIndex") int pageIndex,
							  @ProtcolParam(fieldName="pageSize") int pageSize);

    /**
     * The Java parameter is named SortType, but the binding uses the lowercase sortType from the
     * annotation, since plain Java reflection does not keep parameter names; the parameter name
     * itself does not shape the request.
     */
    @RequestParam(requestBean = SearchPoiListRequest.class)
	public SenderResultModel getPoiSearchList(DataEvent<SearchPoiListResponse> event,
							  @ProtcolParam(fieldName="keyword") String keyword, 
							  @ProtcolParam(fieldName="pageIndex") int pageIndex,
							  @ProtcolParam(fieldName="pageCount") int pageCount, 
							  @ProtcolParam(fieldName="poiType") int poiType,
							  @ProtcolParam(fieldName="districtId") int districtId,
							  @ProtcolParam(fieldName = "sortType")int SortType);

    /**
     * The file type is bound as an int and the hash as a String into QueryFileUpdatesRequest.
     */
    @RequestParam(requestBean = QueryFileUpdatesRequest.class)
	public SenderResultModel queryScheduleCityJsonFile(DataEvent<QueryFileUpdatesResponse> event,
								   @ProtcolParam(fieldName="fileType") int fileType, 
								   @ProtcolParam(fieldName="fileHash") String fileHash);

    /**
     * Reads a travel plan by packageId, the same id that updateTravelPlan and cancelSchedule send.
     */
    @RequestParam(requestBean = GetTravelPlanDetailRequest.class)
	public SenderResultModel getTravelPlanDetail(DataEvent<GetTravelPlanDetailResponse> event,
									 @ProtcolParam(fieldName = "packageId") int packageId);

    /**
     * Uses the business.districtEx UpdateTravelPlanRequest and binds no updateFromMap here, while
     * MapSender.saveScheduleEditMapData sends the old tree's class of the same name; both reply
     * with UpdateTravelPlanResponse.
     */
    @RequestParam(requestBean = UpdateTravelPlanRequest.class)
	public SenderResultModel updateTravelPlan(DataEvent<UpdateTravelPlanResponse> event,
					   @ProtcolParam(fieldName = "packageId") int packageId,
					   @ProtcolParam(fieldName = "title") String title,
					   @ProtcolParam(fieldName = "dayInfosList") ArrayList<TravelPlanDayUpdateInfoModel> dayInfosList,
					   @ProtcolParam(fieldName = "guid") String guid);

    /**
     * Each filter travels as a String (keywordStr, travelPlanDistrictIdStr and poiTypeStr), and
     * only everyPoiTypeCount is an int.
     */
    @RequestParam(requestBean = TravelPlanSearchPoiRequest.class)
	public SenderResultModel getTravelPlanPoiSearchList(DataEvent<TravelPlanSearchPoiResponse> event,
									@ProtcolParam(fieldName = "keywordStr") String keywordStr,
									@ProtcolParam(fieldName = "travelPlanDistrictIdStr") String travelPlanDistrictIdStr,
									@ProtcolParam(fieldName = "everyPoiTypeCount") int everyPoiTypeCount,
									@ProtcolParam(fieldName = "poiTypeStr") String poiTypeStr
									);

    /**
     * poiList is passed as an ArrayList of SchedulePoiSummaryModel and bound alongside packageId,
     * note and guid.
     */
    @RequestParam(requestBean = UpdateSchedulePackageRequest.class)
	public SenderResultModel updateSchedulePackageInformation(DataEvent<UpdateSchedulePackageResponse> event, @ProtcolParam(fieldName="packageId") int packageId,
                                                  @ProtcolParam(fieldName="note") String note,
												  @ProtcolParam(fieldName="guid") String guid,
                                                  @ProtcolParam(fieldName="poiList") ArrayList<SchedulePoiSummaryModel> poiList);

    /**
     * Sends only packageId and guid, the same pair of identifiers that updateTravelPlan passes.
     */
    @RequestParam(requestBean = CancelSchedulePackageRequest.class)
	public SenderResultModel cancelSchedule(DataEvent<CancelSchedulePackageResponse> event,
                                            @ProtcolParam(fieldName="packageId")int packageId,
                                            @ProtcolParam(fieldName = "guid")String guid);
}
