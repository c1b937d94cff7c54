/*
 * Serializable page section with an expanded flag; its child sections are kept as a raw JSON
 * string and parsed into a JSONArray only when asked for.
 */
package ctrip.android.destination.view.strategy.entity;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;

public class OnePageItemParentEntity implements Serializable {
    public boolean isExpand = false;
    public String title;
    public int onePageItemParentSectionId;
    public String onePageItemChildSections;

    public JSONArray getOnePageItemChildSections() {
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(onePageItemChildSections);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            jsonArray = new JSONArray();
        }
        return jsonArray;
    }
}
