/*
 * Holds six request values as public fields, each tagged by SerializeField with an index from 0 to
 * 5, a server type and a length, and binds the bean to service code 22019501, the same code that
 * AddFeedBackInfoResponse sets.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class AddFeedBackInfoRequest extends CtripBusinessBean implements Cloneable {
	/**
	 * Int fields start at 0 and String fields start as empty strings, so no field of a new request
	 * is null until a caller assigns null.
	 */
	@SerializeField(
			format = "",
			index = 0,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int businessId = 0;
	@SerializeField(
			format = "",
			index = 1,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int businessType = 0;
	@SerializeField(
			format = "",
			index = 2,
			length = 0,
			require = false,
			serverType = "String",
			type = SerializeType.Dynamic)
	public String content = "";
	@SerializeField(
			format = "",
			index = 3,
			length = 0,
			require = false,
			serverType = "String",
			type = SerializeType.Dynamic)
	public String email = "";
	@SerializeField(
			format = "",
			index = 4,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int districtId = 0;
	@SerializeField(
			format = "",
			index = 5,
			length = 0,
			require = false,
			serverType = "String",
			type = SerializeType.Dynamic)
	public String businessName = "";

	/**
	 * The service code is set in the constructor, so every new instance carries it without any
	 * extra call.
	 */
	public AddFeedBackInfoRequest() {
		super.realServiceCode = "22019501";
	}

	/**
	 * Casts the result of super.clone; if that throws, the stack trace is printed and null is
	 * returned, so a caller must allow for a null copy.
	 */
	@Override
	public AddFeedBackInfoRequest clone() {
		AddFeedBackInfoRequest cloneObj = null;
		try {
			cloneObj = (AddFeedBackInfoRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}
}
