/*
 * Holds the reply for service "22003601": a total count, a list of DistrictMyJournalItemModel,
 * flag and extension at indexes 0 to 3. clone() copies the bean and puts
 * BusinessListUtil.cloneList's result in place of itemList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictMyJournalItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictMyJournalListSearchResponse extends CtripBusinessBean implements Cloneable{
	public DistrictMyJournalListSearchResponse(){super.realServiceCode  = "22003601";}


	/**
	 * totalCount is its own field. Nothing here derives it from itemList.size(), so the two need
	 * not agree.
	 */
	@SerializeField(format = "",index = 0,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int totalCount = 0/*INT32*/;
	@SerializeField(format = "",index = 1,length = 0,require = false,serverType = "DistrictMyJournalItem",type = SerializeType.List)
	public ArrayList<DistrictMyJournalItemModel> itemList = new ArrayList<DistrictMyJournalItemModel>();
	@SerializeField(format = "",index = 2,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag = 0/*INT32*/;
	@SerializeField(format = "",index = 3,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension = ""/*String*/;


	@Override 
	public DistrictMyJournalListSearchResponse clone(){
		DistrictMyJournalListSearchResponse response = null;
		try{
			response = (DistrictMyJournalListSearchResponse)super.clone();
			// If super.clone() throws, null is returned. If only cloneList throws, the copy is
			// still returned with the list reference that super.clone() gave it.
			response.itemList = BusinessListUtil.cloneList(this.itemList);
		}catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return response;
	}
}
