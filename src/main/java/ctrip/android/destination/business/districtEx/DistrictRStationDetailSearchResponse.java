/*
 * Carries the reply to one detail lookup of a place: district and city ids, names, score, image
 * data, coordinates, contact text, a nearby-count model and two lists. Each public field has a
 * SerializeField annotation that gives its position, numbered 0 to 22 in declaration order with no
 * gaps, along with its server type and length. The constructor sets the service code for the bean.
 * clone() starts from super.clone() and then reassigns the one nested model and the two lists on
 * the copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictRStationProductModel;
import ctrip.android.destination.business.districtEx.model.DistrictTransportModelModel;
import ctrip.android.destination.business.districtEx.model.NearPoiCountModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 餐厅详情信息
 * 
 */
public class DistrictRStationDetailSearchResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * Sets the realServiceCode string on every new instance before any field is touched; it is the
	 * only work the constructor does.
	 */
	public DistrictRStationDetailSearchResponse() {
		super.realServiceCode = "22013401"; //$NON-NLS-1$
	}

	/**
	 * Across this class the length follows the serverType and not the field: Int32 uses 10,
	 * Decimal 8 or 12, Boolean 1, and Dynamic String fields 0.
	 */
	@SerializeField(format="", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int districtId = 0; // 卡招目的地id

	@SerializeField(format="", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String districtName = ""; // 卡招目的地

	@SerializeField(format="", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int cityId = 0; // 卡招城市id

	/**
	 * The score is held as a String although its serverType is Decimal. The "#0.0" pattern keeps
	 * one digit after the point, and the empty-string default stays until a value is set.
	 */
	@SerializeField(format="#0.0", index = 3, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal) //$NON-NLS-1$ //$NON-NLS-2$
	public String commentScore = ""; // 点评分

	@SerializeField(format="", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int imageTotal = 0; // 媒体个数

	@SerializeField(format="", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String imageCoverUrl = ""; // 封面图Url

	/**
	 * rStationId and poiId are two separate Int32 fields at indexes 6 and 7 with the same trailing
	 * label; both default to 0.
	 */
	@SerializeField(format="", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int rStationId = 0; // 景点Id

	@SerializeField(format="", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int poiId = 0; // 景点Id

	@SerializeField(format="", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String rStationName = ""; // 景点名称

	@SerializeField(format="", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String eName = ""; // 景点英文名

	/**
	 * Latitude and longitude are Strings with the six-place pattern "#0.000000" and length 12. A
	 * value such as 121.473701 takes 10 characters, which is within that length.
	 */
	@SerializeField(format="#0.000000", index = 10, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) //$NON-NLS-1$ //$NON-NLS-2$
	public String latitude = ""; // 纬度

	@SerializeField(format="#0.000000", index = 11, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) //$NON-NLS-1$ //$NON-NLS-2$
	public String longitude = ""; // 经度

	@SerializeField(format="", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String introduction = ""; // 简介

	@SerializeField(format="", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String address = ""; // 地址

	@SerializeField(format="", index = 14, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String officalWeb = ""; // 官网地址

	@SerializeField(format="", index = 15, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String phoneNumber = ""; // 联系电话

	/**
	 * This is the only numeric field here without an initializer; Java still starts it at 0, the
	 * same as the others.
	 */
	@SerializeField(format="", index = 16, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int commentCount; // 点评数目

	/**
	 * This is the one NullableClass field in the class. It starts as a new NearPoiCountModel, but
	 * clone() still checks it for null before cloning it.
	 */
	@SerializeField(format="", index = 17, length = 0, require = false, serverType = "NearPoiCount", type = SerializeType.NullableClass) //$NON-NLS-1$ //$NON-NLS-2$
	public NearPoiCountModel nearCountModel = new NearPoiCountModel();

	@SerializeField(format="", index = 18, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public boolean isInChina = false; // 是否在国内

	/**
	 * The serverType strings name the element types without the Model suffix that the Java element
	 * classes carry; both list fields start empty.
	 */
	@SerializeField(format = "", index = 19, length = 0, require = false, serverType = "DistrictTransportModel", type = SerializeType.List)
	/**交通信息*/
	public ArrayList<DistrictTransportModelModel> refTransportList = new ArrayList<DistrictTransportModelModel>();
	
	@SerializeField(format="", index = 20, length = 0, require = false, serverType = "DistrictRStationProduct", type = SerializeType.List) //$NON-NLS-1$ //$NON-NLS-2$
	public ArrayList<DistrictRStationProductModel> refProductList = new ArrayList<DistrictRStationProductModel>();
	
	@SerializeField(format="", index = 21, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int flag = 0; // 扩展标志位

	@SerializeField(format="", index = 22, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String extension = ""; // 扩展信息

	/**
	 * Copies the bean with super.clone(), then sets nearCountModel, refTransportList and
	 * refProductList on the copy from nearCountModel.clone() and BusinessListUtil.cloneList.
	 */
	@Override
	public DistrictRStationDetailSearchResponse clone() {
		// o stays null if super.clone() throws, so the method returns null. If a later step
		// throws, the copy is returned with only the fields reassigned before the failure.
		DistrictRStationDetailSearchResponse o = null;
		try {
			o = (DistrictRStationDetailSearchResponse) super.clone();
			// When nearCountModel is null this step is skipped and the copy keeps what
			// super.clone() left there. The two lists are passed to cloneList with no such check.
			if(null != nearCountModel ){
				o.nearCountModel = nearCountModel.clone();
			}
			// Any exception from either cloneList call goes to the catch below, where it is handed
			// to BusinessLogUtil.d with the tag "Exception" and is not rethrown.
			o.refTransportList = 
					BusinessListUtil.cloneList(this.refTransportList);
			o.refProductList = 
					BusinessListUtil.cloneList(this.refProductList);
		} catch (Exception e) {
			// clone 失败
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
