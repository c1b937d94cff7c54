/*
 * Holds the sight details returned for service code 22019001, the code GetTicketSightInfoRequest
 * also sets. It carries ids, a name, a score and comment count, two coordinate models, two flags,
 * an image url and a price text, indexed 0 through 11. clone copies the object and then replaces
 * each coordinate model that is not null with its own clone.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.LatLngCoordModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * The score field commntScore is declared as a String even though it is serialized as Decimal with
 * length 8 and format #0.0. That pattern has at least one integer digit and exactly one decimal
 * digit, as in 4.5 or 0.0. isOverseas and isInChina are separate fields and are both false by
 * default.
 */
public class GetTicketSightInfoResponse extends CtripBusinessBean implements Cloneable {

    // 景点Id
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, index = 0)
    public int sightId = 0;

    // poiId
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, index = 1)
    public int poiId = 0;

    // 景点名称
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, index = 2)
    public String sightName = "";

    //目的地Id
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, index = 3)
    public int districtId = 0;

    // 点评分
    @SerializeField(serverType = "Decimal", type = SerializeType.Decimal, length = 8, format = "#0.0", index = 4)
    public String commntScore = "";

    // 点评条数
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, index = 5)
    public int commentCount = 0;

    // gg坐标
    @SerializeField(serverType = "LatLngCoord", type = SerializeType.NullableClass, index = 6)
    public LatLngCoordModel ggCoordModel = new LatLngCoordModel();

    // gd坐标
    @SerializeField(serverType = "LatLngCoord", type = SerializeType.NullableClass, index = 7)
    public LatLngCoordModel gdCoordModel = new LatLngCoordModel();

    // 是否海外
    @SerializeField(serverType = "Boolean", type = SerializeType.Default, length = 1, index = 8)
    public boolean isOverseas = false;

    //是否国内
    @SerializeField(serverType = "Boolean", type = SerializeType.Default, length = 1, index = 9)
    public boolean isInChina = false;

    //展示图url
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, index = 10)
    public String coverImgUrl = "";

    //门票价格文案
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, index = 11)
    public String priceDesc = "";

    public GetTicketSightInfoResponse() {
        this.realServiceCode = "22019001";
    }

    @Override
    public GetTicketSightInfoResponse clone() {
        GetTicketSightInfoResponse newObj = null;
        try {
            newObj = (GetTicketSightInfoResponse)super.clone();
            // Each coordinate model has its own null check, so one being null does not stop the
            // other from being copied.
            if (ggCoordModel != null){
                newObj.ggCoordModel = ggCoordModel.clone();
            }
            if (gdCoordModel != null){
                newObj.gdCoordModel = gdCoordModel.clone();
            }
        } catch (Exception ex) {
            // On an exception the trace is printed and the result is null or a copy whose
            // coordinate models may still be shared.
            ex.printStackTrace();
        }
        return newObj;
    }

}
