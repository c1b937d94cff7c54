/*
 * Holds the reply to a sight list request: sightTotal, the sightItemList of SightItemModel
 * entries, a flag and an extension. sightTotal is set separately and is not computed from
 * sightItemList here. The flag annotation has length 4, while the flag in
 * DistrictNoteListSearchResponse has length 10.
 */
package ctrip.android.destination.business.district;

import ctrip.android.destination.business.district.model.SightItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 目的地景点列表
 */
public class DistrictSightListSearchResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * 景点总个数
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int sightTotal = 0;
	/**
	 * 景点列表
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "SightItem", type = SerializeType.List)
	public ArrayList<SightItemModel> sightItemList = new ArrayList<SightItemModel>();
	/**
	 * 状态位
	 */
	@SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;
	/**
	 * 扩展
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";
	
	public DistrictSightListSearchResponse() {
		super();
		super.realServiceCode = "21000501";
	}

	/**
	 * The copy's sightItemList comes from BusinessListUtil.cloneList. A failure is logged and
	 * yields either null or a copy still holding the list reference from super.clone().
	 */
	@Override
	public DistrictSightListSearchResponse clone() {
		DistrictSightListSearchResponse copy = null;
		try {
			copy = (DistrictSightListSearchResponse) super.clone();
			copy.sightItemList = BusinessListUtil.cloneList(this.sightItemList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return copy;
	}
}
