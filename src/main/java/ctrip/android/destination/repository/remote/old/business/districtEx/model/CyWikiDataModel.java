/*
 * Describes a destination wiki: its id, Chinese and English names, an image, counts, a size label,
 * the hash and URL of a JSON file, two flags, a parent district and a zip URL. Fourteen
 * SerializeField slots run from 0 to 13 in declaration order. clone returns the super.clone copy
 * with nothing replaced, since every field is a String, an int or a boolean.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 类型	字段名	注释
 * String	wikiSize	 wiki规模，百科大小，CC01
 * String	jsonHash	 json 文件的hash值
 * String	jsonUrl	 json文件地址
 * Boolean	isNew	是否新增wiki
 * Boolean	isRelated	是否有关联wiki
 */
public class CyWikiDataModel extends CtripBusinessBean implements Cloneable {
    /**
     * An Int32 id in slot 0 with length 10; 0 by default.
     */
    @SerializeField(
            index = 0,
            length = 10,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int cyDestId = 0;
    @SerializeField(
            index = 1,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String name = "";
    @SerializeField(
            index = 2,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String eName = "";
    @SerializeField(
            index = 3,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String imgUrl = "";
    /**
     * Two Int32 counts follow in slots 4 and 5, and both default to 0.
     */
    @SerializeField(
            index = 4,
            length = 10,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int goodCount = 0;
    @SerializeField(
            index = 5,
            length = 10,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int authorCount = 0;
    /**
     * The size label is kept as a String.
     */
    @SerializeField(
            index = 6,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String wikiSize = "";
    /**
     * Paired with jsonUrl, which follows in slot 8.
     */
    @SerializeField(
            index = 7,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String jsonHash = "";
    @SerializeField(
            index = 8,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String jsonUrl = "";
    /**
     * Boolean fields use length 1, against length 10 for the Int32 fields; they are false by
     * default.
     */
    @SerializeField(
            index = 9,
            length = 1,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Boolean")
    public boolean isNew = false;
    @SerializeField(
            index = 10,
            length = 1,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Boolean")
    public boolean isRelated = false;

    /**
     * The parent district id and name occupy slots 11 and 12, and the id defaults to 0.
     */
    @SerializeField(
            index = 11,
            length = 10,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int parentDistrictId = 0;

    @SerializeField(
            index = 12,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String parentDistrictName = "";

    /**
     * The last slot, 13, an empty String until set.
     */
    @SerializeField(
            index = 13,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String zipUrl = "";

    public CyWikiDataModel() {
        // Uses the same realServiceCode as CyWikiEntryModel and ClientScreenDataModel.
        super.realServiceCode = "22014101";
    }

    @Override
    public CyWikiDataModel clone() {
        CyWikiDataModel cln = null;
        try {
            cln = (CyWikiDataModel)super.clone();
        }
        catch (Exception e) {
            // The trace is printed and null is returned.
            e.printStackTrace();
        }
        return cln;
    }
}
