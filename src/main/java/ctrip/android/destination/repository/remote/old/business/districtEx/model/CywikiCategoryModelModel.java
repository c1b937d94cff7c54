/*
 * Holds one wiki category: an Int32 id, a String name and an Int32 total count in slots 0 to 2.
 * clone returns the super.clone copy, which is complete because no field is a collection.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 类型	字段名	注释
 * Int32	categoryId	分类Id
 * String	categoryName	分类名称
 * Int32	totalCount	总数
 */
public class CywikiCategoryModelModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(
            index = 0,
            length = 10,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int categoryId = 0;
    @SerializeField(
            index = 1,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String categoryName = "";
    /**
     * Int32 with length 10 in slot 2; 0 by default.
     */
    @SerializeField(
            index = 2,
            length = 10,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int totalCount = 0;

    public CywikiCategoryModelModel() {
        // Sets a realServiceCode that no other model alongside it uses.
        super.realServiceCode = "22015601";
    }

    @Override
    public CywikiCategoryModelModel clone() {
        CywikiCategoryModelModel cln = null;
        try {
            cln = (CywikiCategoryModelModel)super.clone();
        }
        catch (Exception e) {
            // The trace is printed and null is returned.
            e.printStackTrace();
        }
        return cln;
    }
}
