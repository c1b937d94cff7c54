/*
 * Asks the "index_status" URL for the current user's location status and passes a StatusInfo to a
 * CallBackObject. buildRequest2 sends the request head and cached user id, requestStatus posts it
 * with a 20000 ms timeout, and parseResponse reads LbsStatus.
 */
package ctrip.android.destination.view.vacation;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import ctrip.business.commhttpclient.CtripHTTPCallback;
import ctrip.business.commhttpclient.CtripHTTPClient;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.foundation.util.LogUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusSender extends BaseSend {

    /**
     * 构建请求参数
     */
    private String buildRequest2() {
        JSONObject object = new JSONObject();
        try {

            object.put("head", ctrip.business.commhttpclient.CtripHTTPClient.buildRequestHead(null));

            // In org.json, putting a null value removes the key, so with no cached user id the
            // body carries only the head.
            object.put("uid", BusinessController.getAttribute(CacheKeyEnum.user_id));

        } catch (Exception ex) {
            LogUtil.e("HSQ_StatusSender", "buildRequest()中，构建请求异常");

        }
        return object.toString();
    }


    /**
     * 解析数据
     */
    public StatusInfo parseResponse(String result) {

        // The object is created before parsing, so a JSONException still returns it with lbsStatus
        // left at 0.
        StatusInfo mStaus = new StatusInfo();

        try {

            JSONObject mJobject = new JSONObject(result);

            mStaus.setLbsStatus(mJobject.getInt("LbsStatus"));

        } catch (JSONException e) {
            LogUtil.e("HSQ_StatusSender", "parseResponseData()中，解析服务器数据异常");
        }

        return mStaus;

    }


    /**
     * 请求
     */
    public void requestStatus(CallBackObject callback) {
        String url = RequestConfig.getInstance().getUrl("index_status");

        CtripHTTPClient client = CtripHTTPClient.getNewClient();

        client.asyncPostWithTimeout(url, buildRequest2(), new CtripHTTPCallback() {

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is decoded as UTF-8. An IOException while reading it escapes before the
                // try, so no callback fires.
                byte[] obj = response.body().bytes();
                String requestResult = new String(obj, "utf-8");

                try {
                    StatusInfo status = parseResponse(requestResult);
                    // parseResponse never returns null, so any reply that reaches this point is
                    // reported as true.
                    if (callback != null && status != null) {


                        callback.onResult(true, status);
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onResult(false, null);
                    }
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Request request, IOException e) {
                if (callback != null) {
                    // A transport failure or timeout reports false with a null result.
                    callback.onResult(false, null);
                }
            }
        }, 20000);
    }


}
