/*
 * Carries a title, icon and url as strings, serializable as a Java object and convertible to a
 * JSON object under capitalized keys.
 */
package ctrip.android.destination.repository.remote.models;

import java.io.Serializable;

import org.json.JSONObject;

public class CtripOneStreetEntryModel implements Serializable{
    public String title = "";
    public String icon  = "";
    public String url   = "";


    /**
     * Builds a new JSONObject on each call; any exception from put is swallowed, so the result
     * holds whichever keys were added before the failure.
     */
    public JSONObject toJsonObject(){
        JSONObject object = new JSONObject();
        try {
            object.put("Title",title);
            object.put("Icon",icon);
            object.put("Url",url);
        }catch (Exception e) {
        }
        return object;
    }

    @Override
    public String toString() {
        return "CtripOneStreetEntryModel{" +
                "title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
