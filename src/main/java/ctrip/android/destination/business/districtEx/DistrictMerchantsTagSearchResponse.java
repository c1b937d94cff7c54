/*
 * Holds the reply for service code "22011201". It carries a list of FirstTagItemModel tags, then
 * an int flag and an extension string, at annotation indexes 0 to 2. clone() builds a second bean
 * and puts BusinessListUtil.cloneList's result in place of the tag list.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.FirstTagItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictMerchantsTagSearchResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * Sets the inherited realServiceCode on each instance before any field is filled.
	 */
	public DistrictMerchantsTagSearchResponse(){super.realServiceCode  = "22011201";}

	@SerializeField(format = "",index = 0,length = 0,require = false,serverType = "FirstTagItem",type = SerializeType.List)
	public ArrayList<FirstTagItemModel> tagList = new ArrayList<FirstTagItemModel>();
	@SerializeField(format = "",index = 1,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag = 0/*INT32*/;
	@SerializeField(format = "",index = 2,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension = ""/*String*/;


	@Override 
	public DistrictMerchantsTagSearchResponse clone(){
		DistrictMerchantsTagSearchResponse response = null;
		try{
			response = (DistrictMerchantsTagSearchResponse)super.clone();
			// Swaps in cloneList's result for the tag list. If this call throws, the copy made by
			// super.clone() is still returned, keeping the list that super.clone() gave it.
			response.tagList = BusinessListUtil.cloneList(this.tagList);
		}catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return response;
	}
}
