/*
 * Response bean with two integer counts, two typed lists of theme and special-subject items, and
 * flag and extension values, indexed 0 to 5. The constructor sets the service code string that
 * DistrictThemeListSearchRequest also sets. clone shallow-copies the bean, then replaces both list
 * fields with BusinessListUtil.cloneList results, leaving the ints and the String as super.clone()
 * copied them.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictThemeItemModel;
import ctrip.android.destination.business.districtEx.model.SpecialSubjectItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictThemeListSearchResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * themeCount is held separately from themeList, and nothing here keeps it equal to
	 * themeList.size().
	 */
	@SerializeField(index = 0, serverType = "Int32",format = "",length = 10,require = false, type = SerializeType.Default) 
	public int themeCount = 0;
	
	@SerializeField(index = 1, serverType = "Int32",format = "",length = 10,require = false, type = SerializeType.Default) 
	public int specialSubjectCount = 0;
	
	@SerializeField(index = 2, serverType = "DistrictThemeItem",format = "",length = 0,require = false, type = SerializeType.List) 
	public ArrayList<DistrictThemeItemModel> themeList = new ArrayList<DistrictThemeItemModel>();
	
	@SerializeField(index = 3, serverType = "SpecialSubjectItem",format = "",length = 0,require = false, type = SerializeType.List) 
	public ArrayList<SpecialSubjectItemModel> specialSubjectList = new ArrayList<SpecialSubjectItemModel>();
	
	@SerializeField(index = 4, serverType = "Int32",format = "",length = 10,require = false, type = SerializeType.Default) 
	public int flag = 0;
	
	@SerializeField(index = 5, serverType = "String",format = "",length = 0,require = false, type = SerializeType.Dynamic) 
	public String extension = "";

	public DistrictThemeListSearchResponse() {
		super.realServiceCode = "22009001";
	}
	
	public DistrictThemeListSearchResponse clone() {
		DistrictThemeListSearchResponse object = null;
		try {
			object = (DistrictThemeListSearchResponse) super.clone();
			// The lists are copied one after the other; if the second cloneList call throws, the
			// returned copy has a new themeList but still refers to the original
			// specialSubjectList.
			object.themeList = BusinessListUtil.cloneList(this.themeList);
			object.specialSubjectList = BusinessListUtil.cloneList(this.specialSubjectList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
