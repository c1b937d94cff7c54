/* Host stand-in: a request of the host's SOA2 REST client (CTHTTPClient). */
package ctrip.android.httpv2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CTHTTPRequest<V> {

    public enum HTTPMethod {
        POST, GET
    }

    /** A named value sent with the request (as a header "x-soa-<name>"). */
    public static class SOAExtension {
        public final String name;
        public final String value;

        public SOAExtension(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    private final String url;
    private final Object bodyData;
    private final Class<V> responseClass;
    private final String sequenceId = UUID.randomUUID().toString();
    private HTTPMethod method = HTTPMethod.POST;
    private List<SOAExtension> soaExtensions = new ArrayList<>();

    protected CTHTTPRequest(String url, Object bodyData, Class<V> responseClass) {
        this.url = url;
        this.bodyData = bodyData;
        this.responseClass = responseClass;
    }

    /** url is "<service code>/<operation>", relative to the server's /restapi/soa2/. */
    public static <V> CTHTTPRequest<V> buildHTTPRequest(String url, Object bodyData, Class<V> responseClass) {
        return new CTHTTPRequest<>(url, bodyData, responseClass);
    }

    public CTHTTPRequest<V> method(HTTPMethod method) {
        this.method = method;
        return this;
    }

    public HTTPMethod getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Object getBodyData() {
        return bodyData;
    }

    public Class<V> getResponseClass() {
        return responseClass;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public List<SOAExtension> getSOAExtensions() {
        return soaExtensions;
    }

    public void setSOAExtensions(List<SOAExtension> soaExtensions) {
        this.soaExtensions = soaExtensions == null ? new ArrayList<SOAExtension>() : soaExtensions;
    }
}
