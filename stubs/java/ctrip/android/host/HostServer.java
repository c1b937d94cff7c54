/* Host stand-in: where the host stand-in's network clients send their requests. The system property
   host.server (default http://127.0.0.1:8080), read at each request, points them all at this
   machine; an absolute URL keeps its path and query on that server. */
package ctrip.android.host;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

import java.net.URI;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public final class HostServer {
    public static final String DEFAULT = "http://127.0.0.1:8080";
    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private static final OkHttpClient client = new OkHttpClient();

    private HostServer() {
    }

    /** The server setting, without a trailing slash. */
    public static String base() {
        String server = System.getProperty("host.server");
        if (server == null || server.trim().isEmpty()) {
            server = DEFAULT;
        }
        server = server.trim();
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /** A path on the server. */
    public static String url(String path) {
        return base() + (path.startsWith("/") ? path : "/" + path);
    }

    /** An absolute URL's path and query on the server; anything else is taken as a path there. */
    public static String resolve(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            URI uri = URI.create(url);
            String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
            return url(uri.getRawQuery() == null ? path : path + "?" + uri.getRawQuery());
        }
        return url(url);
    }

    /** A reply body as the given class: the text itself for String, else parsed with fastjson. */
    @SuppressWarnings("unchecked")
    public static <T> T parse(String text, Class<T> type) {
        if (type == null || type == String.class) {
            return (T) text;
        }
        if (type == JSONObject.class || type == Object.class) {
            return (T) com.alibaba.fastjson.JSON.parseObject(text);
        }
        return com.alibaba.fastjson.JSON.parseObject(text, type);
    }

    public static OkHttpClient client() {
        return client;
    }

    /** Runs the job on the main looper, where the host delivers its callbacks. */
    public static void onMain(Runnable job) {
        new Handler(Looper.getMainLooper()).post(job);
    }
}
