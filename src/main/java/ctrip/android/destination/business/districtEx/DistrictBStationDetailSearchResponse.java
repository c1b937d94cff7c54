/*
 * Holds the reply to a B-station detail query. It carries district and city ids and name, a
 * one-decimal comment score kept as a string, image count and cover, the station and linked POI
 * ids, Chinese and English names, coordinates, introduction, address, website, phone, comment
 * count, an in-China flag, and the flag and extension slots. Two fields are not plain values: a
 * nullable NearPoiCountModel and a list of DistrictTransportModelModel entries. SerializeField
 * indexes run 0 to 21 without gaps. Only these two fields need extra handling in clone(). The
 * "#0.0" score pattern, read as DecimalFormat, shows 4 as 4.0.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictTransportModelModel;
import ctrip.android.destination.business.districtEx.model.NearPoiCountModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 查询B站点详情返回
 */
public class DistrictBStationDetailSearchResponse extends CtripBusinessBean implements
        Cloneable {

	/** 目的地id*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 0)
	public int districtId = 0;

	/** 目的地名称*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 1)
	public String districtName = "";

	/** 城市id*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 2)
	public int cityId = 0;

	/** 分数*/
	@SerializeField(serverType = "Decimal", type = SerializeType.Decimal, format = "#0.0", length = 8, require = false, index = 3)
	public String commentScore = "";

	/** 图片数*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 4)
	public int imageTotal = 0;

	/** 封面图片地址*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 5)
	public String imageCoverUrl = "";

	/** B站点id*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 6)
	public int bStationId = 0;

	/** 关联的POIid*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 7)
	public int poiId = 0;

	/** 名字*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 8)
	public String rStationName = "";

	/** 英文名字*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 9)
	public String eName = "";

	/** 纬度*/
	@SerializeField(serverType = "Decimal", type = SerializeType.Decimal, format = "#0.000000", length = 12, require = false, index = 10)
	public String latitude = "";

	/** 经度*/
	@SerializeField(serverType = "Decimal", type = SerializeType.Decimal, format = "#0.000000", length = 12, require = false, index = 11)
	public String longitude = "";

	/** 介绍*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 12)
	public String introduction = "";

	/** 地址*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 13)
	public String address = "";

	/** 官方网站*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 14)
	public String officalWeb = "";

	/** 电话*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 15)
	public String phoneNumber = "";

	/** 点评数*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 16)
	public int commentCount = 0;

	/** 周边POI数量*/
	@SerializeField(serverType = "NearPoiCount", type = SerializeType.NullableClass, format = "", length = 0, require = false, index = 17)
	public NearPoiCountModel nearCountModel = new NearPoiCountModel();

	/** 是否在中国*/
	@SerializeField(serverType = "Boolean", type = SerializeType.Default, format = "", length = 1, require = false, index = 18)
	public boolean isInChina = false;

	/** 交通方式*/
	@SerializeField(serverType = "DistrictTransportModel", type = SerializeType.List, format = "", length = 0, require = false, index = 19)
	public ArrayList<DistrictTransportModelModel> refTransportList = new ArrayList<DistrictTransportModelModel>();

	/** 保留扩展位*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 20)
	public int flag = 0;

	/** 扩展字段K/V*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 21)
	public String extension = "";

	/**
	 * Uses the same service code as DistrictBStationDetailSearchRequest.
	 */
	public DistrictBStationDetailSearchResponse() {
		super.realServiceCode = "22013501";
	}

	/**
	 * Copies the bean, then gives the copy its own nearby-POI model and transport list, so edits
	 * to either on the copy do not reach this bean's objects through those fields.
	 */
	@Override
	public DistrictBStationDetailSearchResponse clone() {
		// Stays null if super.clone() throws, and null is what the caller then gets back.
		DistrictBStationDetailSearchResponse newBean = null;
		try {
			// Must come first, because the next two steps write into newBean; when this cast
			// throws, both are skipped.
			newBean = (DistrictBStationDetailSearchResponse) super.clone();
			// nearCountModel is marked NullableClass and may be null; the guard stops a
			// NullPointerException, and in that case the copy keeps whatever super.clone() put in
			// the field.
			if (nearCountModel != null)
				newBean.nearCountModel = nearCountModel.clone();
			// Replaces the list value left by super.clone() with the result of
			// BusinessListUtil.cloneList.
			newBean.refTransportList = BusinessListUtil.cloneList(refTransportList);
		} catch (Exception e) {
			// If the model or list copy throws, newBean is already assigned, so the method returns
			// that partly copied bean rather than null.
			BusinessLogUtil.d("Exception", e);
		}
		return newBean;
	}
}
