/*
 * Serializable bean for one tour item: an id, a type, a name, an introduction, a cover image, a
 * price, a related sight id, a city id and a list of related hotel beans. The constructor sets the
 * same realServiceCode as LocalPoiItemModel. clone() copies the bean, then reassigns the hotel
 * list from BusinessListUtil.cloneList, so only that list field gets extra handling.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class LocalTourItemModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int tourId=0;//游玩项目id
	@SerializeField(index = 1, serverType = "Int32", type = SerializeType.Default, length = 4, require = false)
	public int tourType=0;//游玩项目类型（Long资源类型一致)
	@SerializeField(index = 2, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String tourName="";//游玩项目名称
	@SerializeField(index = 3, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String introduce="";//介绍
	@SerializeField(index = 4, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String coverImageUrl="";//封面图
	/**
	 * With the 0.## pattern, at most two decimals are kept and trailing zeros are dropped: 58.00
	 * becomes 58 and 58.5 stays 58.5.
	 */
	@SerializeField(format = "0.##", index = 5, serverType = "Decimal", type = SerializeType.Decimal, length = 12, require = false)
	public String price="";//价格（单位 元）
	/**
	 * 0 is the default when the server sends no related sight.
	 */
	@SerializeField(index = 6, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int relSightId=0;//关联景点id
	@SerializeField(index = 7, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int cityId=0;//区域ID
	/**
	 * Starts empty, not null, so a fresh bean can be iterated safely.
	 */
	@SerializeField(index = 8, serverType = "BaseInt10", type = SerializeType.List, length = 0, require = false)
	public ArrayList<BaseInt10Model> relHotelList=new ArrayList<BaseInt10Model> ();//关联酒店列表
public LocalTourItemModel(){
	super.realServiceCode = "22008901";
  
}
@Override
public LocalTourItemModel clone() {
	LocalTourItemModel ret  = null;
	try {
		ret = (LocalTourItemModel)super.clone();
		// Done after super.clone(), so the copy's list comes from cloneList and not from the
		// reference super.clone() carried over.
		ret.relHotelList =BusinessListUtil.cloneList(relHotelList);
	} catch (Exception e) {
		// On any exception ret stays null, which is what the method returns.
		BusinessLogUtil.d("Exception", e);
	}
	return ret;
}
}
