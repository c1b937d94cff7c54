/* Host stand-in: what the host's SOA2 REST client hands its callback when a request fails. */
package ctrip.android.httpv2;

public class CTHTTPError<T extends CTHTTPRequest> {
    public T request;
    public CTHTTPException exception;

    public CTHTTPError(T request, CTHTTPException exception) {
        this.request = request;
        this.exception = exception;
    }
}
