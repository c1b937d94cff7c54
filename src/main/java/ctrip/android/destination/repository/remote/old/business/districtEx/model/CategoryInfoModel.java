/*
 * Holds one category card: a more-content URL, a title, an insert position and a list of
 * CategoryItemInfoModel entries. Each field carries a SerializeField annotation giving its slot
 * index and server type, with slots 0 to 3 in declaration order. clone copies the bean with
 * super.clone and then gives the copy a list from BusinessListUtil.cloneList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 类型	字段名	注释
 * String	moreUrl	更多内容跳转URL
 * CtripArray<CategoryItemInfo>	categoryItemInfosList	 类目内容数组
 * String	title	 标题
 * Int32	insertIndex	 插入位置
 */
public class CategoryInfoModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(
            index = 0,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String moreUrl = "";
    /**
     * A List slot whose elements have server type CategoryItemInfo and are held as
     * CategoryItemInfoModel; it starts as an empty ArrayList, not null.
     */
    @SerializeField(
            index = 1,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.List,
            serverType = "CategoryItemInfo")
    public ArrayList<CategoryItemInfoModel> categoryItemInfosList = new ArrayList<>();
    @SerializeField(
            index = 2,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String title = "";
    /**
     * The only numeric field here, an Int32 with length 10 that stays 0 until set.
     */
    @SerializeField(
            index = 3,
            length = 10,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int insertIndex = 0;

    public CategoryInfoModel() {
        // Sets the inherited realServiceCode to the same fixed code that CategoryItemInfoModel and
        // CuisineInfoModel use.
        super.realServiceCode = "22022801";
    }

    @Override
    public CategoryInfoModel clone() {
        CategoryInfoModel cln = null;
        try {
            cln = (CategoryInfoModel)super.clone();
            // Replaces the list reference that super.clone carried over; if this line throws, cln
            // is already assigned and comes back with that carried-over list.
            cln.categoryItemInfosList = BusinessListUtil.cloneList(this.categoryItemInfosList);
        }
        catch (Exception e) {
            // On any exception the trace is printed and cln is returned as it stands, which is
            // null when super.clone itself failed.
            e.printStackTrace();
        }
        return cln;
    }
}
