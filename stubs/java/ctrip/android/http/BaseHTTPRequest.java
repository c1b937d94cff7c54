/* Host stand-in: a request of the host's older SOA2 REST helper (SOAHTTPHelperV2): a path
   "<service code>/<operation>", a method, and a body (the map it was built with, else the request
   object itself). */
package ctrip.android.http;

import java.util.Map;

public class BaseHTTPRequest {

    public enum Method {
        POST, GET
    }

    private String path;
    private Map<String, ?> body;

    public static BaseHTTPRequest buildReqeust(String path, Map<String, ?> body) {
        BaseHTTPRequest request = new BaseHTTPRequest();
        request.path = path;
        request.body = body;
        return request;
    }

    public String getPath() {
        return path;
    }

    public Method getMethod() {
        return Method.POST;
    }

    Object body() {
        return body != null ? body : this;
    }
}
