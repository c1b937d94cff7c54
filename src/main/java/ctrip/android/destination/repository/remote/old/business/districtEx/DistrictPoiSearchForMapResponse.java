/*
 * Holds the map POI search reply: a result list, a centre latitude and longitude, and a second
 * list of district POI entries. Both lists use DistrictPoiSearchForMapResultModel and serverType
 * DistrictPoiSearchForMapResult, so the two fields differ only by index (0 and 3) and name. The
 * centre coordinates are Strings with the same Decimal format #0.000000 and length 12 as the
 * request's coordinates. clone copies the object and reassigns both lists from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPoiSearchForMapResultModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * @Description: POI搜索（地图）
 */
public class DistrictPoiSearchForMapResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Poi搜索结果列表
     * 获取服务：DistrictPoiSearchForMapResult
     */
    @SerializeField(index = 0, length = 0, type = SerializeType.List, serverType = "DistrictPoiSearchForMapResult")
    public ArrayList<DistrictPoiSearchForMapResultModel> resultList = new ArrayList<>(); // DistrictPoiSearchForMapResultModel

    /**
     * 中心点纬度
     * Default：""
     */
    @SerializeField(format = "#0.000000", index = 1, length = 12, type = SerializeType.Decimal, serverType = "Decimal")
    public String centerLat = "";

    /**
     * 中心点经度
     * Default：""
     */
    @SerializeField(format = "#0.000000", index = 2, length = 12, type = SerializeType.Decimal, serverType = "Decimal")
    public String centerLng = "";

    /**
     * 目的地poi信息
     * 获取服务：DistrictPoiSearchForMapResult
     */
    @SerializeField(index = 3, length = 0, type = SerializeType.List, serverType = "DistrictPoiSearchForMapResult")
    public ArrayList<DistrictPoiSearchForMapResultModel> poiForMapInfosList = new ArrayList<>(); // DistrictPoiSearchForMapResultModel

    /**
     * A new response starts with empty lists and the declared String defaults for the centre; only
     * realServiceCode is set here.
     */
    public DistrictPoiSearchForMapResponse() {
        super.realServiceCode = "22013601";
    }

    @Override
    public DistrictPoiSearchForMapResponse clone() {
        // Starts as null so a failure in super.clone leaves null to be returned.
        DistrictPoiSearchForMapResponse object = null;
        try {
            object = (DistrictPoiSearchForMapResponse)super.clone();
            // Both list fields are reassigned from BusinessListUtil.cloneList of this object's
            // lists; centerLat and centerLng are immutable Strings and stay as the superclass copy
            // set them.
            object.resultList = BusinessListUtil.cloneList(this.resultList);
            object.poiForMapInfosList = BusinessListUtil.cloneList(this.poiForMapInfosList);
        } catch (Exception e) {
            // The exception is only printed: the result is null if super.clone threw, or a partly
            // copied instance if a cloneList call threw.
            e.printStackTrace();
        }
        return object;
    }
}
