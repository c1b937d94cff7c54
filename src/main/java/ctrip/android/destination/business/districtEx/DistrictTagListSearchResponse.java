/*
 * Response bean pairing a list of JournalTagModel items with flag and extension values, tagged
 * with the same service code string as DistrictTagListSearchRequest. clone starts from a shallow
 * copy and then swaps in a list produced by BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.JournalTagModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictTagListSearchResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * Initialized to an empty ArrayList, so a freshly constructed response has a non-null list.
	 */
	@SerializeField(index = 0, serverType = "JournalTag",format = "",length = 0,require = false, type = SerializeType.List) 
	public ArrayList<JournalTagModel> journalTagList = new ArrayList<JournalTagModel>();
	
	@SerializeField(index = 1, serverType = "Int32",format = "",length = 10,require = false, type = SerializeType.Default) 
	public int flag = 0;
	
	@SerializeField(index = 2, serverType = "String",format = "",length = 0,require = false, type = SerializeType.Dynamic) 
	public String extension = "";

	public DistrictTagListSearchResponse() {
		super.realServiceCode = "22003801";
	}
	
	public DistrictTagListSearchResponse clone() {
		DistrictTagListSearchResponse object = null;
		try {
			object = (DistrictTagListSearchResponse) super.clone();
			// If cloneList throws, object is already set, so the copy is returned after logging
			// while still holding this bean's list.
			object.journalTagList = BusinessListUtil.cloneList(this.journalTagList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
