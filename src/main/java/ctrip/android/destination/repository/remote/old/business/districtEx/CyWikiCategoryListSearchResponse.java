/*
 * Response bean holding a list of category models, initialised to an empty ArrayList, so a fresh
 * instance has an empty list rather than null. Its clone copies the list separately instead of
 * reusing the reference.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.CywikiCategoryModelModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class CyWikiCategoryListSearchResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "CywikiCategoryModel", type = SerializeType.List)
	public ArrayList<CywikiCategoryModelModel> categoryList = new ArrayList<CywikiCategoryModelModel>();

	public CyWikiCategoryListSearchResponse() {
		realServiceCode = "22015601";
	}

	@Override
	public CyWikiCategoryListSearchResponse clone() {
		CyWikiCategoryListSearchResponse o = null;
		try {
			o = (CyWikiCategoryListSearchResponse) super.clone();
			// Replaces the list reference copied by super.clone with the result of
			// BusinessListUtil.cloneList. If either step throws, the trace is printed and null is
			// returned.
			o.categoryList = BusinessListUtil.cloneList(this.categoryList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
