/*
 * Holds a sight's rating breakdown in five buckets, from excellent down to terrible. Each bucket
 * is a Decimal on the server, kept here as a String with a #0.0 pattern and length 8. Because
 * every bucket is text that defaults to "", any arithmetic on them needs parsing and an empty
 * check first. clone returns a field copy, or null on failure.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 景点评价模型
 */
public class SightRateItemModel extends CtripBusinessBean implements Cloneable {
	
	public SightRateItemModel(){
		// SightContentItemModel sets the same literal.
		super.realServiceCode = "21010101";
	}
	
	/**
	 * 优秀
	 */
	@SerializeField(index = 0, length = 8, format = "#0.0", serverType = "Decimal", type = SerializeType.Decimal)
	public String excellent= "";
	/**
	 * 很好
	 */
	@SerializeField(index = 1, length = 8, format = "#0.0", serverType = "Decimal", type = SerializeType.Decimal)
	public String veryGood= "";
	/**
	 * 平均
	 */
	@SerializeField(index = 2, length = 8, format = "#0.0", serverType = "Decimal", type = SerializeType.Decimal)
	public String average= "";
	/**
	 * 一般
	 */
	@SerializeField(index = 3, length = 8, format = "#0.0", serverType = "Decimal", type = SerializeType.Decimal)
	public String poor= "";
	/**
	 * 差
	 */
	@SerializeField(index = 4, length = 8, format = "#0.0", serverType = "Decimal", type = SerializeType.Decimal)
	public String terrible= "";

	@Override
	public SightRateItemModel clone(){
		SightRateItemModel sightItem = null;
		try {
			sightItem = (SightRateItemModel) super.clone();

		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);

		}
		// The result is null when super.clone threw, because the catch only logs.
		return sightItem;
	}

}
