/*
 * Holds the payload of a hot-destination list reply: category and destination lists for the
 * domestic and overseas sections, a list of related destinations, and a hash string. Each field is
 * tagged with SerializeField at indices 0 to 5, in declaration order. The no-argument constructor
 * gives every field an empty list or an empty string and sets the inherited realServiceCode, so a
 * fresh instance has no null fields. clone() builds a copy through super.clone() and then
 * reassigns each of the five list fields from BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.BasicDistrictInfoModel;
import ctrip.android.destination.business.districtEx.model.HotDistrictCategoryModel;
import ctrip.android.destination.business.districtEx.model.HotDistrictInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 热门目的地列表
 */
public class HotDistrictListV610Response extends CtripBusinessBean implements Cloneable {
    /**
     * 国内热门分类列表
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "HotDistrictCategory", type = ctrip.business.handle.annotation.SerializeType.List)
    public ArrayList<HotDistrictCategoryModel> inChinaCategoriesList;

    /**
     * 国内热门目的地列表
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "HotDistrictInfo", type = ctrip.business.handle.annotation.SerializeType.List)
    public ArrayList<HotDistrictInfoModel> inChinaHotDistrictsList;

    /**
     * 海外热门分类列表
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "HotDistrictCategory", type = ctrip.business.handle.annotation.SerializeType.List)
    public ArrayList<HotDistrictCategoryModel> overseaCategoriesList;

    /**
     * 海外热门目的地列表
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "HotDistrictInfo", type = ctrip.business.handle.annotation.SerializeType.List)
    public ArrayList<HotDistrictInfoModel> overseaHotDistrictsList;

    /**
     * 相关目的地列表,可能为空
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "BasicDistrictInfo", type = ctrip.business.handle.annotation.SerializeType.List)
    public ArrayList<BasicDistrictInfoModel> relativeDistrictList;

    /**
     * 数据hash
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String responseHash;

    /**
     * Starts every list empty and the hash as an empty string, so code that reads an unfilled
     * instance can iterate or compare without null checks.
     */
    public HotDistrictListV610Response() {
        this.inChinaCategoriesList = new ArrayList();
        this.inChinaHotDistrictsList = new ArrayList();
        this.overseaCategoriesList = new ArrayList();
        this.overseaHotDistrictsList = new ArrayList();
        this.relativeDistrictList = new ArrayList();
        this.responseHash = "";
        // The inherited realServiceCode is set here rather than left to the superclass, so this
        // bean type carries its own code string.
        this.realServiceCode = "22016401";
    }

    @Override
    public HotDistrictListV610Response clone() {
        // Starts as null so that, if super.clone() throws, the catch only logs and null is what
        // the caller receives.
        HotDistrictListV610Response hotDistrictListV610Response = null;
        try {
            hotDistrictListV610Response = (HotDistrictListV610Response) super.clone();
            // The copy's list fields are taken from BusinessListUtil.cloneList instead of the
            // references super.clone() put there; responseHash is a String and stays as
            // super.clone() set it.
            hotDistrictListV610Response.inChinaCategoriesList = BusinessListUtil.cloneList(this.inChinaCategoriesList);
            hotDistrictListV610Response.inChinaHotDistrictsList = BusinessListUtil.cloneList(this.inChinaHotDistrictsList);
            hotDistrictListV610Response.overseaCategoriesList = BusinessListUtil.cloneList(this.overseaCategoriesList);
            hotDistrictListV610Response.overseaHotDistrictsList = BusinessListUtil.cloneList(this.overseaHotDistrictsList);
            hotDistrictListV610Response.relativeDistrictList = BusinessListUtil.cloneList(this.relativeDistrictList);
        } catch (Exception e) {
            // If a cloneList call throws after super.clone() succeeded, the partly built copy is
            // still returned, with the remaining list fields as super.clone() left them.
            BusinessLogUtil.d("Exception", e);
        }
        return hotDistrictListV610Response;
    }
}
