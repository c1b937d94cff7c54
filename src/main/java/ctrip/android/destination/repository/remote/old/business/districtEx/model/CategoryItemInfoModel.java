/*
 * Describes one entry inside a category card: a cover image URL, a title, a target URL and a
 * content count, in SerializeField slots 0 to 3. clone returns the super.clone copy with no
 * further field work, since every field is a String or an int.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 类型	字段名	注释
 * String	coverImageUrl	 覆盖URL
 * String	title	 标题
 * String	url	 跳转URL
 * Int32	contentCount	 内容个数
 */
public class CategoryItemInfoModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(
            index = 0,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String coverImageUrl = "";
    @SerializeField(
            index = 1,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String title = "";
    @SerializeField(
            index = 2,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String url = "";
    /**
     * Int32 with length 10; it stays 0 when no count is set.
     */
    @SerializeField(
            index = 3,
            length = 10,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int contentCount = 0;

    public CategoryItemInfoModel() {
        // Shares its realServiceCode with CategoryInfoModel, the card whose list holds these
        // entries.
        super.realServiceCode = "22022801";
    }

    @Override
    public CategoryItemInfoModel clone() {
        CategoryItemInfoModel cln = null;
        try {
            cln = (CategoryItemInfoModel)super.clone();
        }
        catch (Exception e) {
            // Prints the trace and falls through to return null.
            e.printStackTrace();
        }
        return cln;
    }
}
