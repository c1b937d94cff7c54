/*
 * Request for service code 22020701, paired with PocketBookGoodsIsFavoritesResponse, sending a
 * list of check models at index 0. clone() copies the bean, then replaces the list with the result
 * of BusinessListUtil.cloneList, and returns null if any step throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.PocketBookGoodsIsFavoritesCheckModelModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class PocketBookGoodsIsFavoritesRequest extends CtripBusinessBean implements Cloneable{

    /**
     * Starts empty rather than null, so callers can add check models to it directly.
     */
    @SerializeField(
            index = 0,
            type = SerializeType.List,
            serverType = "PocketBookGoodsIsFavoritesCheckModel",
            format = "",
            length = 0,
            require = false
    )
    public ArrayList<PocketBookGoodsIsFavoritesCheckModelModel> list = new ArrayList<PocketBookGoodsIsFavoritesCheckModelModel>();

    public PocketBookGoodsIsFavoritesRequest() {
        super();
        super.realServiceCode = "22020701";
    }

    public PocketBookGoodsIsFavoritesRequest clone() {
        PocketBookGoodsIsFavoritesRequest _model = null;
        try {
            _model = (PocketBookGoodsIsFavoritesRequest) super.clone();
            _model.list = BusinessListUtil.cloneList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _model;
    }
}
