/*
 * Wraps an Int32 totalCount and a list of UserFavoriteInfoModel entries. clone() copies the bean
 * and then sets the list to the result of BusinessListUtil.cloneList. totalCount is copied as is,
 * and nothing here ties it to the list's size.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

// 用户收藏列表返回
public class UserFavoriteStatInfoModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(length = 10, type = SerializeType.Default, index = 0, require = false, serverType = "Int32") 
	public int totalCount = 0; 
	@SerializeField(type = SerializeType.List, index = 1, require = false, serverType = "UserFavoriteInfo") 
	public ArrayList<UserFavoriteInfoModel> userFavoriteInfosList = new ArrayList<UserFavoriteInfoModel>(); 

	{
		realServiceCode = "22023001";
	}

	@Override
	public UserFavoriteStatInfoModel clone() {
		UserFavoriteStatInfoModel copy = null;
		try {
			copy = (UserFavoriteStatInfoModel) super.clone();
            // If cloneList throws, the catch returns the copy already made, with
            // userFavoriteInfosList as super.clone() left it.
            copy.userFavoriteInfosList = BusinessListUtil.cloneList(this.userFavoriteInfosList); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copy;
	}
}
