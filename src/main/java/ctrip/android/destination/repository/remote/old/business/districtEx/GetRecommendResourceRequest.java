/*
 * Holds the request fields for service code 22017701: an error POI id, order and flight
 * identifiers, a POI id, a list of draft POIs and the user's coordinates, each tagged with a
 * server type and an index from 0 to 5. clone copies the object and then gives the copy its own
 * draft list and, when present, its own coordinate model.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.DraftGlobalPoiModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LatLngCoordModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Only errorGlobalPoiId and globalPoiId are marked require = true, and they carry different length
 * values, 4 and 10. The other fields start as empty strings, an empty list and a fresh coordinate
 * model.
 */
public class GetRecommendResourceRequest extends CtripBusinessBean implements Cloneable {

    // 出错的全局POI id
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 4, index = 0, require = true)
    public int errorGlobalPoiId = 0;

    // 订单id
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, index = 1)
    public String orderId = "";

    // 航班号
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, index = 2)
    public String flightNo = "";

    // 全局POI id
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, index = 3, require = true)
    public int globalPoiId = 0;

    // 草稿POI列表
    @SerializeField(serverType = "DraftGlobalPoi", type = SerializeType.List, index = 4)
    public ArrayList<DraftGlobalPoiModel> draftGlobalPoisList = new ArrayList<>();

    // 用户经纬度坐标
    @SerializeField(serverType = "LatLngCoord", type = SerializeType.NullableClass, index = 5)
    public LatLngCoordModel userLatLngModel = new LatLngCoordModel();

    public GetRecommendResourceRequest() {
        // GetRecommendResourceResponse sets this same code.
        this.realServiceCode = "22017701";
    }

    @Override
    public GetRecommendResourceRequest clone() {
        GetRecommendResourceRequest newObj = null;
        try {
            newObj = (GetRecommendResourceRequest)super.clone();
            newObj.draftGlobalPoisList = BusinessListUtil.cloneList(draftGlobalPoisList);
            // The coordinate field is a NullableClass and may be set to null. In that case the
            // copy keeps the null from super.clone() instead of calling clone() on it.
            if (userLatLngModel != null) newObj.userLatLngModel = userLatLngModel.clone();
        } catch (Exception ex) {
            // On failure the trace is printed and the method returns null, or a partly built copy
            // if super.clone() had already succeeded.
            ex.printStackTrace();
        }
        return newObj;
    }
    
}
