/* Host stand-in: the failure of a request of the host's SOA2 REST client. errorCode is the HTTP
   status of an error reply, or -1 when no usable reply came (network failure, unreadable body). */
package ctrip.android.httpv2;

public class CTHTTPException extends Exception {
    public int errorCode;

    public CTHTTPException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
