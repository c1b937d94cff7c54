/*
 * Holds the decoded reply for an airport detail lookup: district and city ids, airport names,
 * codes and coordinates, text fields, counts, three nested ticket-type models, three lists and two
 * booleans. Each field carries a SerializeField annotation giving its position, server type and
 * length. The constructor sets the inherited realServiceCode. Every field starts at an empty
 * string, zero, false or a new empty object, so a freshly built instance has no null field.
 * clone() starts from super.clone() and then reassigns each nested model and list with that
 * child's clone() or BusinessListUtil.cloneList result.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.AirportInfoItemModel;
import ctrip.android.destination.business.districtEx.model.DistrictAirportTerminalDtoModel;
import ctrip.android.destination.business.districtEx.model.DistrictAirportTicketDtoModel;
import ctrip.android.destination.business.districtEx.model.DistrictTransportModelModel;
import ctrip.android.destination.business.districtEx.model.NearPoiCountModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictAirportDetailSearchResponse extends CtripBusinessBean implements Cloneable {

    public DistrictAirportDetailSearchResponse() {
        // Setting realServiceCode in the constructor means every instance made with new carries it
        // before any field is filled.
        super.realServiceCode = "22011801";
    }

    /**
     * Index values in this class run from 0 to 27 in declaration order with none skipped, and no
     * field here has require set to true, so each field is optional.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int cityId = 0;

    /**
     * Decimal values are held as String. The pattern "#0.0" asks for one fractional digit, while
     * latitude and longitude below use "#0.000000" for six.
     */
    @SerializeField(format = "#0.0", index = 3, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String commentScore = "";

    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int imageTotal = 0;

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imageCoverUrl = "";

    @SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int airportId = 0;

    @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int poiId = 0;

    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String threeCode = "";

    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String airportName = "";

    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String eName = "";

    @SerializeField(format = "#0.000000", index = 11, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";

    @SerializeField(format = "#0.000000", index = 12, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";

    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String introduction = "";

    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String address = "";

    @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String officalWeb = "";

    @SerializeField(format = "", index = 16, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int commentCount = 0;

    /**
     * NullableClass fields start as new empty instances. clone() calls the child's clone() only
     * when the field is non-null.
     */
    @SerializeField(format = "", index = 17, length = 0, require = false, serverType = "NearPoiCount", type = SerializeType.NullableClass)
    public NearPoiCountModel nearCountModel = new NearPoiCountModel();

    /**
     * airportTicketModel, getCarModel and setCarModel share the Java type and the server type
     * DistrictAirportTicketDto. Only their indexes 18, 19 and 20 tell them apart in the
     * annotations, so reordering these annotations changes which value lands in which field.
     */
    @SerializeField(format = "", index = 18, length = 0, require = false, serverType = "DistrictAirportTicketDto", type = SerializeType.NullableClass)
    public DistrictAirportTicketDtoModel airportTicketModel = new DistrictAirportTicketDtoModel();

    @SerializeField(format = "", index = 19, length = 0, require = false, serverType = "DistrictAirportTicketDto", type = SerializeType.NullableClass)
    public DistrictAirportTicketDtoModel getCarModel = new DistrictAirportTicketDtoModel();

    @SerializeField(format = "", index = 20, length = 0, require = false, serverType = "DistrictAirportTicketDto", type = SerializeType.NullableClass)
    public DistrictAirportTicketDtoModel setCarModel = new DistrictAirportTicketDtoModel();

    /**
     * List fields start as empty ArrayLists. In clone() they are passed to
     * BusinessListUtil.cloneList with no null check ahead of the call.
     */
    @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "AirportInfoItem", type = SerializeType.List)
    public ArrayList<AirportInfoItemModel> airportList = new ArrayList<>();

    @SerializeField(format = "", index = 22, length = 0, require = false, serverType = "DistrictAirportTerminalDto", type = SerializeType.List)
    public ArrayList<DistrictAirportTerminalDtoModel> terminalList = new ArrayList<>();

    /**
     * The Boolean fields declare length 1, where the Int32 fields declare 10.
     */
    @SerializeField(format = "", index = 23, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasCar = false;

    @SerializeField(format = "", index = 24, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isInChina = false;

    @SerializeField(format = "", index = 25, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 26, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @SerializeField(format = "", index = 27, length = 0, require = false, serverType = "DistrictTransportModel", type = SerializeType.List)
    public ArrayList<DistrictTransportModelModel> refTransportList = new ArrayList<>();

    @Override // java.lang.Object
    public DistrictAirportDetailSearchResponse clone() {
        DistrictAirportDetailSearchResponse districtAirportDetailSearchResponse = null;
        try {
            districtAirportDetailSearchResponse = (DistrictAirportDetailSearchResponse) super.clone();
            NearPoiCountModel nearPoiCountModel = this.nearCountModel;
            // The null check keeps clone() from being called on a null child. That field is then
            // left exactly as super.clone() produced it.
            if (nearPoiCountModel != null) {
                districtAirportDetailSearchResponse.nearCountModel = nearPoiCountModel.clone();
            }
            DistrictAirportTicketDtoModel districtAirportTicketDtoModel = this.airportTicketModel;
            if (districtAirportTicketDtoModel != null) {
                districtAirportDetailSearchResponse.airportTicketModel = districtAirportTicketDtoModel.clone();
            }
            DistrictAirportTicketDtoModel getCarTicketModel = this.getCarModel;
            if (getCarTicketModel != null) {
                districtAirportDetailSearchResponse.getCarModel = getCarTicketModel.clone();
            }
            DistrictAirportTicketDtoModel setCarTicketModel = this.setCarModel;
            if (setCarTicketModel != null) {
                districtAirportDetailSearchResponse.setCarModel = setCarTicketModel.clone();
            }
            // The int, boolean and String fields get no extra step because Strings are immutable.
            // Only the object-typed fields are reassigned.
            districtAirportDetailSearchResponse.airportList = BusinessListUtil.cloneList(this.airportList);
            districtAirportDetailSearchResponse.terminalList = BusinessListUtil.cloneList(this.terminalList);
            districtAirportDetailSearchResponse.refTransportList = BusinessListUtil.cloneList(this.refTransportList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return districtAirportDetailSearchResponse;
    }
}
