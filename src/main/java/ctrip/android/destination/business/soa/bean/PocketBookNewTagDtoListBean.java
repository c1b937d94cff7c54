/*
 * Holds one catalog entry as public fields, each with a getter and setter, plus a toString. The
 * entry has three catalog strings, an int category type and a list of PagesBean. The strings start
 * empty and pages starts as an empty ArrayList, so a fresh instance has no nulls until a setter or
 * a direct write stores one.
 */
package ctrip.android.destination.business.soa.bean;

import java.util.ArrayList;
import java.util.List;

public class PocketBookNewTagDtoListBean {

    public String catalog_ename = "";
    public String catalog_imageurl = "";
    public String catalog_name = "";
    public int category_type;
    /**
     * Starts as an empty ArrayList rather than null, so size() returns 0 on a fresh instance.
     * Calling setPages(null) replaces the list and brings the null case back.
     */
    public List<PagesBean> pages = new ArrayList<>();

    public String getCatalog_ename()
    {
        return catalog_ename;
    }

    public void setCatalog_ename(String catalog_ename)
    {
        this.catalog_ename = catalog_ename;
    }

    public String getCatalog_imageurl()
    {
        return catalog_imageurl;
    }

    public void setCatalog_imageurl(String catalog_imageurl)
    {
        this.catalog_imageurl = catalog_imageurl;
    }

    public String getCatalog_name()
    {
        return catalog_name;
    }

    public void setCatalog_name(String catalog_name)
    {
        this.catalog_name = catalog_name;
    }

    public int getCategory_type()
    {
        return category_type;
    }

    public void setCategory_type(int category_type)
    {
        this.category_type = category_type;
    }

    public List<PagesBean> getPages()
    {
        return pages;
    }

    public void setPages(List<PagesBean> pages)
    {
        this.pages = pages;
    }

    /**
     * Prints pages through the list's own toString. Because PagesBean declares no toString, two
     * entries print in Object's default class-name-and-hash form inside pages=[...].
     */
    public String toString()
    {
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
