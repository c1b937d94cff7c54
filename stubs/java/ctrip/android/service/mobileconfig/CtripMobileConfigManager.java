/* Host stand-in: the host's mobile configuration, a JSON object per category that the host fetches
   from its config service. Here a category's JSON comes from the setting (system property)
   host.config.<category>; unset, the category has no config, as before the host's fetch came in. */
package ctrip.android.service.mobileconfig;

import org.json.JSONException;
import org.json.JSONObject;

public class CtripMobileConfigManager {

    public static CtripMobileConfigModel getMobileConfigModelByCategory(String category) {
        String json = System.getProperty("host.config." + category);
        return json == null ? null : new CtripMobileConfigModel(json);
    }

    public static class CtripMobileConfigModel {
        private final String configContent;

        CtripMobileConfigModel(String configContent) {
            this.configContent = configContent;
        }

        public JSONObject configJSON() {
            try {
                return new JSONObject(configContent);
            } catch (JSONException e) {
                return new JSONObject();
            }
        }
    }
}
