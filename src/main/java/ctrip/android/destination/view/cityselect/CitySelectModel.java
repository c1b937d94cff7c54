/*
 * Serializable data holder for one entry in the city selector. It carries display names, parent
 * names, hot and history flags, a child district list, and an int district ID and type.
 */
package ctrip.android.destination.view.cityselect;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictSelectorBasicDistrictInfoModel;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("serial")
public class CitySelectModel implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final int TITLE_VALUE = 0;
	public static final int CITY_VALUE = 1;
	public static final int HOT_CITY_TYPE = 2;
	public static final int USER_WANT_GO = 3;
	public static final int HOT_CITY_TITLE = 4;
	public static final int USER_WANT_GO_TITLE = 5;

	public String categoryName;
	public String url;
	public String name;
	public String ename;
	public String parentName; // 二级名称
	public String parentEnglishName; // 二级英文名称
	public boolean isHot;
	public boolean isHistory;
	public ArrayList<DistrictSelectorBasicDistrictInfoModel> childList;
	public String title;
	public String action;
	public int districtId;
	public int type;
	/**
	 * 是否为境外地区
	 */
	public boolean isOversea;
	/**
	 * 是否是最后一个index
	 */
	public boolean isLastItem;

	/**
	 * Every String starts as "" and childList as an empty list, so readers such as the suggest
	 * adapter's name.isEmpty() check work on a fresh instance without null checks. districtId,
	 * type, isOversea and isLastItem keep their defaults of 0 and false.
	 */
	public CitySelectModel() {
		super();
		this.categoryName = "";
		this.url = "";
		this.name = "";
		this.ename = "";
		this.parentName = "";
		this.parentEnglishName = "";
		this.isHot = false;
		this.isHistory = false;
		this.childList = new ArrayList<DistrictSelectorBasicDistrictInfoModel>();
		this.title = "";
		this.action = "";
	}

}
