/*
 * Carries one session's suggestion result: an Int32 index and a list of MainSuggestItemModel
 * entries, each annotated with SerializeField metadata. It also offers a clone that replaces the
 * list field on the copy.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class SessionSuggestItemModel extends CtripBusinessBean implements Cloneable{

    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int index = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "MainSuggestItem", type = SerializeType.List)
	public ArrayList<MainSuggestItemModel> suggestList = new ArrayList<MainSuggestItemModel>();

	public SessionSuggestItemModel(){
		realServiceCode = "22003201";
	}

	public SessionSuggestItemModel clone() {
		SessionSuggestItemModel _result = null;
		try {
			_result = (SessionSuggestItemModel) super.clone();
			// Reassigns the copy's list from BusinessListUtil.cloneList. If that call throws, the
			// copy is still returned, holding the list reference set by the superclass copy. If
			// super.clone throws, the method returns null.
			_result.suggestList = BusinessListUtil.cloneList(this.suggestList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return _result;
	}
}
