/* Host stand-in: one call from an H5 page to native code, as the page sends it: a JSON text with
   "callback_tagname" and the call's arguments (the whole object). */
package ctrip.android.view.h5.plugin;

import org.json.JSONException;
import org.json.JSONObject;

public class H5URLCommand {
    private JSONObject command;

    public H5URLCommand(String json) {
        try {
            command = new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            command = null;
        }
    }

    /** The call's arguments, or null when the text was no JSON object. */
    public JSONObject getArgumentsDict() {
        return command;
    }

    /** The tag the page waits for the answer under. */
    public String getCallbackTagName() {
        return command == null ? "" : command.optString("callback_tagname", "");
    }
}
