/*
 * Plain holder for a downloadable guide entry: title, district, category, page ids and a URL, all
 * public and set once through the constructor, with -1 and empty string as field defaults.
 */
package ctrip.android.destination.view.gshome.mvp.submodels;

/**
 * 下载锦囊的Model
 */

public class PocketModel {
    public String title = "";
    public int districtId = -1;
    public int categoryId = -1;

    public int pageId = -1;
    public int subPageId = -1;
    public String disneyUrl = "";



    public PocketModel(String title, int districtId, int categoryId,
                       int pageId, int subPageId, String disneyUrl) {
        this.title = title;
        this.districtId = districtId;
        this.categoryId = categoryId;
        this.pageId = pageId;
        this.subPageId = subPageId;
        this.disneyUrl = disneyUrl;
    }
}
