/*
 * Response bean whose main payload is a raw byte array, alongside flag and extension values. Its
 * constructor sets the same service code string as DistrictVisaSearchRequest.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictVisaSearchResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * content starts as null rather than an empty array, so readers must check for null before
	 * taking its length.
	 */
	@SerializeField(index = 0, serverType = "Byte[]",format = "",length = 0,require = false, type = SerializeType.ByteArray) 
	public byte[] content = null;
	
	@SerializeField(index = 1, serverType = "Int32",format = "",length = 10,require = false, type = SerializeType.Default) 
	public int flag = 0;
	
	@SerializeField(index = 2, serverType = "String",format = "",length = 0,require = false, type = SerializeType.Dynamic) 
	public String extension = "";

	public DistrictVisaSearchResponse() {
		super.realServiceCode = "22000801";
	}
	
	public DistrictVisaSearchResponse clone() {
		DistrictVisaSearchResponse object = null;
		try {
			// super.clone() copies the array reference, so the clone and the original share one
			// byte[], and a write through either one shows in both.
			object = (DistrictVisaSearchResponse) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
