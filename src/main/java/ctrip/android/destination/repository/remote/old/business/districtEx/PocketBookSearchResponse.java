/*
 * Reply to PocketBookSearchRequest under the same service code 22019801, holding a list of search
 * info models at index 0. clone() copies the bean, then replaces that list with the result of
 * BusinessListUtil.cloneList, and returns null if any step throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.PocketBookSearchInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class PocketBookSearchResponse extends CtripBusinessBean implements Cloneable{

    /**
     * Starts empty, so a response with no results can still be iterated without a null check.
     */
    @SerializeField(
            index = 0,
            type = SerializeType.List,
            serverType = "PocketBookSearchInfo",
            format = "",
            length = 0,
            require = false
    )
    public ArrayList<PocketBookSearchInfoModel> searchResultList = new ArrayList<PocketBookSearchInfoModel>();

    public PocketBookSearchResponse() {
        super();
        super.realServiceCode = "22019801";
    }

    public PocketBookSearchResponse clone() {
        PocketBookSearchResponse _model = null;
        try {
            _model = (PocketBookSearchResponse) super.clone();
            _model.searchResultList = BusinessListUtil.cloneList(searchResultList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _model;
    }
}
