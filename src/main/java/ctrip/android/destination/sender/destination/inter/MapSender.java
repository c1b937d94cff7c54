/*
 * Declares the map-screen requests of the destination sender as annotated interface methods;
 * ModuleManager.getMapSender hands this interface, together with a SenderTransport, to BeanFactory
 * to get an instance. Each annotated parameter names the request field its argument fills, and the
 * unannotated DataEvent parameter is typed with the response class that pairs with the request.
 * Two binding styles appear, RequestParam with ProtcolParam and RequestClassBinding with
 * RequestFieldBinding, and the DataEvent comes last in every method but saveScheduleEditMapData,
 * where it comes first.
 */
package ctrip.android.destination.sender.destination.inter;

import ctrip.android.destination.sender.destination.annotation.RequestClassBinding;
import ctrip.android.destination.sender.destination.annotation.RequestFieldBinding;
import java.util.ArrayList;
import ctrip.android.destination.business.districtEx.GetRecommendInfoForScheduleMapRequest;
import ctrip.android.destination.business.districtEx.GetRecommendInfoForScheduleMapResponse;
import ctrip.android.destination.business.districtEx.GetSchedulePoiInfoForScheduleMapRequest;
import ctrip.android.destination.business.districtEx.GetSchedulePoiInfoForScheduleMapResponse;
import ctrip.android.destination.business.districtEx.UpdateTravelPlanResponse;
import ctrip.android.destination.business.districtEx.model.TravelPlanDayUpdateInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LatLngCoordModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.HotelMapRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.HotelMapResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.UpdateTravelPlanRequest;
import ctrip.android.destination.business.districtEx.GetTicketSightInfoRequest;
import ctrip.android.destination.business.districtEx.GetTicketSightInfoResponse;
import ctrip.android.destination.sender.destination.common.ProtcolParam;
import ctrip.android.destination.sender.destination.common.RequestParam;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.sender.SenderResultModel;

/**
 * Every method returns a SenderResultModel and takes a DataEvent parameterised with the response
 * of the request it names, e.g. getHotelMapRequest pairs HotelMapRequest with HotelMapResponse.
 * HotelMapRequest, HotelMapResponse, UpdateTravelPlanRequest and LatLngCoordModel come from the
 * old repository tree, while the other request and response classes come from business.districtEx.
 */
public interface MapSender {

    /**
     * This is the only method here that uses RequestParam and ProtcolParam; its single sightId
     * argument fills the sightId field of GetTicketSightInfoRequest.
     */
    @RequestParam(requestBean = GetTicketSightInfoRequest.class)
	public SenderResultModel getTicketSightInfoRequest(@ProtcolParam(fieldName="sightId") int sightId,
			DataEvent<GetTicketSightInfoResponse> event);

	/**
	 * Builds the old tree's HotelMapRequest from eight arguments, a LatLngCoordModel, six ints and
	 * a boolean. Each is bound to the request field named in its annotation, so renaming a field
	 * in HotelMapRequest needs the string here changed too.
	 */
	@RequestClassBinding(requestClass = HotelMapRequest.class)
	public SenderResultModel getHotelMapRequest(@RequestFieldBinding(fieldName = "latLngCoordModel") LatLngCoordModel latLngCoordModel,
			@RequestFieldBinding(fieldName = "cityId") int cityId,
			@RequestFieldBinding(fieldName = "hotelId") int hotelId,
			@RequestFieldBinding(fieldName = "hotelDataType") int hotelDataType,
			@RequestFieldBinding(fieldName = "fromOrderDetail") boolean fromOrderDetail,
			@RequestFieldBinding(fieldName = "flag") int flag,
			@RequestFieldBinding(fieldName = "pageIndex") int pageIndex,
			@RequestFieldBinding(fieldName = "pageSize") int pageSize,
			DataEvent<HotelMapResponse> event);

	/**
	 * The three numbers go into the request's fields in their order: reommendType, dayIndex,
	 * scheduleInfoId.
	 */
	@RequestClassBinding(requestClass = GetRecommendInfoForScheduleMapRequest.class)
	public SenderResultModel getRecommendInfoForScheduleMap(@RequestFieldBinding(fieldName = "reommendType") int reommendType,
			@RequestFieldBinding(fieldName = "dayIndex") int dayIndex,
			@RequestFieldBinding(fieldName = "scheduleInfoId") int scheduleInfoId,
			DataEvent<GetRecommendInfoForScheduleMapResponse> event);

	/**
	 * The two numbers go into the request's fields in their order: planId, type.
	 */
	@RequestClassBinding(requestClass = GetSchedulePoiInfoForScheduleMapRequest.class)
	public SenderResultModel getSchedulePoiInfoForScheduleMap(@RequestFieldBinding(fieldName = "planId") int planId,
			@RequestFieldBinding(fieldName = "type") int type,
			DataEvent<GetSchedulePoiInfoForScheduleMapResponse> event);

	/**
	 * The plan's days as edited on the map; only the old tree's request carries updateFromMap.
	 */
	@RequestClassBinding(requestClass = UpdateTravelPlanRequest.class)
	public SenderResultModel saveScheduleEditMapData(DataEvent<UpdateTravelPlanResponse> event,
			@RequestFieldBinding(fieldName = "packageId") int packageId,
			@RequestFieldBinding(fieldName = "dayInfosList") ArrayList<TravelPlanDayUpdateInfoModel> dayInfosList,
			@RequestFieldBinding(fieldName = "guid") String guid,
			@RequestFieldBinding(fieldName = "updateFromMap") boolean updateFromMap);
}
