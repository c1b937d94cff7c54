/*
 * Category bean holding a category id, a name and a serialized list of ScheduleGroupInfoModel
 * groups. It also has two fields without @SerializeField annotations: hasChosenCitiesList, which
 * starts empty, and isSelected, which starts false.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class ScheduleCategoryInfoModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 目的地分类id
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, type = SerializeType.Default, serverType= "Int32")
	public int cid = 0;

	/** 分类目的地的名称 */
	@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType= "String")
	public String name = "";

	/** 分组信息列表 */
	@SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.List, serverType= "ScheduleGroupInfo")
	public ArrayList<ScheduleGroupInfoModel> groupsList = new ArrayList<>();

	/** 已选择的城市列表 */
	public ArrayList<ScheduleCityInfoModel> hasChosenCitiesList = new ArrayList<>();

	/** 该区域是否被选中 */
	public boolean isSelected = false;

	/**默认构造函数*/
	public ScheduleCategoryInfoModel() {
		// Same service code as ScheduleCityInfoModel and UpdateSchedulePackageResponse.
		this.realServiceCode = "22017601";
	}

	@Override
	public ScheduleCategoryInfoModel clone() {
		ScheduleCategoryInfoModel cloneObject = null;
		try {
			cloneObject = (ScheduleCategoryInfoModel)super.clone();
			// Only groupsList is reassigned from BusinessListUtil.cloneList. hasChosenCitiesList
			// is not, so the copy keeps whatever value super.clone gives that field.
			cloneObject.groupsList = BusinessListUtil.cloneList(groupsList);
		}
		catch (Exception e) {
			// On failure clone returns null.
			e.printStackTrace();
		}
		return cloneObject;
	}
}
