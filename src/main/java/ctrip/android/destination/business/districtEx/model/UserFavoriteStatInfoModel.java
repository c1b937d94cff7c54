/*
 * Wraps a favorites total and the list of UserFavoriteInfoModel entries, under the same service
 * code those entries use.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class UserFavoriteStatInfoModel extends CtripBusinessBean implements Cloneable{


	/*收藏总数*/
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int totalCount = 0;

	/*收藏信息*/
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "UserFavoriteInfo", type = SerializeType.List)
	public ArrayList<UserFavoriteInfoModel> userFavoriteInfosList = new ArrayList<UserFavoriteInfoModel>();




	@Override
	public UserFavoriteStatInfoModel clone(){

		UserFavoriteStatInfoModel o = null;
		try {
			o = (UserFavoriteStatInfoModel)super.clone();
			// Only the list is reassigned here. totalCount is not touched, so the copy keeps
			// whatever value super.clone() produced.
			o.userFavoriteInfosList = BusinessListUtil.cloneList(userFavoriteInfosList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is null if super.clone() threw; the exception is only printed.
		return o;
	}


	public UserFavoriteStatInfoModel(){

		super();
		// This is the same code as UserFavoriteInfoModel's.
		super.realServiceCode = "22023001";

	}

}
