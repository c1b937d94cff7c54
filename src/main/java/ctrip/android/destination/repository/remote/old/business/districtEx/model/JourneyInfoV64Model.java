/*
 * Describes one journey entry with four Int32 fields, for the id, day count, point count and model
 * type, and nine String fields, indexed 0 to 12. The constructor sets a realServiceCode equal to
 * the one in GuideTagModel and gives each field 0 or "". clone() is a plain super.clone() copy,
 * and it returns null on failure.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class JourneyInfoV64Model extends CtripBusinessBean implements Cloneable{


	/**
	 * Each Int32 field here declares length 10, the ten digits of 2147483647.
	 */
	@SerializeField(format = "", index = 0, length = 10,serverType = "Int32",type = SerializeType.Default)
	public int journeyId;

	@SerializeField(format = "", index = 1, serverType = "String",type = SerializeType.Dynamic)
	public String imgUrl;

	@SerializeField(format = "", index = 2, serverType = "String",type = SerializeType.Dynamic)
	public String desc;

	/**
	 * journeyDayCount and tourismPointCount start at 0, so a fresh object reports zero days and
	 * zero points until the server fills them.
	 */
	@SerializeField(format = "", index = 3,length = 10,serverType = "Int32",type = SerializeType.Default)
	public int journeyDayCount;

	@SerializeField(format = "", index = 4,length = 10,serverType = "Int32",type = SerializeType.Default)
	public int tourismPointCount;

	@SerializeField(format = "", index = 5, serverType = "String",type = SerializeType.Dynamic)
	public String tagsDesc;

	@SerializeField(format = "", index = 6, serverType = "String",type = SerializeType.Dynamic)
	public String labelImageUrl;

	@SerializeField(format = "", index = 7, serverType = "String",type = SerializeType.Dynamic)
	public String percentDesc;

	@SerializeField(format = "", index = 8, serverType = "String",type = SerializeType.Dynamic)
	public String statInfoDesc;

	/**
	 * modelType is a bare int that starts at 0. No constant or check in this class limits its
	 * range.
	 */
	@SerializeField(format = "", index = 9,length = 10,serverType = "Int32",type = SerializeType.Default)
	public int modelType;

	/**
	 * walkTime is kept as text, not as a number of time units, so the server's string is carried
	 * as it is.
	 */
	@SerializeField(format = "", index = 10, serverType = "String",type = SerializeType.Dynamic)
	public String walkTime;

	@SerializeField(format = "", index = 11, serverType = "String",type = SerializeType.Dynamic)
	public String sizeDesc;

	@SerializeField(format = "", index = 12, serverType = "String",type = SerializeType.Dynamic)
	public String url;


	/**
	 * Defaults here use "" rather than null, so a String read on a fresh object never throws a
	 * NullPointerException.
	 */
	public JourneyInfoV64Model() {
		realServiceCode = "22014101";

		journeyId = 0;
		imgUrl = "";
		desc = "";
		journeyDayCount = 0;
		tourismPointCount = 0;
		tagsDesc = "";
		labelImageUrl = "";
		percentDesc = "";
		statInfoDesc = "";
		modelType = 0;
		walkTime = "";
		sizeDesc = "";
		url = "";


	}

	@Override
	public JourneyInfoV64Model clone() {
		JourneyInfoV64Model cln = null;
		try {
			// The fields are Strings and primitives, so the copy from super.clone() needs no
			// further step.
			cln = (JourneyInfoV64Model) super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cln;
	}

}
