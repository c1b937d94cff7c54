/*
 * Serializable bean for matched city details: city, district and country ids with names, state
 * names and a time zone. Unlike the other beans here, its annotations give only index, require
 * and, for the ints, type Int10, with no serverType or length. The constructor sets
 * realServiceCode, and clone() is a plain super.clone().
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class MatchCityInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * One of five fields marked require = true: cityID, cityName, districtID, countryID and
	 * timeZone.
	 */
	@SerializeField(index = 0,type = SerializeType.Int10, require = true)
	public int cityID = 0;// 城市ID
	@SerializeField(index = 1, require = true)
	public String cityName = "";// 城市名
	@SerializeField(index = 2, require = false)
	public String cityNameEN = "";// 城市英文名
	@SerializeField(index = 3,type = SerializeType.Int10, require = true)
	public int districtID = 0;// 县域ID
	@SerializeField(index = 4, require = false)
	public String districtName = "";// 县域名
	@SerializeField(index = 5,type = SerializeType.Int10, require = true)
	public int countryID = 0;// 国家ID
	@SerializeField(index = 6, require = false)
	public String countryName = "";// 国家名
	@SerializeField(index = 7, require = false)
	public String countryEName = "";// 国家英文名
	@SerializeField(index = 8, require = false)
	public String stateName = "";// 省份名
	@SerializeField(index = 9, require = false)
	public String stateEName = "";// 省份英文名
	/**
	 * An int with default 0, so an unset value cannot be told apart from a real zero.
	 */
	@SerializeField(index = 10,type = SerializeType.Int10, require = true)
	public int timeZone = 0;// 时区
	
public MatchCityInformationModel(){
	super.realServiceCode = "15102001";
  
}
@Override
public MatchCityInformationModel clone() {
	MatchCityInformationModel ret  = null;
	try {
		ret = (MatchCityInformationModel)super.clone();
	} catch (Exception e) {
		// On failure the exception is logged and null is returned.
		BusinessLogUtil.d("Exception", e);
	}
	return ret;
}
}
