/*
 * Holds one point-of-interest search result: numeric ids for the POI, its type, its district and
 * its business, plus a name, a district name and an address, serialized in index order from 0 to
 * 6. The constructor zeroes the numbers, empties the strings and sets the service code. clone
 * returns a field-wise copy, or null if the copy fails.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class XTravelSearchPoiInfoModel extends CtripBusinessBean implements
		Cloneable{
	/**
	 * Int32 fields use the Default type with length 10, while the String fields use Dynamic with
	 * length 0.
	 */
	@SerializeField(format="", index=0, require=false, type=SerializeType.Default, length = 10, serverType = "Int32")
	public int poiId;
	@SerializeField(format="", index=1, require=false, type=SerializeType.Default, length = 10, serverType = "Int32")
	public int poiType;
	@SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String name;
	@SerializeField(format="", index=3, require=false, type=SerializeType.Default, length = 10, serverType = "Int32")
	public int districtId;
	@SerializeField(format="", index=4, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String districtName;
	@SerializeField(format="", index=5, require=false, type=SerializeType.Default, length = 10, serverType = "Int32")
	public int businessId;
	@SerializeField(format="", index=6, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String address;

	/**
	 * No field starts as null, so a fresh bean can be read without null checks.
	 */
	public XTravelSearchPoiInfoModel(){
		super();
		this.poiId = 0;
		this.poiType = 0;
		this.name = "";
		this.districtId = 0;
		this.districtName = "";
		this.businessId = 0;
		this.address = "";
		realServiceCode = "22020901";
	}
	
	@Override
	public XTravelSearchPoiInfoModel clone() {
		XTravelSearchPoiInfoModel o = null;
		try {
			// Enough for a full copy, since the fields are only ints and Strings.
			o = (XTravelSearchPoiInfoModel) super.clone();
		} catch (Exception e) {
			// Failure is printed rather than thrown, leaving the method to return null.
			e.printStackTrace();
		}
		return o;
	}
}
