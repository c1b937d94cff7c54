/*
 * Models a comment category with an id, a name and a list of CommentExtraCatagroySubInfoModel
 * subcategories. clone copies the bean through super.clone and then swaps in a list produced by
 * BusinessListUtil.cloneList. The nested list is the only field handled beyond the plain copy.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 类型	字段名	注释
 * Int32	catagroyId	分类id
 * String	catagroyName	分类名称
 * CtripArray<CommentExtraCatagroySubInfo>	subInfoList	 分类下的子分类列表
 */
public class CommentExtraCatagroyInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * Int32 with length 10 in slot 0; it defaults to 0.
     */
    @SerializeField(
            index = 0,
            length = 10,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int catagroyId = 0;
    @SerializeField(
            index = 1,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String catagroyName = "";
    /**
     * A List slot with element server type CommentExtraCatagroySubInfo; it starts as an empty
     * ArrayList, not null.
     */
    @SerializeField(
            index = 2,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.List,
            serverType = "CommentExtraCatagroySubInfo")
    public ArrayList<CommentExtraCatagroySubInfoModel> subInfoList = new ArrayList<>();

    public CommentExtraCatagroyInfoModel() {
        super.realServiceCode = "22008701";
    }

    @Override
    public CommentExtraCatagroyInfoModel clone() {
        CommentExtraCatagroyInfoModel cln = null;
        try {
            cln = (CommentExtraCatagroyInfoModel)super.clone();
            // If cloneList throws, the copy is still returned, holding the list reference that
            // super.clone carried over.
            cln.subInfoList = BusinessListUtil.cloneList(this.subInfoList);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return cln;
    }
}
