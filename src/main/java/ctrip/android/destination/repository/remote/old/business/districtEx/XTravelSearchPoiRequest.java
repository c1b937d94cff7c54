/*
 * Request bean for the POI search call. It holds coordinates, a keyword and paging values, which
 * the business serializer writes in the order of each field's index. Coordinates are held as
 * strings but typed as server decimals.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class XTravelSearchPoiRequest
extends CtripBusinessBean
implements Cloneable {
    /**
     * Decimal fields use the pattern #0.000000, which asks for six fractional digits, with a
     * length of 12. An empty string is the unset default.
     */
    @SerializeField(format="#0.000000", index=0, length=12, require=false, serverType="Decimal", type=SerializeType.Decimal)
    public String lat = "";
    @SerializeField(format="#0.000000", index=1, length=12, require=false, serverType="Decimal", type=SerializeType.Decimal)
    public String lon = "";
    @SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
    public String keyword = "";
    /**
     * pageIndex and pageSize default to 0 and are sent as Int32 values of length 10.
     */
    @SerializeField(format="", index=3, length=10, require=false, serverType="Int32", type=SerializeType.Default)
    public int pageIndex = 0;
    @SerializeField(format="", index=4, length=10, require=false, serverType="Int32", type=SerializeType.Default)
    public int pageSize = 0;
    @SerializeField(format="#0.000000", index=5, length=12, require=false, serverType="Decimal", type=SerializeType.Decimal)
    public String picLat = "";
    @SerializeField(format="#0.000000", index=6, length=12, require=false, serverType="Decimal", type=SerializeType.Decimal)
    public String picLon = "";

    public XTravelSearchPoiRequest() {
        super.realServiceCode = "22020901";
    }

    /**
     * A shallow clone is enough because every field is a String or an int. If cloning fails, the
     * trace is printed and null is returned.
     */
    public XTravelSearchPoiRequest clone() {
        XTravelSearchPoiRequest xTravelSearchPoiRequest = null;
        try {
            xTravelSearchPoiRequest = (XTravelSearchPoiRequest)super.clone();
            return xTravelSearchPoiRequest;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return xTravelSearchPoiRequest;
        }
    }
}
