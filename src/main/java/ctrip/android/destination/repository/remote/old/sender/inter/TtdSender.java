/*
 * Declares two sender calls in the RequestParam/ProtcolParam style. The proxy handed out by
 * ModuleManager builds the bean named by RequestParam and reports the typed response to the
 * DataEvent. As in SenderProxy, an argument that is null or whose text is empty leaves its field
 * at the bean's default. So string arguments such as latitude, userLat or poiIdsStr can be passed
 * as null or as empty strings when unknown. Int and boolean arguments always have non-empty text,
 * such as "0" or "false", so they are always written. Coordinates are passed as strings, not
 * numbers.
 */
package ctrip.android.destination.repository.remote.old.sender.inter;

import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiSearchForMapRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiSearchForMapResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.GetRecommendResourceRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.GetRecommendResourceResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DraftGlobalPoiModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LatLngCoordModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.destination.repository.remote.old.sender.common.ProtcolParam;
import ctrip.android.destination.repository.remote.old.sender.common.RequestParam;
import ctrip.android.destination.repository.remote.old.sender.core.DataEvent;

import java.util.ArrayList;

/**
 * Map search and comment recommendations. Each argument fills the named field of the method's
 * request bean.
 */
public interface TtdSender {

    /**
     * The map search with the district, the user's position, the poi ids to show and paging.
     */
    @RequestParam(requestBean = DistrictPoiSearchForMapRequest.class)
    SenderResultModel sendDistrictPoiSearchForMapRequest(DataEvent<DistrictPoiSearchForMapResponse> dataEvent,
                                                         @ProtcolParam(fieldName = "searchType") int searchType,
                                                         @ProtcolParam(fieldName = "latitude") String latitude,
                                                         @ProtcolParam(fieldName = "longitude") String longitude,
                                                         @ProtcolParam(fieldName = "distance") String distance,
                                                         @ProtcolParam(fieldName = "flag") int flag,
                                                         @ProtcolParam(fieldName = "extension") String extension,
                                                         @ProtcolParam(fieldName = "districtId") int districtId,
                                                         @ProtcolParam(fieldName = "userLat") String userLat,
                                                         @ProtcolParam(fieldName = "userLng") String userLng,
                                                         @ProtcolParam(fieldName = "poiIdsStr") String poiIdsStr,
                                                         @ProtcolParam(fieldName = "needExtraReturnInfoPoiIdsStr") String needExtraReturnInfoPoiIdsStr,
                                                         @ProtcolParam(fieldName = "pageIndex") int pageIndex,
                                                         @ProtcolParam(fieldName = "pageSize") int pageSize,
                                                         @ProtcolParam(fieldName = "excludePoiIdsStr") String excludePoiIdsStr,
                                                         @ProtcolParam(fieldName = "fillData") boolean fillData);

    /**
     * draftGlobalPoisList is written as the list object itself. An empty list has the text "[]",
     * which is not empty, so it is still written, while null leaves the field at its default. The
     * DataEvent receives a GetRecommendResourceResponse, and the returned SenderResultModel
     * describes only the send.
     */
    @RequestParam(requestBean = GetRecommendResourceRequest.class)
    SenderResultModel getRecommendResource(DataEvent<GetRecommendResourceResponse> dataEvent,
                                           @ProtcolParam(fieldName = "globalPoiId") int globalPoiId,
                                           @ProtcolParam(fieldName = "orderId") String orderId,
                                           @ProtcolParam(fieldName = "flightNo") String flightNo,
                                           @ProtcolParam(fieldName = "draftGlobalPoisList") ArrayList<DraftGlobalPoiModel> draftGlobalPoisList,
                                           @ProtcolParam(fieldName = "userLatLngModel") LatLngCoordModel userLatLngModel);
}
