/*
 * Holds the reply for service "22005701": a total count, a list of DistrictMyInfoItemModel, flag
 * and extension at indexes 0 to 3. clone() copies the bean and puts BusinessListUtil.cloneList's
 * result in place of itemList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictMyInfoItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictMyInfoListSearchResponse extends CtripBusinessBean implements Cloneable{
	public DistrictMyInfoListSearchResponse(){super.realServiceCode  = "22005701";}

	@SerializeField(format = "",index = 0,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int totalCount = 0/*INT32*/;
	/**
	 * itemList starts as an empty ArrayList rather than null, so a freshly built bean can be
	 * iterated directly.
	 */
	@SerializeField(format = "",index = 1,length = 0,require = false,serverType = "DistrictMyInfoItem",type = SerializeType.List)
	public ArrayList<DistrictMyInfoItemModel> itemList = new ArrayList<DistrictMyInfoItemModel>();
	@SerializeField(format = "",index = 2,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag = 0/*INT32*/;
	@SerializeField(format = "",index = 3,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension = ""/*String*/;


	@Override 
	public DistrictMyInfoListSearchResponse clone(){
		DistrictMyInfoListSearchResponse response = null;
		try{
			response = (DistrictMyInfoListSearchResponse)super.clone();
			// If super.clone() throws, null is returned. If only cloneList throws, the copy still
			// holds the list that super.clone() gave it.
			response.itemList = BusinessListUtil.cloneList(this.itemList);
		}catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return response;
	}
}
