/*
 * Models a cuisine card: a cover image URL, label text, a title, a target URL, a list of
 * BaseStringModel entries and an insert position, in slots 0 to 5. clone copies the bean with
 * super.clone and then gives the copy a list from BusinessListUtil.cloneList. It shares title,
 * url-style fields, insertIndex and its realServiceCode with CategoryInfoModel.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 类型	字段名	注释
 * String	coverImageUrl	 覆盖URL
 * String	labelContent	 标签Icon文字提示
 * String	title	 标题
 * String	url	 跳转URL
 * CtripArray<BaseString>	cuisineList	目的地代表美食
 * Int32	insertIndex	 显示位置
 */
public class CuisineInfoModel extends CtripBusinessBean implements Cloneable {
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
    public String labelContent = "";
    @SerializeField(
            index = 2,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String title = "";
    @SerializeField(
            index = 3,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String url = "";
    /**
     * A List slot with element server type BaseString, held as BaseStringModel; it starts empty,
     * not null.
     */
    @SerializeField(
            index = 4,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.List,
            serverType = "BaseString")
    public ArrayList<BaseStringModel> cuisineList = new ArrayList<>();
    /**
     * Int32 with length 10 in the last slot, 5; 0 by default.
     */
    @SerializeField(
            index = 5,
            length = 10,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int insertIndex = 0;

    public CuisineInfoModel() {
        super.realServiceCode = "22022801";
    }

    @Override
    public CuisineInfoModel clone() {
        CuisineInfoModel cln = null;
        try {
            cln = (CuisineInfoModel)super.clone();
            // If cloneList throws, cln is already assigned and comes back with the list reference
            // that super.clone left in it.
            cln.cuisineList = BusinessListUtil.cloneList(this.cuisineList);
        }
        catch (Exception e) {
            // If super.clone fails, the trace is printed and null is returned.
            e.printStackTrace();
        }
        return cln;
    }
}
