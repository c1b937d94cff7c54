/* Host stand-in: the host's okhttp (2.x) client. A URL's path and query go to the server that the
   setting host.server names. */
package ctrip.business.commhttpclient;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import ctrip.android.host.HostServer;
import ctrip.android.http.SOABodyHeadHelper;

public class CtripHTTPClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient();

    public static CtripHTTPClient getNewClient() {
        return new CtripHTTPClient();
    }

    public static JSONObject buildRequestHead(Object extension) {
        return SOABodyHeadHelper.buildRequestHead(extension);
    }

    /** POSTs the JSON text; the callback gets the reply or the failure. */
    public void asyncPostWithTimeout(String url, String json, final CtripHTTPCallback callback, int timeoutMs) {
        client.setConnectTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        client.setReadTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        Request request = new Request.Builder().url(HostServer.resolve(url)).post(RequestBody.create(JSON, json)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                callback.onFailure(request, e);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                callback.onResponse(response);
            }
        });
    }
}
