/*
 * Carries the parameters for fetching the child areas of a city: the city id, a cascade type, the
 * user's coordinates, paging, the user's geo id and type, and a client AB version string. The
 * fields carry indices 0 to 7, and none is required. clone() makes a separate copy of the one
 * nested object, userLatLngModel, when it is not null.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.LatLngCoordModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * GC 22022801 获取下级区域列表
 */

public class GetCascadeListRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int cityId = 0;
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int cascadeType = 0;
    /**
     * This field starts as a new LatLngCoordModel rather than null, but a caller may still assign
     * null, which is why clone() checks it.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "LatLngCoord", type = SerializeType.NullableClass)
    public LatLngCoordModel userLatLngModel = new LatLngCoordModel();

    /**
     * pageIndex and pageSize both default to 0 and are sent as given; nothing here checks their
     * range.
     */
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0;

    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int pageSize = 0;

    @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int usrGeoId = 0;

    @SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int usrGeoType = 0;

    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String clientABtVersion = "";

    public GetCascadeListRequest() {
        this.realServiceCode = "22022801";
    }

    @Override
    public GetCascadeListRequest clone() {
        GetCascadeListRequest newBean = null;
        try {
            newBean = (GetCascadeListRequest) super.clone();
            // Without this null check, calling .clone() on a null field would throw; when the
            // field is null, the copy keeps the null value it got from super.clone().
            if (this.userLatLngModel != null) {
                newBean.userLatLngModel = this.userLatLngModel.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newBean;
    }
}
