/*
 * Response bean holding CyWikiDataModel entries in a field named categoryList, which starts as an
 * empty ArrayList rather than null.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.CyWikiDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class CyWikiListSearchResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "CyWikiData", type = SerializeType.List)
	public ArrayList<CyWikiDataModel> categoryList = new ArrayList<CyWikiDataModel>();

	public CyWikiListSearchResponse() {
		realServiceCode = "22015401";
	}

	@Override
	public CyWikiListSearchResponse clone() {
		CyWikiListSearchResponse o = null;
		try {
			o = (CyWikiListSearchResponse) super.clone();
			// The list is cloned separately through BusinessListUtil.cloneList instead of keeping
			// the reference that super.clone copied. If either step throws, null is returned.
			o.categoryList = BusinessListUtil.cloneList(this.categoryList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
