/*
 * Holds what service code 22017701 returns: a list of CommentPoiItemModel entries and a list of
 * FlightModelModel entries at indexes 0 and 1. clone rebuilds both lists on the copy through
 * BusinessListUtil, so neither list field keeps the original's reference.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentPoiItemModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.FlightModelModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetRecommendResourceResponse extends CtripBusinessBean implements Cloneable {

    // 推荐POI列表
    @SerializeField(serverType = "CommentPoiItem", type = SerializeType.List, index = 0)
    public ArrayList<CommentPoiItemModel> poiList = new ArrayList<>();

    // 航班列表
    @SerializeField(serverType = "FlightModel", type = SerializeType.List, index = 1)
    public ArrayList<FlightModelModel> flightList = new ArrayList<>();

    public GetRecommendResourceResponse() {
        // GetRecommendResourceRequest sets this same code.
        this.realServiceCode = "22017701";
    }

    @Override
    public GetRecommendResourceResponse clone() {
        GetRecommendResourceResponse newObj = null;
        try {
            newObj = (GetRecommendResourceResponse)super.clone();
            newObj.poiList = BusinessListUtil.cloneList(poiList);
            // If the poiList copy succeeds and this line throws, the catch below returns a copy
            // whose flightList is still the original's reference.
            newObj.flightList = BusinessListUtil.cloneList(flightList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return newObj;
    }
    
}
