/*
 * Declares a search-suggestion record whose seventeen public fields each carry a SerializeField
 * annotation that gives their index, server type and kind. The constructor sets realServiceCode,
 * gives every String field "" and every list an empty ArrayList, so a fresh object holds no null
 * field. clone() copies the object through super.clone() and then gives the copy new lists from
 * BusinessListUtil.cloneList instead of the ones taken from this object.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * GS搜索提示对象
 */
public class GsMainSearchItemModel extends CtripBusinessBean implements Cloneable{


	/**
	 * The annotation indexes run from 0 to 16 in declaration order with no gaps. Every String
	 * field is marked Dynamic and every ArrayList field is marked List.
	 */
	@SerializeField(format = "", index = 0, serverType = "String",type = SerializeType.Dynamic)
	public String content;

	@SerializeField(format = "", index = 1, serverType = "String",type = SerializeType.Dynamic)
	public String distance;

	@SerializeField(format = "", index = 2, serverType = "String",type = SerializeType.Dynamic)
	public String districtName;

	@SerializeField(format = "", index = 3, serverType = "String",type = SerializeType.Dynamic)
	public String extension;

	/**
	 * The serverType here names the element type without the Model suffix of
	 * GsMainSearchItemLabelModel, just as "BaseString" stands for BaseStringModel on the other
	 * three lists.
	 */
	@SerializeField(format = "", index = 4, serverType = "GsMainSearchItemLabel",type = SerializeType.List)
	public ArrayList<GsMainSearchItemLabelModel> lableList;

	@SerializeField(format = "", index = 5, serverType = "String",type = SerializeType.Dynamic)
	public String name;

	@SerializeField(format = "", index = 6, serverType = "String",type = SerializeType.Dynamic)
	public String totalCountRange;

	@SerializeField(format = "", index = 7, serverType = "String",type = SerializeType.Dynamic)
	public String type;

	@SerializeField(format = "", index = 8, serverType = "String",type = SerializeType.Dynamic)
	public String url;


	@SerializeField(format = "", index = 9, serverType = "BaseString",type = SerializeType.List)
	public ArrayList<BaseStringModel> highLightTextsList;

	@SerializeField(format = "", index = 10, serverType = "String",type = SerializeType.Dynamic)
	public String price;

	/**
	 * showListLabel is the only field in this class that states length and require = false; a
	 * Boolean is given length 1.
	 */
	@SerializeField(format = "", index = 11, length = 1, serverType = "Boolean", type = SerializeType.Default,require = false)
	public boolean showListLabel;

	@SerializeField(format = "", index = 12, serverType = "String",type = SerializeType.Dynamic)
	public String alias;

	@SerializeField(format = "", index = 13, serverType = "BaseString",type = SerializeType.List)
	public ArrayList<BaseStringModel> tagNamesList;

	@SerializeField(format = "", index = 14, serverType = "BaseString",type = SerializeType.List)
	public ArrayList<BaseStringModel> zoneNamesList;

	@SerializeField(format = "", index = 15, serverType = "String",type = SerializeType.Dynamic)
	public String address;

	/**
	 * A length of 10 matches the ten digits of Integer.MAX_VALUE, 2147483647.
	 */
	@SerializeField(format = "", index = 16, length = 10,serverType = "Int32", type = SerializeType.Default)
	public int districtId;
	/**
	 * realServiceCode is an inherited field, and each model sets its own code here.
	 */
	public GsMainSearchItemModel() {
		realServiceCode = "22022401";

		content = "";
		distance = "";
		districtName = "";
		extension = "";
		lableList = new ArrayList<GsMainSearchItemLabelModel>();
		name = "";
		totalCountRange = "";
		type = "";
		url = "";
		highLightTextsList = new ArrayList<BaseStringModel>();
		price = "";
		showListLabel = false;
		alias = "";
		tagNamesList = new ArrayList<BaseStringModel>();
		zoneNamesList = new ArrayList<BaseStringModel>();
		address = "";
		districtId = 0;
	}

	@Override
	public GsMainSearchItemModel clone() {
		GsMainSearchItemModel cln = null;
		try {
			cln = (GsMainSearchItemModel) super.clone();
			// Each of the four list fields is replaced with the result of cloneList on this
			// object's list, so after this step the copy no longer points at the list objects that
			// super.clone() carried over.
			cln.lableList = BusinessListUtil.cloneList(lableList);
			cln.highLightTextsList = BusinessListUtil.cloneList(highLightTextsList);
			cln.tagNamesList = BusinessListUtil.cloneList(tagNamesList);
			cln.zoneNamesList = BusinessListUtil.cloneList(zoneNamesList);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cln;
	}
}
