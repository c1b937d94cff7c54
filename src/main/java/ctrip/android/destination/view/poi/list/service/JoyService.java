/*
 * Loads local play data for a district through the district-linked sender and turns each raw
 * response into view models handed to an IRequestCallback. Each load method builds an anonymous
 * ResponseCallback. Its onSuccess casts the response, maps it into a fresh list and calls
 * callback.onSuccess with that list and a total count. Its onFail forwards only the ResponseModel
 * and drops the error code. Only loadSubjects checks the network first; the other two always send
 * their request.
 */
package ctrip.android.destination.view.poi.list.service;

import ctrip.android.destination.business.districtEx.DistrictPoiListSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictThemeListSearchResponse;
import ctrip.android.destination.business.districtEx.model.DistrictPoiItemModel;
import ctrip.android.destination.business.districtEx.model.DistrictThemeItemModel;
import ctrip.android.destination.business.districtEx.model.SpecialSubjectItemModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.sender.destination.inter.TtdSender;
import ctrip.android.destination.view.dest.subject.SubjectModel;
import ctrip.android.destination.view.dest.subject.SubjectPoiModel;
import ctrip.android.destination.view.dest.subject.SubjectType;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.list.service.inter.IJoyService;
import ctrip.android.destination.view.poi.list.service.inter.IRequestCallback;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkStateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地玩乐服务
 */
public class JoyService implements IJoyService{

    private TtdSender ttdSender;

    public JoyService() {
        ttdSender = DestinationSender.getTtdSender();
    }

    //加载本地玩乐专题类型
    @Override
    public void loadSubjectTypes(int districtId, final IRequestCallback<List<SubjectType>> callback) {

        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // Casts without a check, so the sender must deliver a
                // DistrictThemeListSearchResponse for this request; any other type throws
                // ClassCastException here.
                buildSubjectTypes((DistrictThemeListSearchResponse) response);
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                callback.onFail(responseModel);
            }

            /**
             * 转换专题
             * @param response
             */
            public void buildSubjectTypes(DistrictThemeListSearchResponse response){

                List<SubjectType> remoteData = new ArrayList<SubjectType>();

                // Types are added in a fixed order, Cyj before Original, and each only when its
                // count is positive; with specialSubjectCount 3 and themeCount 0 the list is
                // [Cyj].
                if (response.specialSubjectCount > 0){
                    remoteData.add(SubjectType.Cyj);
                }

                if (response.themeCount > 0){
                    remoteData.add(SubjectType.Original);
                }
                // The total is the list size, so it is 0, 1 or 2 rather than a server count; an
                // empty list still reaches onSuccess.
                callback.onSuccess(remoteData, remoteData.size());
            }
        };

        // Asks for page 1 with 2 as the last argument, where loadSubjects passes 1 or 0; only the
        // two counts of the reply are read.
        DestinationSender.getDistrictLinkedSender().getDistrictThemeList(responseCallback, districtId, 1,2);
    }

    /**
     * 加载本地玩乐专题
     * @param districtId
     * @param page
     * @param isCyj
     * @param callback
     */
    @Override
    public void loadSubjects(int districtId, int page, final boolean isCyj, final IRequestCallback<List<SubjectModel>> callback) {

        final boolean special= isCyj;

        // Without a network the method returns after onNoNetwork, so neither onFail nor onSuccess
        // is called for this request.
        if (!NetworkStateUtil.checkNetworkState()){
            callback.onNoNetwork();
            return;
        }

        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                buildSubjects((DistrictThemeListSearchResponse)response);

            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                callback.onFail(responseModel);
            }

            /**
             * 转换专题
             * @param response
             */
            public void buildSubjects(DistrictThemeListSearchResponse response){

                List<SubjectModel> remoteData = new ArrayList<SubjectModel>();

                // The special branch maps SpecialSubjectItemModel and sets isCyj and url; the
                // theme branch leaves both at SubjectModel's defaults.
                if (special){
                    for (SpecialSubjectItemModel item:response.specialSubjectList){

                        SubjectModel model = new SubjectModel();

                        model.id = item.subjectId;
                        model.title = item.title;
                        model.subtitle = item.subtitle;
                        model.imageUrl = item.coverImageUrl;
                        model.isCyj = true;
                        model.url = item.linkUrl;

                        remoteData.add(model);
                    }
                }else{
                    for (DistrictThemeItemModel item :response.themeList){

                        SubjectModel model = new SubjectModel();

                        model.id = item.themeId;
                        model.title = item.themeTitle;
                        // The subtitle is built from the count, e.g. travelCount 5 gives "5个旅行地".
                        model.subtitle = item.travelCount + "个旅行地";
                        model.imageUrl = item.coverImageUrl;
                        remoteData.add(model);
                    }
                }

                // The total is the server count for the chosen kind, not the page size; 10 items
                // on this page with themeCount 23 reports 23.
                callback.onSuccess(remoteData, special ? response.specialSubjectCount: response.themeCount);
            }
        };

        // The flag sent follows the same choice as buildSubjects, 1 for special and 0 for themes,
        // so the request and the parsing stay in step.
        DestinationSender.getDistrictLinkedSender().getDistrictThemeList(responseCallback, districtId, page, special ? 1 :0);
    }

    /**
     * 加载地区下的景点列表
     * @param districtId
     * @param page
     * @param callback
     */
    @Override
    public void loadPois(int districtId, int page, final IRequestCallback<List<SubjectPoiModel>> callback) {
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                buildPois((DistrictPoiListSearchResponse)response);
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                callback.onFail(responseModel);
            }

            /**
             * 转换景点列表
             * @param response
             */
            public void buildPois(DistrictPoiListSearchResponse response){

                List<SubjectPoiModel> remoteData = new ArrayList<SubjectPoiModel>();

                // Each poi maps to one SubjectPoiModel in server order, with no filtering or
                // deduplication.
                for (DistrictPoiItemModel item: response.poiList){

                    SubjectPoiModel model = new SubjectPoiModel();

                    model.id = item.poiId;
                    model.name = item.poiName;
                    model.imageUrl = item.coverImg;
                    model.subtitle = item.poiDesc;
                    // An empty or missing star keeps the default score. Any other star must be a
                    // numeric string. Float.parseFloat throws otherwise, which ends buildPois
                    // before onSuccess is called.
                    if (item.star != null && item.star.trim().length() > 0) {
                        model.score = Float.parseFloat(item.star);
                    }
                    model.poiType= PoiType.parsePoiType(item.poiType);

                    remoteData.add(model);
                }
                // Reports response.totalCount, the server total, not remoteData.size().
                callback.onSuccess(remoteData, response.totalCount);
            }
        };

        // No network check precedes this call, unlike loadSubjects.
        DestinationSender.getDistrictLinkedSender().getDistrictPoiList(responseCallback, districtId,page);
    }
}
