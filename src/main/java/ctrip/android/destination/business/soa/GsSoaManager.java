/*
 * Sends the destination module's service requests and hands back typed results. Each request
 * method builds a parameter map and joins it with a service path such as 14045/tripshoot in
 * BaseHTTPRequest.buildReqeust. It then passes the request to sendRequest or
 * sendRequestWithResult. Both wrap a GsHttpCallBack in a SOAHTTPHelperV2 callback that logs the
 * outcome, turns the JSON response into the requested class and calls success, or forwards the
 * request and exception to fail. The class keeps no state of its own; it relies on the
 * SOAHTTPHelperV2 singleton and on PushServerUtil's last message id.
 */
package ctrip.android.destination.business.soa;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.destination.business.districtEx.GetGsContentCardResponse;
import ctrip.android.destination.business.soa.bean.GsFriendUserInfos;
import ctrip.android.destination.business.soa.bean.GsPublish;
import ctrip.android.destination.business.soa.bean.GsPublishPoi;
import ctrip.android.destination.business.soa.bean.GsPublishTag;
import ctrip.android.destination.business.soa.bean.GsTravelShootAttention;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootMessage;
import ctrip.android.destination.business.soa.bean.GsTripShotRequest;
import ctrip.android.destination.business.soa.bean.GsUserInfo;
import ctrip.android.destination.view.gsmap.bean.CollectionResultInfo;
import ctrip.android.destination.view.util.PushServerUtil;
import ctrip.android.http.BaseHTTPRequest;
import ctrip.android.http.SOAHTTPHelperV2;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SOA接口管理类
 * 统一管理服务端请求
 *
 */
public class GsSoaManager {

    private static final String BASE_URL = Env.isProductEnv() ? "https://m.service.example" : "https://gateway.test.example";

    /**
     * This joins 14266 and url with no separator, so url needs its own leading slash. For example,
     * /getgscontentcard gives 14266/getgscontentcard, which is the path getGsContentCard builds
     * directly.
     */
    public static <T> void sender(String url, Map<String, Object> jsonMap, Class<T> tClass, GsHttpCallBack<T> callBack){
        BaseHTTPRequest request = BaseHTTPRequest.buildReqeust("14266"+url, jsonMap);
        sendRequest(request, tClass, callBack);
    }

    /**
     * The value SOAHTTPHelperV2.sendRequest returns is dropped, so the outcome reaches the caller
     * only through httpCallBack.
     */
    private static <V extends BaseHTTPRequest, T>void sendRequest(V request, final Class<T> tClass, final GsHttpCallBack<T> httpCallBack){
        SOAHTTPHelperV2.getInstance().sendRequest(request, new SOAHTTPHelperV2.HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(Object o) {
                // The helper's callback is typed for JSONObject but onSuccess receives Object, so
                // this cast restores that type before parsing.
                JSONObject object = (JSONObject) o;
                handleSuccess(object);
            }

            @Override
            public void onFailed(BaseHTTPRequest request, Exception e) {
                // A failure is logged with the exception message and then forwarded with the
                // request the helper reports.
                LogUtil.e("请求失败", "原因 "+e.getMessage());
                httpCallBack.fail(request, e);
            }

            public void handleSuccess(JSONObject jsonObject) {

                LogUtil.e("请求成功", "结果 "+jsonObject.toJSONString());
                // The response object is written back to JSON text and then parsed again with
                // fastjson into tClass. This turns the generic tree into the caller's typed
                // result.
                T t = JSONObject.parseObject(jsonObject.toJSONString(), tClass);
                httpCallBack.success(t);
            }
        });
    }

    /**
     * This handles responses the same way as sendRequest but returns the String that
     * SOAHTTPHelperV2.sendRequest gives back. publish and publishImages pass that string to their
     * callers; the other methods that use this one ignore it.
     */
    private static <V extends BaseHTTPRequest, T>String sendRequestWithResult(V request, final Class<T> tClass, final GsHttpCallBack<T> httpCallBack){
        return SOAHTTPHelperV2.getInstance().sendRequest(request, new SOAHTTPHelperV2.HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(Object o) {
                JSONObject object = (JSONObject) o;
                handleSuccess(object);
            }

            @Override
            public void onFailed(BaseHTTPRequest request, Exception e) {
                LogUtil.e("请求失败", "原因 "+e.getMessage());
                httpCallBack.fail(request, e);
            }

            public void handleSuccess(JSONObject jsonObject) {
                LogUtil.e("请求成功", "结果 "+jsonObject.toJSONString());
                T t = JSONObject.parseObject(jsonObject.toJSONString(), tClass);
                httpCallBack.success(t);
            }
        });
    }

    public static void getGsContentCard(double latitude, double
        longitude, int pageIndex, int pageSize, int tabType, GsHttpCallBack<GetGsContentCardResponse> callBack){
        // Doubles and ints are boxed as map values, and the keys are camelCase. Note that this
        // method takes latitude before longitude.
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("pageIndex", pageIndex);
        jsonMap.put("pageSize", pageSize);
        jsonMap.put("tabType", tabType);
        jsonMap.put("latitude", latitude);
        jsonMap.put("longitude", longitude);
        sendRequest(BaseHTTPRequest.buildReqeust("14266/getgscontentcard", jsonMap), GetGsContentCardResponse.class, callBack);
    }

    //收藏
    public static void myFavoritesAdd(int type, long districtId, int businessId, GsHttpCallBack<CollectionResultInfo> callBack){
        // The server takes a list of ids, so the single businessId is wrapped in a one-element
        // list. The 10356 calls use capitalised keys.
        List<Integer> businessIds = new ArrayList<>();
        businessIds.add(businessId);
        Map<String, Object> map = new HashMap<>();
        map.put("CollectionTypeId", type);
        map.put("BusinessIds", businessIds);
        map.put("DistrictId", districtId);
        sendRequest(BaseHTTPRequest.buildReqeust("10356/myfavoritesadd", map), CollectionResultInfo.class, callBack);
    }

    //取消收藏
    public static void myFavoritesDelete(int type, long districtId, int businessId, GsHttpCallBack<CollectionResultInfo> callBack){
        // This builds exactly the same body as myFavoritesAdd and only the path differs, so any
        // key change must be made in both methods.
        List<Integer> businessIds = new ArrayList<>();
        businessIds.add(businessId);
        Map<String, Object> map = new HashMap<>();
        map.put("CollectionTypeId", type);
        map.put("BusinessIds", businessIds);
        map.put("DistrictId", districtId);
        sendRequest(BaseHTTPRequest.buildReqeust("10356/myfavoritesdelete", map), CollectionResultInfo.class, callBack);
    }

    /**
     * The parameters take longitude before latitude, the reverse of getGsContentCard. Both the
     * picture's coordinate pair and a second coordinate pair are sent.
     */
    public static void searchPoi(double picLon, double picLat, double lon, double lat, GsHttpCallBack<GsPublishPoi> callBack){
        Map<String, Object> map = new HashMap<>();
        map.put("picLon",picLon);
        map.put("picLat",picLat);
        map.put("lon",lon);
        map.put("lat",lat);
        // The result count is fixed at 5 here and in searchTopicList.
        map.put("count",5);
        sendRequest(BaseHTTPRequest.buildReqeust("14045/searchpoi", map), GsPublishPoi.class, callBack);
    }

    public static void searchTopicList(String keyword, GsHttpCallBack<GsPublishTag> callBack){
        Map<String, Object> map = new HashMap<>();
        // The keyword and count are sent in this request body.
        map.put("keyword",keyword);
        map.put("count",5);
        sendRequest(BaseHTTPRequest.buildReqeust("14045/searchtopiclist",map), GsPublishTag.class, callBack);
    }

    /**
     * This shares the 14045/tripshoot path with publish and publishImages. The action key carries
     * get, whereas the publish methods pass the action their caller gives.
     */
    public static void getPublish(long articleId, GsHttpCallBack<GsPublish> callBack){
        Map<String, Object> map = new HashMap<>();
        map.put("articleId",articleId);
        map.put("action","get");
        sendRequest(BaseHTTPRequest.buildReqeust("14045/tripshoot", map), GsPublish.class, callBack);
    }

    public static String publish(GsTripShotRequest gsTripShotRequest, GsHttpCallBack<GsPublish> callBack, String action){
        Map<String, Object> map = new HashMap<>();
        // An articleId of 0 leaves the key out of the map instead of sending 0.
        if (gsTripShotRequest.getArticleId()!=0) {
            map.put("articleId", gsTripShotRequest.getArticleId());
        }
        // The whole request object is converted with fastjson and nested under tripShoot, next to
        // the separate articleId and action keys.
        map.put("tripShoot", JSONObject.toJSON(gsTripShotRequest));
        map.put("action",action);
        return sendRequestWithResult(BaseHTTPRequest.buildReqeust("14045/tripshoot", map), GsPublish.class, callBack);
    }

    /**
     * The body and path are identical to publish, so the two methods must change together.
     */
    public static String publishImages(GsTripShotRequest gsTripShotRequest, GsHttpCallBack<GsPublish> callBack, String action){
        Map<String, Object> map = new HashMap<>();
        if (gsTripShotRequest.getArticleId()!=0) {
            map.put("articleId", gsTripShotRequest.getArticleId());
        }
        map.put("tripShoot", JSONObject.toJSON(gsTripShotRequest));
        map.put("action",action);
        return sendRequestWithResult(BaseHTTPRequest.buildReqeust("14045/tripshoot", map), GsPublish.class, callBack);
    }

    public static void getUserPageInfo(GsHttpCallBack<GsUserInfo> callBack){
        // This passes null instead of a map, so no parameters are built here.
        sendRequest(BaseHTTPRequest.buildReqeust("10356/GetUserPageInfo", null),GsUserInfo.class,callBack);
    }

    public static void getTripShootMessageStatus(GsHttpCallBack<GsTripShootMessage> callBack){
        Map<String, Object> map = new HashMap<>();
        // lastMessageId is read from the push singleton at call time, so the id sent is whatever
        // was stored there last.
        map.put("messageId", PushServerUtil.getInstance().lastMessageId);
        // The returned string is discarded, as in the three methods below.
        sendRequestWithResult(BaseHTTPRequest.buildReqeust("16260/getMessageStatus", map),GsTripShootMessage.class,callBack);
    }

    public static void getUserInfobyPhones(List<String> phones, int sortType, GsHttpCallBack<GsFriendUserInfos> callBack){
        Map<String, Object> map = new HashMap<>();
        // The phone list goes into the map as the List itself, whereas batchAttention converts its
        // list with JSONObject.toJSON first.
        map.put("PhoneList", phones);
        map.put("SortType", sortType);
        sendRequestWithResult(BaseHTTPRequest.buildReqeust("10356/getuserinfobyphones", map), GsFriendUserInfos.class,callBack);
    }

    public static void attention(String clientAuth, GsHttpCallBack<GsTravelShootAttention> callBack){
        Map<String, Object> map = new HashMap<>();
        // This uses the same friendClientAuth key as batchAttention, but with a single string
        // instead of a converted list.
        map.put("friendClientAuth", clientAuth);
        sendRequestWithResult(BaseHTTPRequest.buildReqeust("14045/attention", map),GsTravelShootAttention.class,callBack);
    }

    public static void batchAttention(List<String> clientAuths, GsHttpCallBack<GsTravelShootAttention> callBack){
        Map<String, Object> map = new HashMap<>();
        map.put("friendClientAuth", JSONObject.toJSON(clientAuths));
        sendRequestWithResult(BaseHTTPRequest.buildReqeust("14045/batchAttention", map),GsTravelShootAttention.class,callBack);
    }

    public static void cancel(String tag){
        // Cancelling is left entirely to the helper singleton; this class keeps no record of sent
        // requests.
        SOAHTTPHelperV2.getInstance().cancelRequest(tag);
    }


}
