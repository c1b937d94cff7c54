/*
 * Declares the district calls for "My" data: activities, letters (list and detail), community
 * numbers and an info list. Each of the five methods takes a typed ResponseCallback for its
 * response first and returns a SenderResultModel. Each further argument carries a
 * RequestFieldBinding that names the request class and the field it fills. Within one method, all
 * bindings name the same request class, the one paired with the callback's response type.
 */
package ctrip.android.destination.sender.destination.inter;

import ctrip.android.destination.business.districtEx.DistrictMyActivitySearchRequest;
import ctrip.android.destination.business.districtEx.DistrictMyActivitySearchResponse;
import ctrip.android.destination.business.districtEx.DistrictMyCommunityNumberSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictMyCommunityNumberSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictMyInfoListSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictMyInfoListSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictMyLetterDetailSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictMyLetterDetailSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictMyLetterListSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictMyLetterListSearchResponse;
import ctrip.android.destination.sender.destination.annotation.RequestFieldBinding;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.sender.SenderResultModel;

/**
 * 目的地活动接口
 */

public interface DestinationActivitySender {
    /**
     * 目的地我的活动接口
     * @param queryType 当前活动类型
     */
    SenderResultModel sendDistrictMyActivitySearchRequest(
            ResponseCallback<DistrictMyActivitySearchResponse> callBack,
            @RequestFieldBinding(requestClass = DistrictMyActivitySearchRequest.class, field = "queryType") int queryType,
            @RequestFieldBinding(requestClass = DistrictMyActivitySearchRequest.class, field = "pageIndex") int pageIndex,
            @RequestFieldBinding(requestClass = DistrictMyActivitySearchRequest.class, field = "clientAuth") String clientAuth);

    /**
     * Binds one value, the letterId of DistrictMyLetterDetailSearchRequest. No paging or
     * clientAuth field is passed here, unlike the activity search above.
     */
    SenderResultModel searchDistrictMyLetterDetail(
            ResponseCallback<DistrictMyLetterDetailSearchResponse> callBack,
            @RequestFieldBinding(requestClass = DistrictMyLetterDetailSearchRequest.class, field = "letterId") int letterId);

    /**
     * Paged by pageIndex alone; no list in this interface binds a page size.
     */
    SenderResultModel searchDistrictMyLetterList(
            ResponseCallback<DistrictMyLetterListSearchResponse> callBack,
            @RequestFieldBinding(requestClass = DistrictMyLetterListSearchRequest.class, field = "pageIndex") int pageIndex);

    /**
     * The single int is bound to the request's flag field; this interface gives that value no
     * defined range.
     */
    SenderResultModel searchDistrictMyCommunityNumber(
            ResponseCallback<DistrictMyCommunityNumberSearchResponse> callBack,
            @RequestFieldBinding(requestClass = DistrictMyCommunityNumberSearchRequest.class, field = "flag") int flag);

    /**
     * Same shape as the letter list: one pageIndex bound to DistrictMyInfoListSearchRequest.
     */
    SenderResultModel searchDistrictMyInfoList(
            ResponseCallback<DistrictMyInfoListSearchResponse> callBack,
            @RequestFieldBinding(requestClass = DistrictMyInfoListSearchRequest.class, field = "pageIndex") int pageIndex);

}
