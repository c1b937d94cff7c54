/* Host stand-in: the host's SOTP client. A request bean goes as JSON (fastjson) in a POST to
   <host.server>/sotp/<realServiceCode>; a 2xx reply is read into the response class, an error reply
   ({"errorCode","errorInfo"} if it has them, else the HTTP status) or a failure (-1) becomes a
   SOTPError. A JsonPB request's reply is kept as text in the response bean's jsonBody. Callbacks
   run on the main looper. */
package ctrip.business.comm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import ctrip.android.host.HostServer;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.util.CommEncodingType;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SOTPClient {

    public interface SOTPCallback {
        void onResponse(BusinessResponseEntity response, SOTPError error);
    }

    public static class SOTPError {
        public int errorCode;
        public String errorInfo;

        public SOTPError(int errorCode, String errorInfo) {
            this.errorCode = errorCode;
            this.errorInfo = errorInfo;
        }
    }

    private static final SOTPClient instance = new SOTPClient();

    private final AtomicInteger ids = new AtomicInteger();
    private final Map<String, Call> calls = new ConcurrentHashMap<>();

    public static SOTPClient getInstance() {
        return instance;
    }

    /** The class the reply is read into: the entity's own, or the request class named ...Response. */
    public static Class<?> responseClassOf(BusinessRequestEntity request) {
        if (request.getResponseClass() != null) {
            return request.getResponseClass();
        }
        Class<?> type = request.getRequestBean().getClass();
        String name = type.getName();
        int at = name.lastIndexOf("Request");
        try {
            return Class.forName(name.substring(0, at) + "Response" + name.substring(at + 7), true,
                    type.getClassLoader());
        } catch (Exception e) {
            throw new IllegalArgumentException("no response class for " + name, e);
        }
    }

    /** Sends the request; returns the task id that cancelTask takes. */
    public String sendSOTPRequest(final BusinessRequestEntity request, final SOTPCallback callback) {
        final String id = "sotp_" + ids.incrementAndGet();
        final BusinessResponseEntity reply = new BusinessResponseEntity();
        reply.setToken(request.getToken());
        CtripBusinessBean bean = request.getRequestBean();
        Request http = new Request.Builder()
                .url(HostServer.url("/sotp/" + bean.getRealServiceCode()))
                .header("X-Sotp-Token", request.getToken() == null ? "" : request.getToken())
                .post(RequestBody.create(HostServer.JSON_TYPE, JSON.toJSONString(bean)))
                .build();
        OkHttpClient client = HostServer.client();
        if (request.getTimeoutInterval() > 0) {
            client = client.newBuilder().readTimeout(request.getTimeoutInterval(), TimeUnit.MILLISECONDS).build();
        }
        Call call = client.newCall(http);
        calls.put(id, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(new SOTPError(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                if (!response.isSuccessful()) {
                    SOTPError error = new SOTPError(response.code(), response.message());
                    try {
                        JSONObject body = JSON.parseObject(text);
                        error.errorCode = body.getIntValue("errorCode") != 0 ? body.getIntValue("errorCode") : error.errorCode;
                        error.errorInfo = body.getString("errorInfo") != null ? body.getString("errorInfo") : error.errorInfo;
                    } catch (RuntimeException notJson) {
                        // the status stands
                    }
                    deliver(error);
                    return;
                }
                try {
                    if (request.getEncodingType() == CommEncodingType.JsonPB) {
                        reply.setResponseBean((CtripBusinessBean) responseClassOf(request).newInstance());
                        reply.getResponseBean().jsonBody = text;
                    } else {
                        reply.setResponseBean((CtripBusinessBean) HostServer.parse(text, responseClassOf(request)));
                    }
                } catch (ReflectiveOperationException | RuntimeException e) {
                    deliver(new SOTPError(-1, String.valueOf(e.getMessage())));
                    return;
                }
                deliver(null);
            }

            private void deliver(final SOTPError error) {
                if (error != null) {
                    reply.setErrorCode(error.errorCode);
                    reply.setErrorInfo(error.errorInfo);
                }
                HostServer.onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (calls.remove(id) != null) {
                            callback.onResponse(reply, error);
                        }
                    }
                });
            }
        });
        return id;
    }

    public void cancelTask(String id) {
        Call call = id == null ? null : calls.remove(id);
        if (call != null) {
            call.cancel();
        }
    }
}
