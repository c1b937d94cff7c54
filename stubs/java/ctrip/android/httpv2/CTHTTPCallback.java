/* Host stand-in: the callback of the host's SOA2 REST client; called on the main thread. */
package ctrip.android.httpv2;

public interface CTHTTPCallback<V> {
    void onResponse(CTHTTPResponse<V> response);

    void onError(CTHTTPError<? extends CTHTTPRequest> error);
}
