/* Host stand-in: the base of a reply of the host's older SOA2 REST helper. */
package ctrip.android.http;

public class BaseHTTPResponse {
}
