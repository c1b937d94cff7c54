/*
 * Holds a title plus district, category, page and sub-page ids for one pocket entry.
 */
package ctrip.android.destination.view.gshome.mvp.util.fake;

public class PocketModel {

    public String title = "";

    /**
     * These -1 defaults are replaced by the only constructor, which assigns every field.
     */
    public int districtId = -1;
    public int categoryId = -1;
    public int pageId = -1;
    public int subPageId = -1;

    public PocketModel(String title, int districtId, int categoryId, int pageId, int subPageId) {
        this.title = title;
        this.districtId = districtId;
        this.categoryId = categoryId;
        this.pageId = pageId;
        this.subPageId = subPageId;
    }
}
