/*
 * Describes one catalog inside GetNewPocketBookTagResponse's list: two names, an image URL, a
 * category type code and a list of PagesBean entries. Public fields carry getters and setters, and
 * toString is what the parent's toString prints for each entry.
 */
package ctrip.android.destination.repository.remote.models.http;

import java.util.ArrayList;
import java.util.List;

public class PocketBookNewTagDtoListBean {
    /**
     * catalog_ename :
     * catalog_imageurl :
     * catalog_name :
     * category_type : 0
     * pages : [] 如果没有新的就是0 有新增数量则显示数量
     */

    public String catalog_ename="";
    public String catalog_imageurl="";
    public String catalog_name="";
    public int category_type;
    public List<PagesBean> pages=new ArrayList<>();

    public String getCatalog_ename() {
        return catalog_ename;
    }

    public void setCatalog_ename(String catalog_ename) {
        this.catalog_ename = catalog_ename;
    }

    public String getCatalog_imageurl() {
        return catalog_imageurl;
    }

    public void setCatalog_imageurl(String catalog_imageurl) {
        this.catalog_imageurl = catalog_imageurl;
    }

    public String getCatalog_name() {
        return catalog_name;
    }

    public void setCatalog_name(String catalog_name) {
        this.catalog_name = catalog_name;
    }

    public int getCategory_type() {
        return category_type;
    }

    public void setCategory_type(int category_type) {
        this.category_type = category_type;
    }

    public List<PagesBean> getPages() {
        return pages;
    }

    public void setPages(List<PagesBean> pages) {
        this.pages = pages;
    }

    @Override
    public String toString() {
        // PagesBean overrides no toString, so each page prints in Object's default
        // class-name-and-hash form inside pages=[...].
        return "PocketBookNewTagDtoListBean{" +
                "catalog_ename='" + catalog_ename + '\'' +
                ", catalog_imageurl='" + catalog_imageurl + '\'' +
                ", catalog_name='" + catalog_name + '\'' +
                ", category_type=" + category_type +
                ", pages=" + pages +
                '}';
    }

    /**
     * One new page of the catalog; only the number of pages is used, so it declares no fields.
     */
    public static class PagesBean {
    }
}
