/* Host stand-in: receives the Google web map's properties (its visible rectangle) as JSON. */
package ctrip.android.map.google;

import org.json.JSONObject;

public interface OnGMapAttributesCallback {
    void onMapProperties(JSONObject json);
}
