/*
 * Declares the district and travel-journal calls: journal lists, details, comments and replies,
 * editing and deletion, POI search and creation, tags, product counts, hot sub-districts, district
 * info and feedback. Each method takes its response channel first and returns a SenderResultModel;
 * the feedback methods take a DataEvent, the rest a ResponseCallback. RequestFieldBinding ties
 * each argument to a request field, naming the request class either on every argument or once
 * through RequestClassBinding on the method. Many methods take runs of same-typed arguments;
 * searchDistrictJournalList binds fourteen values, twelve of them int, so only declaration order
 * at the call site puts each value in its field.
 */
package ctrip.android.destination.sender.destination.inter;

import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.business.districtEx.GetFeedBackContentInfoRequest;
import ctrip.android.destination.business.districtEx.GetFeedBackContentInfoResponse;
import ctrip.android.destination.business.districtEx.GetGsFeedBackInfoRequest;
import ctrip.android.destination.business.districtEx.GetGsFeedBackInfoResponse;
import ctrip.android.destination.business.districtEx.AddFeedBackInfoRequest;
import ctrip.android.destination.business.districtEx.AddFeedBackInfoResponse;
import ctrip.android.destination.business.district.DistrictNoteDetailSearchRequest;
import ctrip.android.destination.business.district.DistrictNoteDetailSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictInfoFetchRequest;
import ctrip.android.destination.business.districtEx.DistrictInfoFetchResponse;
import ctrip.android.destination.business.districtEx.DistrictJournalCommentAddRequest;
import ctrip.android.destination.business.districtEx.DistrictJournalCommentAddResponse;
import ctrip.android.destination.business.districtEx.DistrictJournalCommentReplyRequest;
import ctrip.android.destination.business.districtEx.DistrictJournalCommentReplyResponse;
import ctrip.android.destination.business.districtEx.DistrictJournalCommentSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictJournalCommentSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictJournalDeleteRequest;
import ctrip.android.destination.business.districtEx.DistrictJournalDeleteResponse;
import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictJournalEditRequest;
import ctrip.android.destination.business.districtEx.DistrictJournalEditResponse;
import ctrip.android.destination.business.districtEx.DistrictJournalListSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictJournalListSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictJournalPoiAddRequest;
import ctrip.android.destination.business.districtEx.DistrictJournalPoiAddResponse;
import ctrip.android.destination.business.districtEx.DistrictJournalPoiSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictJournalPoiSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictJournalResourceSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictJournalResourceSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictMainBeforeTravelingRequest;
import ctrip.android.destination.business.districtEx.DistrictMainBeforeTravelingResponse;
import ctrip.android.destination.business.districtEx.DistrictMyJournalListSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictMyJournalListSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictPictruePoiListSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictPictruePoiListSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictPoiCommentSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictPoiCommentSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictProductCountSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictProductCountSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictTagListSearchRequest;
import ctrip.android.destination.business.districtEx.DistrictTagListSearchResponse;
import ctrip.android.destination.business.districtEx.HotSubDistrictListRequest;
import ctrip.android.destination.business.districtEx.HotSubDistrictListResponse;
import ctrip.android.destination.business.districtEx.model.ClientScreenDataModel;
import ctrip.android.destination.business.districtEx.model.DistrictLngLatItemModel;
import ctrip.android.destination.business.districtEx.model.JournalEditNodeModel;
import ctrip.android.destination.sender.destination.annotation.RequestFieldBinding;
import ctrip.android.destination.sender.destination.annotation.RequestClassBinding;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * Seven methods carry RequestClassBinding and so leave requestClass out of their field bindings:
 * before-traveling, product count, district info, hot sub-district and the three feedback calls.
 */
public interface DistrictJournalSender {
    /**
     * Fills DistrictMainBeforeTravelingRequest from a district id, a residence destination id, a
     * position as latitude and longitude strings, and a ClientScreenDataModel. Because the
     * coordinates are String, callers must turn numeric positions into text before calling.
     */
    @RequestClassBinding(requestClass = DistrictMainBeforeTravelingRequest.class)
    SenderResultModel sendDistrictMainBeforeTravelingRequest(
            ResponseCallback<DistrictMainBeforeTravelingResponse> callBack,
            @RequestFieldBinding(field = "districtId") int districtId,
            @RequestFieldBinding(field = "residenceDestId") int residenceDestId,
            @RequestFieldBinding(field = "latitude") String latitude,
            @RequestFieldBinding(field = "longitude") String longitude,
            @RequestFieldBinding(field = "screenDataModel") ClientScreenDataModel screenDataModel
    );

    /**
     * Comment pages for one journal: journalId picks the journal, pageIndex the page and orderType
     * the order. The three ints sit side by side, so a swapped pair still compiles.
     */
    SenderResultModel searchDistrictJournalComment(
            ResponseCallback<DistrictJournalCommentSearchResponse> callBack,
            @RequestFieldBinding(requestClass = DistrictJournalCommentSearchRequest.class, field = "journalId") int journalId,
            @RequestFieldBinding(requestClass = DistrictJournalCommentSearchRequest.class, field = "pageIndex") int pageIndex,
            @RequestFieldBinding(requestClass = DistrictJournalCommentSearchRequest.class, field = "orderType") int orderType);

    /**
     * 目的地日记点评列表接口
     *
     * @param callBack   回调
     * @param districtId     行政区ID
     * @param sortType       排序类型
     * @param keyWord      搜索关键字
     * @param pageIndex     页码
     * @param tagId 标签ID
     */
    SenderResultModel searchDistrictJournalList(ResponseCallback<DistrictJournalListSearchResponse> callBack,
                                                @RequestFieldBinding(requestClass = DistrictJournalListSearchRequest.class, field = "districtId") int districtId,
                                                @RequestFieldBinding(requestClass = DistrictJournalListSearchRequest.class, field = "pageIndex") int pageIndex,
                                                @RequestFieldBinding(requestClass = DistrictJournalListSearchRequest.class, field = "sortType") int sortType,
                                                @RequestFieldBinding(requestClass = DistrictJournalListSearchRequest.class, field = "poiId") int poiId,
                                                @RequestFieldBinding(requestClass = DistrictJournalListSearchRequest.class, field = "keyWord") String keyWord,
                                                @RequestFieldBinding(requestClass = DistrictJournalListSearchRequest.class, field = "tagId") int tagId,
                                                @RequestFieldBinding(requestClass = DistrictJournalListSearchRequest.class, field = "label") int label,
                                                @RequestFieldBinding(requestClass = DistrictJournalListSearchRequest.class, field = "travelDayCount") int travelDayCount,
                                                @RequestFieldBinding(requestClass = DistrictJournalListSearchRequest.class, field = "travelTime") int travelTime,
                                                @RequestFieldBinding(requestClass = DistrictJournalListSearchRequest.class, field = "travelFriend") int travelFriend,
                                                @RequestFieldBinding(requestClass = DistrictJournalListSearchRequest.class, field = "screenHeight") int screenHeight,
                                                @RequestFieldBinding(requestClass = DistrictJournalListSearchRequest.class, field = "screenWidth") int screenWidth,
                                                @RequestFieldBinding(requestClass = DistrictJournalListSearchRequest.class, field = "deviceName") String deviceName,
                                                @RequestFieldBinding(requestClass = DistrictJournalListSearchRequest.class, field = "flag") int flag);

    /**
     * Fetches a journal with an imageLevel and a flag. getDistrictJournalDetail further down fills
     * the same request and response types but binds no flag.
     */
    SenderResultModel searchDistrictJournalDetail(
            ResponseCallback<DistrictJournalDetailSearchResponse> callBack,
            @RequestFieldBinding(requestClass = DistrictJournalDetailSearchRequest.class, field = "journalId") int journalId,
            @RequestFieldBinding(requestClass = DistrictJournalDetailSearchRequest.class, field = "imageLevel") int imageLevel,
            @RequestFieldBinding(requestClass = DistrictJournalDetailSearchRequest.class, field = "flag") int flag);

    /**
     * Lists journals through DistrictMyJournalListSearchRequest, one page per pageIndex, with a
     * clientAuth string carried in the request.
     */
    SenderResultModel searchDistrictMyJournalList(
            ResponseCallback<DistrictMyJournalListSearchResponse> callBack,
            @RequestFieldBinding(requestClass = DistrictMyJournalListSearchRequest.class, field = "pageIndex") int pageIndex,
            @RequestFieldBinding(requestClass = DistrictMyJournalListSearchRequest.class, field = "clientAuth") String clientAuth);

    /**
     * Searches POIs by keyWord with sortType and pageIndex, near a position given as latitude and
     * longitude strings. The keyword comes first here, ahead of the ints.
     */
    SenderResultModel searchDistrictJournalPoi(
            ResponseCallback<DistrictJournalPoiSearchResponse> callBack,
            @RequestFieldBinding(requestClass = DistrictJournalPoiSearchRequest.class, field = "keyWord") String keyWord,
            @RequestFieldBinding(requestClass = DistrictJournalPoiSearchRequest.class, field = "sortType") int sortType,
            @RequestFieldBinding(requestClass = DistrictJournalPoiSearchRequest.class, field = "pageIndex") int pageIndex,
            @RequestFieldBinding(requestClass = DistrictJournalPoiSearchRequest.class, field = "latitude") String latitude,
            @RequestFieldBinding(requestClass = DistrictJournalPoiSearchRequest.class, field = "longitude") String longitude);

    /**
     * Tag list for a district, keyed by districtId only.
     */
    SenderResultModel searchDistrictTag(
            ResponseCallback<DistrictTagListSearchResponse> callBack,
            @RequestFieldBinding(requestClass = DistrictTagListSearchRequest.class, field = "districtId") int districtId);

    /**
     * Sends a journal edit: title, cover image id, an ArrayList of JournalEditNodeModel kept in
     * list order, the isOpen boolean and tags as one string. IDestinationService has a method of
     * the same name that posts a prebuilt body instead.
     */
    SenderResultModel editDistrictJournal(
            ResponseCallback<DistrictJournalEditResponse> callBack,
            @RequestFieldBinding(requestClass = DistrictJournalEditRequest.class, field = "journalId") int journalId,
            @RequestFieldBinding(requestClass = DistrictJournalEditRequest.class, field = "title") String title,
            @RequestFieldBinding(requestClass = DistrictJournalEditRequest.class, field = "coverImgId") String coverImgId,
            @RequestFieldBinding(requestClass = DistrictJournalEditRequest.class, field = "editNodeList") ArrayList<JournalEditNodeModel> editNodeList,
            @RequestFieldBinding(requestClass = DistrictJournalEditRequest.class, field = "isOpen") boolean isOpen,
            @RequestFieldBinding(requestClass = DistrictJournalEditRequest.class, field = "tags") String tags);

    /**
     * Adds a comment to journalId with the comment text and a deviceInfo string. Both are String,
     * so their order must follow the declaration.
     */
    SenderResultModel addComment4DistrictJournal(
            ResponseCallback<DistrictJournalCommentAddResponse> callBack,
            @RequestFieldBinding(requestClass = DistrictJournalCommentAddRequest.class, field = "journalId") int journalId,
            @RequestFieldBinding(requestClass = DistrictJournalCommentAddRequest.class, field = "comment") String comment,
            @RequestFieldBinding(requestClass = DistrictJournalCommentAddRequest.class, field = "deviceInfo") String deviceInfo);

    /**
     * Creates a POI from sortType, a name and a position in text form. The int sortType comes
     * before the name.
     */
    SenderResultModel addDistrictJournalPoi(
            ResponseCallback<DistrictJournalPoiAddResponse> callBack,
            @RequestFieldBinding(requestClass = DistrictJournalPoiAddRequest.class, field = "sortType") int sortType,
            @RequestFieldBinding(requestClass = DistrictJournalPoiAddRequest.class, field = "itemName") String itemName,
            @RequestFieldBinding(requestClass = DistrictJournalPoiAddRequest.class, field = "latitude") String latitude,
            @RequestFieldBinding(requestClass = DistrictJournalPoiAddRequest.class, field = "longitude") String longitude);

    /**
     * Deletes a journal; the value goes into a field named id, not journalId as in the other
     * journal requests.
     */
    SenderResultModel removeDistrictJournal(
            ResponseCallback<DistrictJournalDeleteResponse> callBack,
            @RequestFieldBinding(requestClass = DistrictJournalDeleteRequest.class, field = "id") int id);

    /**
     * Sends a list of DistrictLngLatItemModel points. The binding names the field itemList while
     * the Java parameter is called list; the annotation string is what declares the target field.
     */
    SenderResultModel searchDistrictPictruePoiList(
            ResponseCallback<DistrictPictruePoiListSearchResponse> callBack,
            @RequestFieldBinding(requestClass = DistrictPictruePoiListSearchRequest.class, field = "itemList") ArrayList<DistrictLngLatItemModel> list);

    /**
     * Resource lookup for a single journal, bound by journalId.
     */
    SenderResultModel sendDistrictJournalResourceSearchRequest(
            ResponseCallback<DistrictJournalResourceSearchResponse> callBack,
            @RequestFieldBinding(requestClass = DistrictJournalResourceSearchRequest.class, field = "journalId") int journalId);

    /**
     * Replies to one comment: journalId and commentId are adjacent ints, so the comment id must
     * come second. content is the reply text.
     */
    SenderResultModel replyComment4DistrictJournal(
            ResponseCallback<DistrictJournalCommentReplyResponse> callBack,
            @RequestFieldBinding(requestClass = DistrictJournalCommentReplyRequest.class, field = "journalId") int journalId,
            @RequestFieldBinding(requestClass = DistrictJournalCommentReplyRequest.class, field = "commentId") int commentId,
            @RequestFieldBinding(requestClass = DistrictJournalCommentReplyRequest.class, field = "content") String content);

    /**
     * Product count for a source: sourceId and sourceType describe it and departDistrictId gives
     * the departure district, all three int.
     */
    @RequestClassBinding(requestClass = DistrictProductCountSearchRequest.class)
    SenderResultModel sendDistrictProductCountSearchRequest(
            ResponseCallback<DistrictProductCountSearchResponse> callBack,
            @RequestFieldBinding(field = "sourceId") int sourceId,
            @RequestFieldBinding(field = "sourceType") int sourceType,
            @RequestFieldBinding(field = "departDistrictId") int departDistrictId
    );

    /**
     * Comment search for a POI, bound by poiId and poiType.
     */
    SenderResultModel sendDistrictPoiCommentSearchRequest(
            ResponseCallback<DistrictPoiCommentSearchResponse> callBack,
            @RequestFieldBinding(requestClass = DistrictPoiCommentSearchRequest.class, field = "poiId") int poiId,
            @RequestFieldBinding(requestClass = DistrictPoiCommentSearchRequest.class, field = "poiType") int poiType);

    /**
     * Unlike the other calls, this one uses DistrictNoteDetailSearchRequest and its response from
     * the district package rather than districtEx. districtNoteId is the only bound field.
     */
    SenderResultModel sendGetNetFriendPlayDetail(
            ResponseCallback<DistrictNoteDetailSearchResponse> callBack,
            @RequestFieldBinding(requestClass = DistrictNoteDetailSearchRequest.class,field = "districtNoteId") int districtNoteId
    );

    /**
     * District info fetch; districtId is the only bound field of DistrictInfoFetchRequest.
     */
    @RequestClassBinding(requestClass = DistrictInfoFetchRequest.class)
    SenderResultModel sendDistrictInfoFetchRequest(
            ResponseCallback<DistrictInfoFetchResponse> callBack,
            @RequestFieldBinding(field = "districtId") int districtId
    );

    /**
     * Paged list of hot sub-districts. Unlike the other paged calls in this interface, it binds
     * pageSize as well as pageIndex, so the caller sets the page length.
     */
    @RequestClassBinding(requestClass = HotSubDistrictListRequest.class)
    SenderResultModel sendHotSubDistrictListRequest(
            ResponseCallback<HotSubDistrictListResponse> callBack,
            @RequestFieldBinding(field = "districtId") int districtId,
            @RequestFieldBinding(field = "pageIndex") int pageIndex,
            @RequestFieldBinding(field = "pageSize") int pageSize);

    /**
     * Same request and response as searchDistrictJournalDetail, but only journalId and imageLevel
     * are bound.
     */
    SenderResultModel getDistrictJournalDetail(
            ResponseCallback<DistrictJournalDetailSearchResponse> callBack,
            @RequestFieldBinding(requestClass = DistrictJournalDetailSearchRequest.class, field = "journalId") int journalId,
            @RequestFieldBinding(requestClass = DistrictJournalDetailSearchRequest.class, field = "imageLevel") int imageLevel);

    /**
     * Feedback content page: districtId, businessId and businessType pick the target, and
     * pageIndex and pageSize pick the page. The result arrives through a DataEvent rather than a
     * ResponseCallback.
     */
    @RequestClassBinding(requestClass = GetFeedBackContentInfoRequest.class)
    SenderResultModel sendGetFeedBackContentInfoRequest(
            DataEvent<GetFeedBackContentInfoResponse> event,
            @RequestFieldBinding(field = "districtId") int districtId,
            @RequestFieldBinding(field = "businessId") int businessId,
            @RequestFieldBinding(field = "businessType") int businessType,
            @RequestFieldBinding(field = "pageIndex") int pageIndex,
            @RequestFieldBinding(field = "pageSize") int pageSize);

    /**
     * The request has a district and a business type; the first argument goes into districtId.
     */
    @RequestClassBinding(requestClass = GetGsFeedBackInfoRequest.class)
    SenderResultModel sendGetGsFeedBackInfoRequest(
            DataEvent<GetGsFeedBackInfoResponse> event,
            @RequestFieldBinding(field = "districtId") int districtId,
            @RequestFieldBinding(field = "businessType") int businessType);

    /**
     * Adds feedback keyed like the content call above by districtId, businessId and businessType,
     * with content, email and businessName. These three Strings are adjacent, so their order must
     * match the declaration.
     */
    @RequestClassBinding(requestClass = AddFeedBackInfoRequest.class)
    SenderResultModel sendAddFeedBackInfoRequest(
            DataEvent<AddFeedBackInfoResponse> event,
            @RequestFieldBinding(field = "districtId") int districtId,
            @RequestFieldBinding(field = "businessId") int businessId,
            @RequestFieldBinding(field = "businessType") int businessType,
            @RequestFieldBinding(field = "content") String content,
            @RequestFieldBinding(field = "email") String email,
            @RequestFieldBinding(field = "businessName") String businessName);
}
