/*
 * Reply to PocketBookGoodsIsFavoritesRequest under the same service code 22020701, returning a
 * list of check-result models at index 0. clone() copies the bean, then swaps in the result of
 * BusinessListUtil.cloneList for that list, and returns null if any step throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.PocketBookGoodsIsFavoritesCheckResultModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class PocketBookGoodsIsFavoritesResponse extends CtripBusinessBean implements Cloneable{

    /**
     * Initialized to an empty list, so a fresh response can be iterated without a null check.
     */
    @SerializeField(
            index = 0,
            type = SerializeType.List,
            serverType = "PocketBookGoodsIsFavoritesCheckResult",
            format = "",
            length = 0,
            require = false
    )
    public ArrayList<PocketBookGoodsIsFavoritesCheckResultModel> resultsList = new ArrayList<PocketBookGoodsIsFavoritesCheckResultModel>();

    public PocketBookGoodsIsFavoritesResponse() {
        super();
        super.realServiceCode = "22020701";
    }

    public PocketBookGoodsIsFavoritesResponse clone() {
        PocketBookGoodsIsFavoritesResponse _model = null;
        try {
            _model = (PocketBookGoodsIsFavoritesResponse) super.clone();
            _model.resultsList = BusinessListUtil.cloneList(resultsList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _model;
    }
}
