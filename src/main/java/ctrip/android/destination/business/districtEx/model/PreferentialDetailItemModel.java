/*
 * Holds one offer with an id, a name, a type code, a description, a list of PackageDetailItemModel
 * packages and a gift description at positions 0 to 5. The list sits at position 4, between the
 * scalar fields. The constructor uses the same service code string as PackageDetailItemModel.
 * clone copies the scalars and replaces the package list reference so that the copy gets its own
 * list.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class PreferentialDetailItemModel extends CtripBusinessBean implements Cloneable {
	public PreferentialDetailItemModel() {
		// The same string as in PackageDetailItemModel's constructor.
		super.realServiceCode = "22006701";
	}
	
	// 餐馆优惠和营销优惠 - 优惠的Id
	@SerializeField(type = SerializeType.Default, index = 0, require = false, serverType = "Int32", length = 10, format = "")
	public int preferentialId = 0;
	
	// 餐馆优惠和营销优惠 - 优惠名称
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "String", length = 0, format = "")
	public String preferentialName = "";
	
	// 餐馆优惠和营销优惠 - 优惠的类型
	@SerializeField(type = SerializeType.Default, index = 2, require = false, serverType = "Int32", length = 4, format = "")
	public int preferentialType = 0;
	
	// 餐馆优惠和营销优惠 - 优惠的描述
	@SerializeField(type = SerializeType.Dynamic, index = 3, require = false, serverType = "String", length = 0, format = "")
	public String desc = "";
	
	// 餐馆优惠和营销优惠 - 打包列表
	@SerializeField(type = SerializeType.List, index = 4, require = false, serverType = "PackageDetailItem", length = 0, format = "")
	public ArrayList<PackageDetailItemModel> foodPackageList = new ArrayList<>();
	
	// 餐馆优惠和营销优惠 - 礼品描述
	@SerializeField(type = SerializeType.Dynamic, index = 5, require = false, serverType = "String", length = 0, format = "")
	public String giftDesc = "";
	
	
	@Override
  	public PreferentialDetailItemModel clone() {
  		try {
  			// After super.clone, foodPackageList still points to the original's ArrayList.
  			PreferentialDetailItemModel model = (PreferentialDetailItemModel) super.clone();
  			// Swapping in the result of cloneList gives the copy its own list object, so list
  			// edits on one model do not show up in the other.
  			model.foodPackageList = BusinessListUtil.cloneList(foodPackageList);
  			return model;
  		} catch (Exception e) {
  			BusinessLogUtil.d("Exception", e);
  		}
  		// Returned only after an exception has been logged.
  		return null;
  	}
}
