/* Host stand-in: the host H5 util plugin's network report, from the system's network state. */
package ctrip.android.view.h5.plugin;

import org.json.JSONException;
import org.json.JSONObject;

import ctrip.foundation.util.NetworkStateUtil;

public class H5UtilPlugin {

    public static JSONObject getNetworkInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("hasNetwork", NetworkStateUtil.checkNetworkState());
            info.put("networkType", NetworkStateUtil.getNetworkTypeInfo());
        } catch (JSONException ignored) {
        }
        return info;
    }
}
