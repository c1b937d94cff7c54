/* Host stand-in: the host's older SOA2 REST helper; it sends through CTHTTPClient and hands the
   reply to the callback as a fastjson JSONObject. */
package ctrip.android.http;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPResponse;

public class SOAHTTPHelperV2 {

    public interface HttpCallback<T> {
        void onSuccess(Object response);

        void onFailed(BaseHTTPRequest request, Exception e);
    }

    private static final SOAHTTPHelperV2 instance = new SOAHTTPHelperV2();

    public static SOAHTTPHelperV2 getInstance() {
        return instance;
    }

    /** Sends the request; returns the tag that cancelRequest takes. */
    public String sendRequest(final BaseHTTPRequest request, final HttpCallback<?> callback) {
        CTHTTPRequest<JSONObject> http = CTHTTPRequest.buildHTTPRequest(request.getPath(), request.body(), JSONObject.class)
                .method(request.getMethod() == BaseHTTPRequest.Method.GET ? CTHTTPRequest.HTTPMethod.GET : CTHTTPRequest.HTTPMethod.POST);
        CTHTTPClient.getInstance().sendRequest(http, new CTHTTPCallback<JSONObject>() {
            @Override
            public void onResponse(CTHTTPResponse<JSONObject> response) {
                callback.onSuccess(response.responseBean);
            }

            @Override
            public void onError(CTHTTPError<? extends CTHTTPRequest> error) {
                callback.onFailed(request, error.exception);
            }
        });
        return http.getSequenceId();
    }

    public void cancelRequest(String tag) {
        CTHTTPClient.getInstance().cancelRequest(tag);
    }
}
