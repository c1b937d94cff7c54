/*
 * Request for service code 22016301, carrying one Int32 global POI id at index 0. With a single
 * primitive field, clone() is a plain super.clone() that returns null if it throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PoiInfoFetchRequest extends CtripBusinessBean implements Cloneable{

    /**
     * Defaults to 0 until the caller sets it.
     */
    @SerializeField(
            index = 0,
            type = SerializeType.Default,
            serverType = "Int32",
            format = "",
            length = 10,
            require = false
    )
    public int globalPoiId = 0;

    public PoiInfoFetchRequest() {
        super();
        super.realServiceCode = "22016301";
    }

    public PoiInfoFetchRequest clone() {
        PoiInfoFetchRequest _model = null;
        try {
            _model = (PoiInfoFetchRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _model;
    }
}
