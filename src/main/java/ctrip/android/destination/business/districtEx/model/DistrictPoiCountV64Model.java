/*
 * Carries four per-category POI counts as int fields with annotation indexes 0 to 3, each
 * defaulting to 0 when absent. clone returns a copy, or null if copying throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictPoiCountV64Model extends CtripBusinessBean implements Cloneable{
	public DistrictPoiCountV64Model(){
		// DistrictRankV64Model sets this same service code in its constructor.
		super.realServiceCode = "22013901";
	}
@SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int sightCount=0; //景点数量

@SerializeField(format="",index=1,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int restaurantCount=0; //美食数量

@SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int shopCount=0; //购物数量

@SerializeField(format="",index=3,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int entertainmentCount=0; //演出/活动数量

@Override
public DistrictPoiCountV64Model clone(){
	DistrictPoiCountV64Model model = null;
	try{
		// With only int fields, super.clone() yields an independent copy. If it throws, the
		// exception is logged and null is returned.
		model = (DistrictPoiCountV64Model) super.clone();
	}catch (Exception e) {
		BusinessLogUtil.d("Exception", e);
	}
	return model;
	}
}
