/*
 * Groups the map search items for one POI type under the same service code as
 * DistrictPoiSearchForMapItemModel. clone also replaces the item list, so the copy holds a list
 * reference of its own.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictPoiSearchForMapResultModel extends CtripBusinessBean implements Cloneable{
	public DistrictPoiSearchForMapResultModel(){
		super.realServiceCode = "22013601";
	}
@SerializeField(format="",index=0,length=4,require=false,serverType="Int32",type=SerializeType.Default)
public int poiType=0; //poi类型，1景点、2美食、3酒店、4购物、5娱乐

/**
 * Starts as an empty list rather than null. serverType names the element message, and
 * SerializeType.List marks the field as a sequence.
 */
@SerializeField(format="",index=1,length=0,require=false,serverType="DistrictPoiSearchForMapItem",type=SerializeType.List)
public ArrayList<DistrictPoiSearchForMapItemModel> itemList=new ArrayList<DistrictPoiSearchForMapItemModel>(); //列表内容

@Override
public DistrictPoiSearchForMapResultModel clone(){
	DistrictPoiSearchForMapResultModel model = null;
	try{
		model = (DistrictPoiSearchForMapResultModel) super.clone();
		// After super.clone(), both objects point at one list, so this line gives the copy the
		// result of BusinessListUtil.cloneList instead. If this step throws, the catch still
		// returns the copy from the line above, whose itemList is the original's list.
		model.itemList = BusinessListUtil.cloneList(this.itemList);
	}catch (Exception e) {
		BusinessLogUtil.d("Exception", e);
	}
	return model;
	}
}
