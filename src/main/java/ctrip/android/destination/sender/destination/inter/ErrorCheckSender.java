/*
 * Declares calls that report corrections to a POI identified by globalPoiId, covering its info,
 * position, status, images and duplicates, plus a fetch of its info and a paged POI search. Every
 * method carries RequestClassBinding, so each argument's binding names only the field. The first
 * four methods answer through a ResponseCallback and pass image ids as an ArrayList of
 * BaseInt10Model. The last four use a DataEvent and pass image ids as a single String.
 * poiCorrectGpsRequest exists in both forms, told apart by the callback type and two trailing
 * String arguments.
 */
package ctrip.android.destination.sender.destination.inter;

import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.business.districtEx.PoiCorrectImageRequest;
import ctrip.android.destination.business.districtEx.PoiCorrectImageResponse;
import ctrip.android.destination.business.districtEx.PoiCorrectSamePoisRequest;
import ctrip.android.destination.business.districtEx.PoiCorrectSamePoisResponse;
import ctrip.android.destination.business.districtEx.SearchPoiListRequest;
import ctrip.android.destination.business.districtEx.SearchPoiListResponse;
import ctrip.android.destination.business.districtEx.PoiCorrectGpsRequest;
import ctrip.android.destination.business.districtEx.PoiCorrectGpsResponse;
import ctrip.android.destination.business.districtEx.PoiCorrectInfoRequest;
import ctrip.android.destination.business.districtEx.PoiCorrectInfoResponse;
import ctrip.android.destination.business.districtEx.PoiCorrectStatusRequest;
import ctrip.android.destination.business.districtEx.PoiCorrectStatusResponse;
import ctrip.android.destination.business.districtEx.PoiInfoFetchRequest;
import ctrip.android.destination.business.districtEx.PoiInfoFetchResponse;
import ctrip.android.destination.business.districtEx.model.BaseInt10Model;
import ctrip.android.destination.sender.destination.annotation.RequestFieldBinding;
import ctrip.android.destination.sender.destination.annotation.RequestClassBinding;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

public interface ErrorCheckSender {

    /**
     * Full info correction: globalPoiId and resourceType come first, then ten String fields from
     * cName to note, then the image list. With ten Strings in a row, a misplaced argument still
     * compiles and lands in the wrong field.
     */
    @RequestClassBinding(requestClass = PoiCorrectInfoRequest.class)
    SenderResultModel poiCorrectInfoRequest(
            ResponseCallback<PoiCorrectInfoResponse> callBack,
            @RequestFieldBinding(field = "globalPoiId") int globalPoiId,
            @RequestFieldBinding(field = "resourceType") int resourceType,
            @RequestFieldBinding(field = "cName") String cName,
            @RequestFieldBinding(field = "eName") String eName,
            @RequestFieldBinding(field = "address") String address,
            @RequestFieldBinding(field = "ticketInfo") String ticketInfo,
            @RequestFieldBinding(field = "tel") String tel,
            @RequestFieldBinding(field = "openTime") String openTime,
            @RequestFieldBinding(field = "transit") String transit,
            @RequestFieldBinding(field = "facilities") String facilities,
            @RequestFieldBinding(field = "creditCards") String creditCards,
            @RequestFieldBinding(field = "note") String note,
            @RequestFieldBinding(field = "imageIdList") ArrayList<BaseInt10Model> imageIdList
    );

    /**
     * Position correction with lat, lon and address as strings. The DataEvent overload further
     * down binds the same four fields.
     */
    @RequestClassBinding(requestClass = PoiCorrectGpsRequest.class)
    SenderResultModel poiCorrectGpsRequest(
            ResponseCallback<PoiCorrectGpsResponse> callBack,
            @RequestFieldBinding(field = "globalPoiId") int globalPoiId,
            @RequestFieldBinding(field = "lat") String lat,
            @RequestFieldBinding(field = "lon") String lon,
            @RequestFieldBinding(field = "address") String address
    );

    /**
     * Status correction: poiStatus is an int, sent with a note and a list of image ids.
     */
    @RequestClassBinding(requestClass = PoiCorrectStatusRequest.class)
    SenderResultModel poiCorrectStatusRequest(
            ResponseCallback<PoiCorrectStatusResponse> callBack,
            @RequestFieldBinding(field = "globalPoiId") int globalPoiId,
            @RequestFieldBinding(field = "poiStatus") int poiStatus,
            @RequestFieldBinding(field = "note") String note,
            @RequestFieldBinding(field = "imageIdList") ArrayList<BaseInt10Model> imageIdList
    );

    /**
     * Fetches a POI's info by globalPoiId; among the ResponseCallback methods it is the only one
     * that is not a correction.
     */
    @RequestClassBinding(requestClass = PoiInfoFetchRequest.class)
    SenderResultModel poiInfoFetchRequest(
            ResponseCallback<PoiInfoFetchResponse> callBack,
            @RequestFieldBinding(field = "globalPoiId") int globalPoiId
    );

    /**
     * The position as corrected by the user. The request has no fields for the image ids and the
     * note, so those two arguments are not sent.
     */
    @RequestClassBinding(requestClass = PoiCorrectGpsRequest.class)
    SenderResultModel poiCorrectGpsRequest(
            DataEvent<PoiCorrectGpsResponse> event,
            @RequestFieldBinding(field = "globalPoiId") int globalPoiId,
            @RequestFieldBinding(field = "lat") String lat,
            @RequestFieldBinding(field = "lon") String lon,
            @RequestFieldBinding(field = "address") String address,
            String imageIds,
            String note);

    /**
     * Image correction: wrongImageIds and imageIds are adjacent Strings, so their order decides
     * which value lands in the wrong-image field.
     */
    @RequestClassBinding(requestClass = PoiCorrectImageRequest.class)
    SenderResultModel poiCorrectImageRequest(
            DataEvent<PoiCorrectImageResponse> event,
            @RequestFieldBinding(field = "globalPoiId") int globalPoiId,
            @RequestFieldBinding(field = "wrongImageIds") String wrongImageIds,
            @RequestFieldBinding(field = "imageIds") String imageIds,
            @RequestFieldBinding(field = "note") String note);

    /**
     * Duplicate report: samePoiIds is passed as one String, with image ids and a note.
     */
    @RequestClassBinding(requestClass = PoiCorrectSamePoisRequest.class)
    SenderResultModel poiCorrectSamePoisRequest(
            DataEvent<PoiCorrectSamePoisResponse> event,
            @RequestFieldBinding(field = "globalPoiId") int globalPoiId,
            @RequestFieldBinding(field = "samePoiIds") String samePoiIds,
            @RequestFieldBinding(field = "imageIds") String imageIds,
            @RequestFieldBinding(field = "note") String note);

    /**
     * Paged POI search by keyword. The page length field here is pageCount, and poiType,
     * districtId and sortType are bound as ints. The field string is keyword, where
     * DistrictJournalSender binds keyWord; each string names a field of its own request class.
     */
    @RequestClassBinding(requestClass = SearchPoiListRequest.class)
    SenderResultModel searchPoiListRequest(
            DataEvent<SearchPoiListResponse> event,
            @RequestFieldBinding(field = "keyword") String keyword,
            @RequestFieldBinding(field = "pageIndex") int pageIndex,
            @RequestFieldBinding(field = "pageCount") int pageCount,
            @RequestFieldBinding(field = "poiType") int poiType,
            @RequestFieldBinding(field = "districtId") int districtId,
            @RequestFieldBinding(field = "sortType") int sortType);
}
