/*
 * Describes a point of interest offered for commenting: four required Int32 identifiers, followed
 * by optional strings for names, cover image, recommendation reason and reward text. Unlike most
 * sibling models it marks fields with require = true, while the optional strings default to empty.
 * clone returns the super.clone copy without further work, because no field is a list.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 类型	字段名	注释
 * Int32	resourceType	resource type
 * Int32	poiType	 poi type
 * Int32	resourceId	 resource id
 * Int32	globalPoiId	 global poi id
 * String	name	 poi name
 * String	enName	 poi en name
 * String	covImgUrl	 cover image url
 * String	recommandReason	 recommand reason
 * String	rewardText	 reward text
 */
public class CommentPoiItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * Set with require = true and length 4, which is shorter than the length 10 used by the id
     * fields below.
     */
    @SerializeField(
            index = 0,
            length = 4,
            require = true,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int resourceType = 0;
    @SerializeField(
            index = 0,
            length = 4,
            require = true,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int poiType = 0;
    /**
     * A required Int32 with length 10 in slot 1.
     */
    @SerializeField(
            index = 1,
            length = 10,
            require = true,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int resourceId = 0;
    /**
     * A required Int32 in slot 2; 0 is its value until one is set.
     */
    @SerializeField(
            index = 2,
            length = 10,
            require = true,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int globalPoiId = 0;
    /**
     * From slot 3 onward every field is an optional String that defaults to "".
     */
    @SerializeField(
            index = 3,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String name = "";
    @SerializeField(
            index = 4,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String enName = "";
    @SerializeField(
            index = 5,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String covImgUrl = "";
    @SerializeField(
            index = 6,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String recommandReason = "";
    /**
     * The last slot, 7, an optional String like the others from slot 3 on.
     */
    @SerializeField(
            index = 7,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String rewardText = "";

    public CommentPoiItemModel() {
        // Uses the same realServiceCode as the other comment models, such as CommentScoreInfoModel
        // and DistrictAskInfoModel.
        super.realServiceCode = "22008701";
    }

    @Override
    public CommentPoiItemModel clone() {
        CommentPoiItemModel cln = null;
        try {
            cln = (CommentPoiItemModel)super.clone();
        }
        catch (Exception e) {
            // The trace is printed and null is returned when super.clone fails.
            e.printStackTrace();
        }
        return cln;
    }
}
