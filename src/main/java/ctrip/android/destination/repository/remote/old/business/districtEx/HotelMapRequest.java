/*
 * Request for service code 22021201, paired with HotelMapResponse, carrying a coordinate model,
 * city and hotel ids, a data type, an order-detail flag, a flag and paging values at serialize
 * indices 0 to 7 in declaration order. All int fields default to 0 and the boolean to false, so
 * callers only set what a given query uses. clone() copies the bean, then replaces the coordinate
 * model with the result of its own clone() when the model is not null.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.LatLngCoordModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class HotelMapRequest extends CtripBusinessBean implements Cloneable{

    /**
     * NullableClass, so it may be set to null, which clone() tolerates through its null guard.
     */
    @SerializeField(
            index = 0,
            type = SerializeType.NullableClass,
            serverType = "LatLngCoord",
            format = "",
            length = 0,
            require = false
    )
    public LatLngCoordModel latLngCoordModel = new LatLngCoordModel();
    @SerializeField(
            index = 1,
            type = SerializeType.Default,
            serverType = "Int32",
            format = "",
            length = 10,
            require = false
    )
    public int cityId = 0;
    @SerializeField(
            index = 2,
            type = SerializeType.Default,
            serverType = "Int32",
            format = "",
            length = 10,
            require = false
    )
    public int hotelId = 0;
    @SerializeField(
            index = 3,
            type = SerializeType.Default,
            serverType = "Int32",
            format = "",
            length = 10,
            require = false
    )
    public int hotelDataType = 0;
    @SerializeField(
            index = 4,
            type = SerializeType.Default,
            serverType = "Boolean",
            format = "",
            length = 1,
            require = false
    )
    public boolean fromOrderDetail = false;
    @SerializeField(
            index = 5,
            type = SerializeType.Default,
            serverType = "Int32",
            format = "",
            length = 10,
            require = false
    )
    public int flag = 0;
    /**
     * pageIndex and pageSize both default to 0, and nothing here checks their range, so callers
     * must set them to the values they want.
     */
    @SerializeField(
            index = 6,
            type = SerializeType.Default,
            serverType = "Int32",
            format = "",
            length = 10,
            require = false
    )
    public int pageIndex = 0;
    @SerializeField(
            index = 7,
            type = SerializeType.Default,
            serverType = "Int32",
            format = "",
            length = 10,
            require = false
    )
    public int pageSize = 0;

    public HotelMapRequest() {
        super();
        super.realServiceCode = "22021201";
    }

    /**
     * Only the coordinate model needs its own clone(), because every other field is a primitive.
     * The result is null if super.clone() throws.
     */
    public HotelMapRequest clone() {
        HotelMapRequest _model = null;
        try {
            _model = (HotelMapRequest) super.clone();
            if (latLngCoordModel != null) {
                _model.latLngCoordModel = latLngCoordModel.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _model;
    }
}
