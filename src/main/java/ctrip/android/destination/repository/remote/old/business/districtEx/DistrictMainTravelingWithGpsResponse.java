/*
 * Holds the reply for the service code set in its constructor: a list of nearby hot resources, a
 * list of related districts, a list of map POI entries, a map image URL and a nullable map-centre
 * coordinate. Each field has a SerializeField annotation with a consecutive index from 0 to 4 and
 * a serverType naming the server-side type, which the CtripBusinessBean serialization reads. clone
 * returns a copy whose three lists are reassigned from BusinessListUtil.cloneList and whose
 * coordinate model is cloned on its own.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.BasicDistrictInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictMapPoiInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LatLngCoordModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LocalHotResourceV64Model;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * @Description: 获取目的地热门信息
 */
public class DistrictMainTravelingWithGpsResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 周边资源
     * 获取服务：LocalHotResourceV64
     */
    @SerializeField(index = 0, length = 0, type = SerializeType.List, serverType = "LocalHotResourceV64")
    public ArrayList<LocalHotResourceV64Model> aroundHotResourceList = new ArrayList<>(); // LocalHotResourceV64Model

    /**
     * 相关目的地
     * 获取服务：BasicDistrictInfo
     */
    @SerializeField(index = 1, length = 0, type = SerializeType.List, serverType = "BasicDistrictInfo")
    public ArrayList<BasicDistrictInfoModel> relativeDistrictList = new ArrayList<>(); // BasicDistrictInfoModel

    /**
     * 默认目的地地图url
     * 获取服务：String
     */
    @SerializeField(index = 2, type = SerializeType.Dynamic, serverType = "String")
    public String mapImageUrl = "";

    /**
     * 目的地地图POI信息
     * 获取服务：DistrictMapPoiInfo
     */
    @SerializeField(index = 3, length = 0, type = SerializeType.List, serverType = "DistrictMapPoiInfo")
    public ArrayList<DistrictMapPoiInfoModel> districtMapPoiInfosList = new ArrayList<>(); // DistrictMapPoiInfoModel

    /**
     * 地图中心点坐标
     *   获取服务：LatLngCoord
     */
    @SerializeField(index = 4, type = SerializeType.NullableClass, serverType = "LatLngCoord")
    public LatLngCoordModel centerCoordModel = new LatLngCoordModel();

    /**
     * A new instance starts with empty lists, the declared String default for mapImageUrl and a
     * fresh LatLngCoordModel; only realServiceCode is set here.
     */
    public DistrictMainTravelingWithGpsResponse() {
        super.realServiceCode = "22014201";
    }

    @Override
    public DistrictMainTravelingWithGpsResponse clone() {
        // Starts as null so that, if super.clone throws, the catch below leaves null as the return
        // value.
        DistrictMainTravelingWithGpsResponse object = null;
        try {
            object = (DistrictMainTravelingWithGpsResponse)super.clone();
            // After the superclass copy, each list field is reassigned from
            // BusinessListUtil.cloneList applied to this object's list, so the copy's lists come
            // from that utility rather than from the field copy.
            object.aroundHotResourceList = BusinessListUtil.cloneList(this.aroundHotResourceList);
            object.relativeDistrictList = BusinessListUtil.cloneList(this.relativeDistrictList);
            object.districtMapPoiInfosList = BusinessListUtil.cloneList(this.districtMapPoiInfosList);
            // centerCoordModel is declared NullableClass and can be null; the check avoids calling
            // clone on null, and in that case the copy keeps the value super.clone gave it.
            if(this.centerCoordModel != null) {
                object.centerCoordModel = this.centerCoordModel.clone();
            }
        } catch (Exception e) {
            // The exception is only printed: the method returns null if super.clone failed, or a
            // partly copied instance if a later step threw.
            e.printStackTrace();
        }
        return object;
    }
}
