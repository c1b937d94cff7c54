/*
 * Request bean with no fields; the constructor only assigns the service code that its response
 * shares.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;

public class CyWikiCategoryListSearchRequest extends CtripBusinessBean implements Cloneable {


	public CyWikiCategoryListSearchRequest() {
		realServiceCode = "22015601";
	}

	@Override
	public CyWikiCategoryListSearchRequest clone() {
		CyWikiCategoryListSearchRequest o = null;
		try {
			o = (CyWikiCategoryListSearchRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
