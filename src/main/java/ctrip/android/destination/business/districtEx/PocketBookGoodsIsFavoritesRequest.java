/*
 * Request bean that carries a list of check models in one field, starting as an empty ArrayList,
 * under the service code it shares with PocketBookGoodsIsFavoritesResponse. Its clone first copies
 * the bean, then replaces the list with the one built by BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

/**
 * 目的地口袋书模块——商品列表收藏态轮询
 *
 */
public class PocketBookGoodsIsFavoritesRequest extends CtripBusinessBean implements Cloneable {
    public PocketBookGoodsIsFavoritesRequest() {
        super.realServiceCode = "22020701";
    }

    /**
     * 检索列表
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "PocketBookGoodsIsFavoritesCheckModel", type = SerializeType.List)
    public ArrayList<ctrip.android.destination.repository.remote.old.business.districtEx.model.PocketBookGoodsIsFavoritesCheckModelModel> list = new ArrayList<ctrip.android.destination.repository.remote.old.business.districtEx.model.PocketBookGoodsIsFavoritesCheckModelModel>();

    @Override
    public PocketBookGoodsIsFavoritesRequest clone() {
        // newObj is null only if super.clone() throws; if cloneList throws afterwards, the already
        // assigned copy is returned with whatever list super.clone() gave it.
        PocketBookGoodsIsFavoritesRequest newObj = null;
        try {
            newObj = (PocketBookGoodsIsFavoritesRequest) super.clone();
            newObj.list = ctrip.business.util.BusinessListUtil.<ctrip.android.destination.repository.remote.old.business.districtEx.model.PocketBookGoodsIsFavoritesCheckModelModel>cloneList(this.list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }

}
