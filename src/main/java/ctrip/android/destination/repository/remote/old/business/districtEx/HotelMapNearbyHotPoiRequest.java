/*
 * Request for service code 22021601, paired with HotelMapNearbyHotPoiResponse, holding a
 * coordinate model at index 0 and an Int32 hotel id at index 1. clone() copies the bean, then
 * replaces the coordinate model with the result of its own clone() when the model is not null.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.LatLngCoordModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class HotelMapNearbyHotPoiRequest extends CtripBusinessBean implements Cloneable{

    /**
     * NullableClass, so callers may set it to null. It starts as a new model, so it is non-null by
     * default.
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
    public int hotelId = 0;

    public HotelMapNearbyHotPoiRequest() {
        super();
        super.realServiceCode = "22021601";
    }

    public HotelMapNearbyHotPoiRequest clone() {
        HotelMapNearbyHotPoiRequest _model = null;
        try {
            _model = (HotelMapNearbyHotPoiRequest) super.clone();
            // Without this guard, a null coordinate would throw here.
            if (latLngCoordModel != null) {
                _model.latLngCoordModel = latLngCoordModel.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _model;
    }
}
