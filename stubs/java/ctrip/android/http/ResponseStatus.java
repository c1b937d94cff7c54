/* Host stand-in: the status block of a SOA2 REST reply. */
package ctrip.android.http;

import java.util.List;

public class ResponseStatus {
    public String Timestamp;
    public String Ack;
    public List<Object> Errors;
    public String Build;
    public String Version;
    public List<Object> Extension;
}
