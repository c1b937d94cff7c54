/*
 * Holds the reply for one sight as a serializable bean: integer ids, a name, a score, a comment
 * count, two coordinate models, two region flags, a cover image URL and a price text. The
 * SerializeField annotations give each field its wire position (index 0 to 11), server type and
 * length. The constructor sets the service code the base bean carries. clone makes a copy and then
 * copies both nested coordinate models separately.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.LatLngCoordModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetTicketSightInfoResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int sightId = 0;

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int poiId = 0;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String sightName = "";

	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;

	/**
	 * Declared as a Decimal on the wire but held as text. Read as a DecimalFormat pattern, #0.0
	 * keeps at least one integer digit and exactly one fractional digit, so 4 would read "4.0" and
	 * 0.5 would read "0.5".
	 */
	@SerializeField(format = "#0.0", index = 4, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String commntScore = "";

	@SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int commentCount = 0;

	/**
	 * The two coordinate models are separate objects of one type, told apart only by wire index 6
	 * and 7. Both start as empty models, not null.
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "LatLngCoord", type = SerializeType.NullableClass)
	public LatLngCoordModel ggCoordModel = new LatLngCoordModel();

	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "LatLngCoord", type = SerializeType.NullableClass)
	public LatLngCoordModel gdCoordModel = new LatLngCoordModel();

	@SerializeField(format = "", index = 8, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isOverseas = false;

	@SerializeField(format = "", index = 9, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isInChina = false;

	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImgUrl = "";

	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String priceDesc = "";

	public GetTicketSightInfoResponse() {
		// Every new instance carries this code from construction; no other member here changes it.
		this.realServiceCode = "22019001";
	}

	@Override
	public GetTicketSightInfoResponse clone() {
		// Starts null so that, if super.clone throws, the catch prints the trace and null reaches
		// the caller.
		GetTicketSightInfoResponse cloneObject = null;
		try {
			cloneObject = (GetTicketSightInfoResponse) super.clone();
			// super.clone copied only the references, so each coordinate model is cloned on its
			// own; edits to the copy's coordinates then leave this bean's untouched. The null
			// checks keep a field that was set to null as null in the copy, instead of throwing
			// inside the try.
			if (ggCoordModel != null) {
				cloneObject.ggCoordModel = ggCoordModel.clone();
			}
			if (gdCoordModel != null) {
				cloneObject.gdCoordModel = gdCoordModel.clone();
			}
			return cloneObject;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
