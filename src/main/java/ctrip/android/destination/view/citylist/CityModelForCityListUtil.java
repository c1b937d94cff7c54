/*
 * Wraps CityModel objects in CityModelForCityList rows for the city list, marking each row's kind
 * through cityID values that the checks at the end of the file read back. Header rows get
 * GROUP_CITYID, placeholder rows get ITEM_CITYID, and the nearby entry gets AROUND_CITY_ID. The
 * factories that take a name, a district or an existing model end in create, which stores the
 * model as given. isClickable and isRealCity then use those ids, the name and districtID to decide
 * how a row behaves.
 */
package ctrip.android.destination.view.citylist;

import ctrip.android.destination.business.database.DestinationDBUtils;
import ctrip.android.destination.view.citylist.absviews.CityUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

/**
 * ClassName: CityModelForCityListUtil Description:创建CityModelForCityList实例的工厂
 */
public class CityModelForCityListUtil {
	/**
	 * cityID of the nearby-destination row; public so other code can recognise that row.
	 */
	public static final int AROUND_CITY_ID = -2;

	/**
	 * cityID for rows with no usable city id: name-only placeholders, districts missing from the
	 * database, and models whose cityID is zero or below.
	 */
	private static final int ITEM_CITYID = -3;

	/**
	 * cityID for group headers; isClickable turns any row carrying it into a non-clickable one.
	 */
	private static final int GROUP_CITYID = -1;

	public enum Type {
		/** 真实城市，不能只用名称创建 */
		RealCity,
		/** 伪造的城市项 */
		MockCity,
		/** 分组标题 */
		CityGroup
	}

	/**
	 * RealCity is refused because a real row needs a district. CityGroup gets -1 and MockCity gets
	 * -3, both with districtID 0, so isRealCity is false for either.
	 */
	public static final CityModelForCityList createNamedCity(String name, Type type) {
		if (type == Type.RealCity)
			throw new IllegalArgumentException("Real cityModel can not only with name property");
		CityModel cityModel = new CityModel();
		cityModel.cityName = name;
		cityModel.cityName_Combine = name;

		if(type == Type.CityGroup){
			cityModel.cityID = GROUP_CITYID;
		}else if(type == Type.MockCity ){
			cityModel.cityID = ITEM_CITYID;
		}
		cityModel.districtID = 0;

		return create(cityModel);
	}

	/**
	 * Delegates to CityUtil for the row shown while the position is being located.
	 */
	public static final CityModelForCityList getLocatingCity() {
		return CityUtil.getLocatingEntity();
	}

	/**
	 * Built directly rather than through create; districtID is not set here, so isRealCity depends
	 * on CityModel's own default.
	 */
	public static final CityModelForCityList getNearbyDestination() {
		CityModelForCityList tmp = new CityModelForCityList();
		CityModel pModel = new CityModel();
		pModel.cityName = "附近目的地";
		pModel.cityName_Combine = "附近目的地";
		pModel.cityID = AROUND_CITY_ID;
		tmp.cityModel = pModel;
		return tmp;
	}

	/**
	 * The database result wins when present, and then name and isDom are ignored. Otherwise a -3
	 * placeholder keeps the given district, name and domestic/global flag. A districtId of zero or
	 * below throws.
	 */
	public static final CityModelForCityList createModel(int districtId,
			String name, boolean isDom) {
		if (districtId <= 0)
			throw new IllegalArgumentException("districtId can not be 0");

		CityModel cityModel = DestinationDBUtils.getCityByDistrictId(districtId);

		if (cityModel == null) {// 伪造
			cityModel = new CityModel();
			cityModel.cityName = name;
			cityModel.cityName_Combine = name;
			cityModel.cityID = ITEM_CITYID;
			cityModel.districtID = districtId;
			cityModel.countryEnum = isDom ? CityModel.CountryEnum.Domestic : CityModel.CountryEnum.Global;
		}
		return create(cityModel);
	}

	public static final CityModelForCityList fromCityModel(CityModel _model) {
		CityModel cityModel = _model;
		if (cityModel == null || cityModel.districtID <= 0)
			throw new IllegalArgumentException("citymodel can not be null or districtId can not be 0");

		// The -3 marker is set on the clone rather than on _model. For example, cityID 0 with
		// districtID 5 becomes cityID -3 with districtID 5.
		if(_model.cityID <= 0) {
			cityModel = _model.clone();
			cityModel.cityID = ITEM_CITYID;
		}

		return create(cityModel);
	}

	public static final boolean isClickable(CityModelForCityList cityListModel) {
		// A null row or a null model is never clickable.
		if(cityListModel != null && cityListModel.cityModel != null){
			CityModel pCityModel = cityListModel.cityModel;
			//此时为cityGroup的情况
			boolean modelBound = pCityModel.cityID != GROUP_CITYID;
			//此时为定位情况
			boolean modelString = !pCityModel.cityName.contains(CityUtil.TAG_ITEMPROCESS_LOCATION);

			return modelBound && modelString;
		}else{
			return false;
		}
	}

	/**
	 * A row that stands for a destination: a clickable row with a district, so neither a header,
	 * the locating row nor a named placeholder such as 全部目的地 or the nearby entry.
	 */
	public static final boolean isRealCity(CityModelForCityList cityListModel) {
		return isClickable(cityListModel) && cityListModel.cityModel.districtID > 0;
	}

	/**
	 * Stores the model without copying it; the nearby and locating rows do not pass through here.
	 */
	private static final CityModelForCityList create(CityModel model) {
		CityModelForCityList tmpModel = new CityModelForCityList();
		tmpModel.cityModel = model;
		return tmpModel;
	}
}
