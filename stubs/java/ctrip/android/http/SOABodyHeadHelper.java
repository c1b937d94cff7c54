/* Host stand-in: the "head" block the host puts in a SOA2 request body: client id, version,
   language, system code, session, auth (empty: the stand-in holds no login ticket) and extensions. */
package ctrip.android.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SOABodyHeadHelper {
    public static JSONObject buildRequestHead(Object extension) {
        JSONObject head = new JSONObject();
        try {
            head.put("cid", "");
            head.put("ctok", "");
            head.put("cver", "1.0");
            head.put("lang", "01");
            head.put("sid", "");
            head.put("syscode", "32");
            head.put("auth", "");
            head.put("extension", extension instanceof JSONArray ? extension : new JSONArray());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return head;
    }
}
