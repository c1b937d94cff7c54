/* Host stand-in: the host's SOTP client. A request bean goes as JSON (fastjson) in a POST to
   <host.server>/sotp/<realServiceCode>; a 2xx reply is read into the response class, an error reply
   ({"errorCode","errorInfo"} if it has them, else the HTTP status) or a failure (-1) becomes a
   SOTPError. A JsonPB request's reply is kept as text in the response bean's jsonBody. Callbacks
   run on the main looper. */
package ctrip.business.comm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import ctrip.android.host.HostServer;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.util.CommEncodingType;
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
    private final Set<String> tasks = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private final Executor worker = Executors.newCachedThreadPool();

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

    /**
     * Sends the request and waits for the reply (not on the main thread). The reply holds the
     * response bean, or the error code (0 on success) and message.
     */
    public BusinessResponseEntity execute(BusinessRequestEntity request) {
        BusinessResponseEntity reply = new BusinessResponseEntity();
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
        try (Response response = client.newCall(http).execute()) {
            String text = response.body().string();
            if (!response.isSuccessful()) {
                JSONObject body = errorBody(text);
                reply.setErrorCode(body.getIntValue("errorCode") != 0 ? body.getIntValue("errorCode") : response.code());
                reply.setErrorInfo(body.getString("errorInfo") != null ? body.getString("errorInfo") : response.message());
            } else if (request.getEncodingType() == CommEncodingType.JsonPB) {
                reply.setResponseBean((CtripBusinessBean) responseClassOf(request).newInstance());
                reply.getResponseBean().jsonBody = text;
            } else {
                reply.setResponseBean((CtripBusinessBean) HostServer.parse(text, responseClassOf(request)));
            }
        } catch (IOException | ReflectiveOperationException | RuntimeException e) {
            reply.setResponseBean(null);
            reply.setErrorCode(reply.getErrorCode() >= 400 ? reply.getErrorCode() : -1);
            reply.setErrorInfo(String.valueOf(e.getMessage()));
        }
        return reply;
    }

    private static JSONObject errorBody(String text) {
        try {
            JSONObject body = JSON.parseObject(text);
            return body == null ? new JSONObject() : body;
        } catch (RuntimeException notJson) {
            return new JSONObject();
        }
    }

    /** Sends the request on a worker thread; returns the task id that cancelTask takes. */
    public String sendSOTPRequest(final BusinessRequestEntity request, final SOTPCallback callback) {
        final String id = "sotp_" + ids.incrementAndGet();
        tasks.add(id);
        worker.execute(new Runnable() {
            @Override
            public void run() {
                final BusinessResponseEntity reply = execute(request);
                final SOTPError error = reply.getErrorCode() == 0 ? null : new SOTPError(reply.getErrorCode(), reply.getErrorInfo());
                HostServer.onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (tasks.remove(id)) {
                            callback.onResponse(reply, error);
                        }
                    }
                });
            }
        });
        return id;
    }

    /** The task's reply, when it comes, is dropped. */
    public void cancelTask(String id) {
        tasks.remove(id);
    }
}
