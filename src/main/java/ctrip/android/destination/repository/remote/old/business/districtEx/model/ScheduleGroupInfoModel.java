/*
 * Serializable bean for one group of schedule points, holding an id, a name and its
 * ScheduleCityInfoModel entries, plus viewType, which has no annotation. clone() copies shallowly
 * and then reassigns citiesList from BusinessListUtil.cloneList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 行程点划分之后的组别数据
 */
public class ScheduleGroupInfoModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 组ID
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int gid = 0;

	/**
	 * 组名
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String name = "";

	/**
	 * 该组中的目的地和途径城市
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "ScheduleCityInfo", type = SerializeType.List)
	public ArrayList<ScheduleCityInfoModel> citiesList = new ArrayList<ScheduleCityInfoModel>();

	/**
	 * 本地添加的数据标识，不是接口返回的
	 */
	public int viewType;

	public ScheduleGroupInfoModel() {
		super.realServiceCode = "22017601";
	}

	@Override
	public ScheduleGroupInfoModel clone() {

		ScheduleGroupInfoModel result = null;

		try {
			result = (ScheduleGroupInfoModel) super.clone();

			// If the list were shared, adding or removing a city through one bean would also show
			// in the other; super.clone() alone leaves the list shared, so this step prevents
			// that.
			result.citiesList = BusinessListUtil.cloneList(this.citiesList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

}
