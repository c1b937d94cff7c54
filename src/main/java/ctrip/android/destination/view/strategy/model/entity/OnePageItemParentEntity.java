/*
 * Serializable section on a page whose child sections are kept as a raw JSON array string and
 * parsed on demand. It also carries view state for expansion, search ranking and position.
 */
package ctrip.android.destination.view.strategy.model.entity;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;

public class OnePageItemParentEntity implements Serializable {

    public String title;

    public int onePageItemParentSectionId;

    public String onePageItemChildSections;

    public boolean isExpand = false;

    public int searchScore = 0;    //用于搜索时输出的排序

    public int parentPageIndex = 0;  //标识父页签位置

    public int childPosition = 0;  //标识子专题位置

    /**
     * The string is parsed afresh on every call, so edits to onePageItemChildSections show up at
     * once. Text that fails to parse gives an empty array instead of an exception.
     */
    public JSONArray getOnePageItemChildSections() {

        JSONArray resultJsonObject = null;
        try {
            resultJsonObject = new JSONArray(onePageItemChildSections);
        } catch (JSONException e) {
            e.printStackTrace();
            resultJsonObject = new JSONArray();
        }
        return resultJsonObject;
    }
}
