/* Host stand-in: the host's SOA2 REST client. A request goes to <host.server>/restapi/soa2/<url>:
   POST with the body as JSON (fastjson), or GET with the body's entries as the query. A 2xx reply
   is parsed into the response class with fastjson; an error reply or a failure takes onError. The
   callback runs on the main looper. */
package ctrip.android.httpv2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ctrip.android.host.HostServer;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CTHTTPClient {
    private static final CTHTTPClient instance = new CTHTTPClient();

    private final Map<String, Call> calls = new ConcurrentHashMap<>();

    public static CTHTTPClient getInstance() {
        return instance;
    }

    public <V> void sendRequest(final CTHTTPRequest<V> request, final CTHTTPCallback<V> callback) {
        final String id = request.getSequenceId();
        Request.Builder builder = new Request.Builder();
        String url = HostServer.url("/restapi/soa2/" + request.getUrl());
        if (request.getMethod() == CTHTTPRequest.HTTPMethod.GET) {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            Object body = request.getBodyData() == null ? null : JSON.toJSON(request.getBodyData());
            if (body instanceof JSONObject) {
                for (Map.Entry<String, Object> entry : ((JSONObject) body).entrySet()) {
                    query.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            builder.url(query.build()).get();
        } else {
            builder.url(url).post(RequestBody.create(HostServer.JSON_TYPE, JSON.toJSONString(request.getBodyData())));
        }
        for (CTHTTPRequest.SOAExtension extension : request.getSOAExtensions()) {
            builder.header("x-soa-" + extension.name, extension.value);
        }
        Call call = HostServer.client().newCall(builder.build());
        calls.put(id, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(new CTHTTPException(-1, e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                if (!response.isSuccessful()) {
                    fail(new CTHTTPException(response.code(), text.isEmpty() ? response.message() : text, null));
                    return;
                }
                final CTHTTPResponse<V> reply = new CTHTTPResponse<>();
                try {
                    reply.responseBean = HostServer.parse(text, request.getResponseClass());
                } catch (RuntimeException e) {
                    fail(new CTHTTPException(-1, e.getMessage(), e));
                    return;
                }
                HostServer.onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (calls.remove(id) != null) {
                            callback.onResponse(reply);
                        }
                    }
                });
            }

            private void fail(final CTHTTPException exception) {
                HostServer.onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (calls.remove(id) != null) {
                            callback.onError(new CTHTTPError<>(request, exception));
                        }
                    }
                });
            }
        });
    }

    public void cancelRequest(CTHTTPRequest<?> request) {
        if (request != null) {
            cancelRequest(request.getSequenceId());
        }
    }

    public void cancelRequest(String sequenceId) {
        Call call = sequenceId == null ? null : calls.remove(sequenceId);
        if (call != null) {
            call.cancel();
        }
    }
}
