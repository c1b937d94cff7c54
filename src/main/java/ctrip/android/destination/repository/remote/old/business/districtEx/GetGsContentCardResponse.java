/*
 * Holds a content card reply: a list of tabs, a list of card items and a hasMore flag, with
 * indices 0 to 2 and none required. Both lists start empty. clone() reassigns tabs and then items
 * from BusinessListUtil.cloneList; hasMore is a primitive and needs no extra step.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsContentCardItemModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsContentCardTabModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetGsContentCardResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "GsContentCardTab", type = SerializeType.List)
    public ArrayList<GsContentCardTabModel> tabs = new ArrayList<>();

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "GsContentCardItem", type = SerializeType.List)
    public ArrayList<GsContentCardItemModel> items = new ArrayList<>();

    /**
     * hasMore defaults to false, so a bean that has not been filled reports that no more items
     * follow.
     */
    @SerializeField(format = "", index = 2, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasMore = false;

    public GetGsContentCardResponse() {
        this.realServiceCode = "22022901";
    }

    @Override
    public GetGsContentCardResponse clone() {
        GetGsContentCardResponse newBean = null;
        try {
            newBean = (GetGsContentCardResponse) super.clone();
            newBean.tabs = BusinessListUtil.cloneList(this.tabs);
            newBean.items = BusinessListUtil.cloneList(this.items);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newBean;
    }
}
