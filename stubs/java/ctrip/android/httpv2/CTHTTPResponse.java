/* Host stand-in: the reply of the host's SOA2 REST client, holding the parsed response bean. */
package ctrip.android.httpv2;

public class CTHTTPResponse<V> {
    public V responseBean;
}
