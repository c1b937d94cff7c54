/*
 * Models one subcategory under a comment category: an Int32 id in slot 0 and a String name in slot
 * 1. These match the first two fields of CommentExtraCatagroyInfoModel, without the nested list.
 * clone needs no step beyond super.clone.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 类型	字段名	注释
 * Int32	catagroyId	分类id
 * String	catagroyName	分类名称
 */
public class CommentExtraCatagroySubInfoModel extends CtripBusinessBean implements Cloneable {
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

    public CommentExtraCatagroySubInfoModel() {
        // Uses the same realServiceCode as its parent category model.
        super.realServiceCode = "22008701";
    }

    @Override
    public CommentExtraCatagroySubInfoModel clone() {
        CommentExtraCatagroySubInfoModel cln = null;
        try {
            cln = (CommentExtraCatagroySubInfoModel)super.clone();
        }
        catch (Exception e) {
            // The trace is printed and the method then returns null.
            e.printStackTrace();
        }
        return cln;
    }
}
