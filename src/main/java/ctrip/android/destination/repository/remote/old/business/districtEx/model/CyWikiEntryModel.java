/*
 * Describes one entry point into a wiki page: a district id, a title, category, page and subpage
 * ids, a label image, a pocket book id and a URL. Its eight SerializeField slots run 0 to 7, with
 * ints defaulting to 0 and Strings to empty. clone returns the super.clone copy with no further
 * steps.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * Implements Cloneable, which Object.clone requires when super.clone reaches it.
 */
public class CyWikiEntryModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(
            index = 0,
            length = 10,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int districtId = 0;
    @SerializeField(
            index = 1,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String title = "";
    /**
     * Three Int32 ids, for category, page and subpage, occupy slots 2 to 4.
     */
    @SerializeField(
            index = 2,
            length = 10,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int categoryId = 0;
    @SerializeField(
            index = 3,
            length = 10,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int pageId = 0;
    @SerializeField(
            index = 4,
            length = 10,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int subPageId = 0;
    @SerializeField(
            index = 5,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String labelImageUrl = "";
    /**
     * pocketBookId sits in slot 6, between the label image and the URL.
     */
    @SerializeField(
            index = 6,
            length = 10,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int pocketBookId = 0;
    @SerializeField(
            index = 7,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String url = "";

    public CyWikiEntryModel() {
        // Shares its realServiceCode with CyWikiDataModel.
        super.realServiceCode = "22014101";
    }

    @Override
    public CyWikiEntryModel clone() {
        CyWikiEntryModel cln = null;
        try {
            cln = (CyWikiEntryModel)super.clone();
        }
        catch (Exception e) {
            // The trace is printed and null is returned.
            e.printStackTrace();
        }
        return cln;
    }
}
