/*
 * Defines the request bean for the main search call: a keyword and district id, both marked
 * require = true, plus an optional batch tag, page code, user coordinates and the user's current
 * district. The constructor fills every String with an empty string and creates a coordinate
 * model. clone deep-copies only that model, because the other fields are primitives or immutable
 * Strings.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.LatLngCoordModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GsMainSearchRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String batchTag;

    /**
     * Marked require = true, like keyword, but the constructor still defaults it to 0. The caller
     * must set a real district before sending.
     */
    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtId;

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String keyword;

    /**
     * Declared before the index 3 and 4 fields but annotated index 5. Its serialized slot comes
     * from the annotation value, not from where it appears in the class.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String pageCode;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "LatLngCoord", type = SerializeType.NullableClass)
    public LatLngCoordModel userLatLngModel;

    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int userCurrentDistritId;

    public GsMainSearchRequest() {
        // A single empty-string literal is reused for batchTag, keyword and pageCode, which is
        // fine because Strings are immutable.
        String str = "";
        this.batchTag = str;
        this.districtId = 0;
        this.keyword = str;
        this.userLatLngModel = new LatLngCoordModel();
        this.userCurrentDistritId = 0;
        this.pageCode = str;
        this.realServiceCode = "22022401";
    }

    @Override
    public GsMainSearchRequest clone() {
        GsMainSearchRequest obj = null;
        try {
            obj = (GsMainSearchRequest) super.clone();
            // Copies the coordinate model only when present. Without this step the original and
            // the clone would share one mutable LatLngCoordModel.
            if (this.userLatLngModel != null) {
                obj.userLatLngModel = this.userLatLngModel.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
