/*
 * Holds one package entry with an id, a title, a type code and a single-item price at positions 0
 * to 3. PreferentialDetailItemModel keeps these in its foodPackageList. The constructor sets the
 * same service code string that PreferentialDetailItemModel uses. clone returns a shallow copy or
 * null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class PackageDetailItemModel extends CtripBusinessBean implements Cloneable {
	public PackageDetailItemModel() {
		// This is the same string as in PreferentialDetailItemModel's constructor.
		super.realServiceCode = "22006701";
	}
	
	// 餐馆优惠和营销优惠 - 打包信息的Id
	@SerializeField(type = SerializeType.Default, index = 0, require = false, serverType = "Int32", length = 10, format = "")
	public int packageId = 0;
	
	// 餐馆优惠和营销优惠 - 打包信息的商品标题
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "String", length = 0, format = "")
	public String title = "";
	
	// 餐馆优惠和营销优惠 - 打包的类型
	@SerializeField(type = SerializeType.Default, index = 2, require = false, serverType = "Int32", length = 4, format = "")
	public int packageType = 0;
	
	// 餐馆优惠和营销优惠 - 打包的单件价格
	@SerializeField(type = SerializeType.Decimal, index = 3, require = false, serverType = "Decimal", length = 12, format = "0.##")
	public String price = "";
	
	
	@Override
  	public PackageDetailItemModel clone() {
  		try {
  			// A shallow copy is enough because the class holds no mutable members.
  			return (PackageDetailItemModel) super.clone();
  		} catch (Exception e) {
  			BusinessLogUtil.d("Exception", e);
  		}
  		// Callers must null-check, since failures are only logged.
  		return null;
  	}
}
