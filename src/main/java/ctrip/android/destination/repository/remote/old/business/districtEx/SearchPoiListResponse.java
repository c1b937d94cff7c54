/*
 * Reply to SearchPoiListRequest under code 22017501. totalCount covers the whole result set, while
 * poiList holds the SearchPoiListItemModel entries of the returned page, so the two differ
 * whenever more than one page exists.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.SearchPoiListItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class SearchPoiListResponse extends CtripBusinessBean implements Cloneable {

	public SearchPoiListResponse() {
		realServiceCode = "22017501";
	}

	// 获取poi总数
	@SerializeField(
			type  = SerializeType.Default,
			require = false,
			serverType = "Int32",
			format = "",
			index = 0,
			length = 10)
	public int totalCount = 0;
	/**
	 * The server type of this list is SearchPoiListItem. It starts as an empty ArrayList, so
	 * before filling it reads as size 0 rather than null.
	 */
	@SerializeField(
			type  = SerializeType.List,
			require = false,
			serverType = "SearchPoiListItem",
			format = "",
			index = 1,
			length = 0)
	public ArrayList<SearchPoiListItemModel> poiList = new ArrayList<SearchPoiListItemModel>();
	@Override
	public SearchPoiListResponse clone(){
		SearchPoiListResponse cloneObj = null;

		try {
			cloneObj = (SearchPoiListResponse)super.clone();
			// Without this line, the copy would share this ArrayList, because super.clone() copies
			// only the reference. The copy instead takes whatever BusinessListUtil.cloneList
			// returns, cast back to the typed list.
			cloneObj.poiList = (ArrayList<SearchPoiListItemModel>) BusinessListUtil.cloneList(this.poiList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}

	
}
