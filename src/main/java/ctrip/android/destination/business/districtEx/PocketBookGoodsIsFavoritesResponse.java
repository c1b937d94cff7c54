/*
 * Response bean with one list of check result models, starting empty, under the service code it
 * shares with PocketBookGoodsIsFavoritesRequest. It is laid out like that request: a single list
 * field at index 0 and a clone that rebuilds the list through BusinessListUtil.cloneList after
 * super.clone().
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

public class PocketBookGoodsIsFavoritesResponse extends CtripBusinessBean implements Cloneable {
    public PocketBookGoodsIsFavoritesResponse() {
        super.realServiceCode = "22020701";
    }

    /**
     * 检索结果列表
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "PocketBookGoodsIsFavoritesCheckResult", type = SerializeType.List)
    public ArrayList<ctrip.android.destination.repository.remote.old.business.districtEx.model.PocketBookGoodsIsFavoritesCheckResultModel> resultsList = new ArrayList<ctrip.android.destination.repository.remote.old.business.districtEx.model.PocketBookGoodsIsFavoritesCheckResultModel>();

    @Override
    public PocketBookGoodsIsFavoritesResponse clone() {
        // If super.clone() throws, null comes back; a failure inside cloneList instead returns the
        // copy with its list field still as super.clone() left it.
        PocketBookGoodsIsFavoritesResponse newObj = null;
        try {
            newObj = (PocketBookGoodsIsFavoritesResponse) super.clone();
            newObj.resultsList = ctrip.business.util.BusinessListUtil.<ctrip.android.destination.repository.remote.old.business.districtEx.model.PocketBookGoodsIsFavoritesCheckResultModel>cloneList(this.resultsList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }

}
