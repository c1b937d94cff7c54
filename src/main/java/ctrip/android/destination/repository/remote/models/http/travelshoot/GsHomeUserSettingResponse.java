/*
 * Holds the list of GsHomeUserSeting entries, null until set; contains or indexOf on it match
 * settings by type and value through GsHomeUserSeting.equals.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.util.List;

/**
 * 首页先关信息设置  -return
 **/
public class GsHomeUserSettingResponse  {

    private List<GsHomeUserSeting> userSettings;


    public List<GsHomeUserSeting> getUserSettings() {
        return userSettings;
    }

    public void setUserSettings(List<GsHomeUserSeting> userSettings) {
        this.userSettings = userSettings;
    }
}
