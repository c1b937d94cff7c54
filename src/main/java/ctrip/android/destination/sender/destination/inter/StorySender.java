/*
 * Interface declaring three remote calls. On each method, RequestParam names the request bean
 * class to build, and each ProtcolParam names the request field its argument fills. The answer
 * arrives through the DataEvent, typed with the matching response class. Each call returns a
 * SenderResultModel at once.
 */
package ctrip.android.destination.sender.destination.inter;

import ctrip.android.destination.business.districtEx.DistrictBannerListRequest;
import ctrip.android.destination.business.districtEx.DistrictBannerListResponse;
import ctrip.android.destination.business.districtEx.XTravelSearchLabelRequest;
import ctrip.android.destination.business.districtEx.XTravelSearchLabelResponse;
import ctrip.android.destination.business.districtEx.XTravelSearchPoiRequest;
import ctrip.android.destination.business.districtEx.XTravelSearchPoiResponse;
import ctrip.android.destination.sender.destination.common.ProtcolParam;
import ctrip.android.destination.sender.destination.common.RequestParam;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.sender.SenderResultModel;

public interface StorySender {

    @RequestParam(requestBean = DistrictBannerListRequest.class)
    SenderResultModel getStoryGuideBanners(DataEvent<DistrictBannerListResponse> dataEvent, @ProtcolParam(fieldName = "adType") String adType, @ProtcolParam(fieldName = "districtId") int districtId);

    /**
     * The coordinates go in as Strings. The picLat and picLon pair is a second position sent next
     * to the lat and lon pair, and pageIndex and pageSize choose which slice of the results comes
     * back.
     */
    @RequestParam(requestBean = XTravelSearchPoiRequest.class)
    SenderResultModel getSearchedPois(DataEvent<XTravelSearchPoiResponse> dataEvent, @ProtcolParam(fieldName = "lat") String lat, @ProtcolParam(fieldName = "lon") String lon, @ProtcolParam(fieldName = "keyword") String keyword, @ProtcolParam(fieldName = "picLat") String picLat, @ProtcolParam(fieldName = "picLon") String picLon, @ProtcolParam(fieldName = "pageIndex") int pageIndex, @ProtcolParam(fieldName = "pageSize") int pageSize);

    /**
     * The keyword is sent together with a place id and an integer place type to fetch matching
     * labels.
     */
    @RequestParam(requestBean = XTravelSearchLabelRequest.class)
    SenderResultModel getSearchedTags(DataEvent<XTravelSearchLabelResponse> dataEvent, @ProtcolParam(fieldName = "keyword") String keyword, @ProtcolParam(fieldName = "poiId") int poiId, @ProtcolParam(fieldName = "placeType") int placeType);

}
