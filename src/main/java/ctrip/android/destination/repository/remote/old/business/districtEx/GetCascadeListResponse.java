/*
 * Holds the reply to the child-area list call: an optional count summary, a list of cascade
 * entries, a result code, and optional category and cuisine info objects, with indices 0 to 4. It
 * shares its service code with GetCascadeListRequest. clone() rebuilds the four reference fields
 * in field order: each nested object is cloned only when it is not null, and the list is
 * reassigned through BusinessListUtil.cloneList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.CascadeCountInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CascadeInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CategoryInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CuisineInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 获取下级区域列表接口response
 */

public class GetCascadeListResponse extends CtripBusinessBean implements Cloneable {
    /**
     * The three NullableClass fields start as empty model objects rather than null, so reading one
     * before it is filled does not throw.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "CascadeCountInfo", type = SerializeType.NullableClass)
    public CascadeCountInfoModel cascadeCountInfoModel = new CascadeCountInfoModel();

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "CascadeInfo", type = SerializeType.List)
    public ArrayList<CascadeInfoModel> cascadeInfosList = new ArrayList<>();

    /**
     * resultCode defaults to 0; nothing in this class interprets its values.
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int resultCode = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "CategoryInfo", type = SerializeType.NullableClass)
    public CategoryInfoModel categoryInfoModel = new CategoryInfoModel();

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "CuisineInfo", type = SerializeType.NullableClass)
    public CuisineInfoModel cuisineInfoModel = new CuisineInfoModel();


    public GetCascadeListResponse() {
        this.realServiceCode = "22022801";
    }

    @Override
    public GetCascadeListResponse clone() {
        GetCascadeListResponse newBean = null;
        try {
            newBean = (GetCascadeListResponse) super.clone();
            // Each nested object is null-checked because calling .clone() on null would throw; a
            // null field stays null in the copy.
            if (this.cascadeCountInfoModel != null) {
                newBean.cascadeCountInfoModel = this.cascadeCountInfoModel.clone();
            }
            newBean.cascadeInfosList = BusinessListUtil.cloneList(this.cascadeInfosList);
            if (this.categoryInfoModel != null) {
                newBean.categoryInfoModel = this.categoryInfoModel.clone();
            }
            if (this.cuisineInfoModel != null) {
                newBean.cuisineInfoModel = this.cuisineInfoModel.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newBean;
    }
}
