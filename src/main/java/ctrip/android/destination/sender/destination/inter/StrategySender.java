package ctrip.android.destination.sender.destination.inter;

import ctrip.android.destination.business.districtEx.CyWikiAddLikeRequest;
import ctrip.android.destination.business.districtEx.CyWikiAddLikeResponse;
import ctrip.android.destination.business.districtEx.CyWikiCategoryListSearchRequest;
import ctrip.android.destination.business.districtEx.CyWikiCategoryListSearchResponse;
import ctrip.android.destination.business.districtEx.CyWikiInfoByDistrictIdRequest;
import ctrip.android.destination.business.districtEx.CyWikiInfoByDistrictIdResponse;
import ctrip.android.destination.business.districtEx.CyWikiListSearchRequest;
import ctrip.android.destination.business.districtEx.CyWikiListSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictSwitchQueryRequest;
import ctrip.android.destination.business.districtEx.DistrictSwitchQueryResponse;
import ctrip.android.destination.business.districtEx.model.BaseInt10Model;
import ctrip.android.destination.sender.destination.annotation.RequestFieldBinding;
import ctrip.android.destination.sender.destination.annotation.RequestClassBinding;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * Doc(攻略)
 */
public interface StrategySender {

    /**
     * 请求目的地是否可回答Sender
     */
    @RequestClassBinding(value = DistrictSwitchQueryRequest.class)
    SenderResultModel switchQuery(ResponseCallback<DistrictSwitchQueryResponse> callback);

    /**
     * 请求攻略问答点赞的sender
     */
    @RequestClassBinding(value = CyWikiAddLikeRequest.class)
    SenderResultModel cyWikiAddLike(ResponseCallback<CyWikiAddLikeResponse> callback,
            @RequestFieldBinding(name = "districtId") int districtId);

    /**
     * 攻略问答首页信息Sender
     */
    @RequestClassBinding(value = CyWikiInfoByDistrictIdRequest.class)
    SenderResultModel cyWikiInfoByDistrictIdRequest(ResponseCallback<CyWikiInfoByDistrictIdResponse> callback,
            @RequestFieldBinding(name = "districtIdsList") ArrayList<BaseInt10Model> districtIdsList);

    /**
     * 攻略问答首页分类列表Sender
     */
    @RequestClassBinding(value = CyWikiCategoryListSearchRequest.class)
    SenderResultModel getCyWikiCategoryListSearch(ResponseCallback<CyWikiCategoryListSearchResponse> callBack);

    /**
     * 攻略问答的根据分类ID获取列表Sender
     */
    @RequestClassBinding(value = CyWikiListSearchRequest.class)
    SenderResultModel getCyWikiListSearchRequest(ResponseCallback<CyWikiListSearchResponse> callBack,
            @RequestFieldBinding(name = "categoryId") int categoryId,
            @RequestFieldBinding(name = "pageIndex") int pageIndex, @RequestFieldBinding(name = "pageSize") int pageSize);

}
