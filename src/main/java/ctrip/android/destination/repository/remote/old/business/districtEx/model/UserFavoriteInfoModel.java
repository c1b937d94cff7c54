/*
 * Describes one favorite entry with sixteen serialized fields, indexed 0 to 15 with no gaps. Most
 * are display strings; the rest are two BaseStringModel lists, a boolean flag, a long timestamp
 * and an Int32 type. UserFavoriteStatInfoModel holds these entries in its list. clone() copies the
 * bean and then replaces both lists on the copy, tagNamesList first, by calling
 * BusinessListUtil.cloneList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class UserFavoriteInfoModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(type = SerializeType.Dynamic, index = 0, require = false, serverType = "String") 
	public String label = ""; 
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "String") 
	public String coverImageUrl = ""; 
	@SerializeField(type = SerializeType.Dynamic, index = 2, require = false, serverType = "String") 
	public String name = ""; 
	@SerializeField(type = SerializeType.Dynamic, index = 3, require = false, serverType = "String") 
	public String scoreDesc = ""; 
	@SerializeField(type = SerializeType.Dynamic, index = 4, require = false, serverType = "String") 
	public String commentCountDesc = ""; 
	@SerializeField(type = SerializeType.List, index = 5, require = false, serverType = "BaseString") 
	public ArrayList<BaseStringModel> tagNamesList = new ArrayList<BaseStringModel>(); 
    /**
     * Index 6 places this list between tagNamesList and zoneName. It uses the diamond form, while
     * the other list fields spell out the type argument.
     */
    @SerializeField(type = SerializeType.List, index = 6, require = false, serverType = "BaseString")
    public ArrayList<BaseStringModel> activityTagNamesList = new ArrayList<>();
	@SerializeField(type = SerializeType.Dynamic, index = 7, require = false, serverType = "String") 
	public String zoneName = ""; 
	@SerializeField(type = SerializeType.Dynamic, index = 8, require = false, serverType = "String") 
	public String priceDesc = ""; 
	@SerializeField(type = SerializeType.Dynamic, index = 9, require = false, serverType = "String") 
	public String priceExtraDesc = ""; 
	/**
	 * This boolean is declared with SerializeType.Default and length 1. WeChatInfoModel declares
	 * its boolean with SerializeType.Boolean and no length.
	 */
	@SerializeField(length = 1, type = SerializeType.Default, index = 10, require = false, serverType = "Boolean") 
	public boolean priceExtraDescNeedCrossOut = false; 
	@SerializeField(type = SerializeType.Dynamic, index = 11, require = false, serverType = "String") 
	public String recommendReason = ""; 
	@SerializeField(type = SerializeType.Dynamic, index = 12, require = false, serverType = "String") 
	public String url = ""; 
	/**
	 * This is a long declared as SerializeType.Int20 with server type Int64 and no length
	 * attribute, unlike the Int32 fields, which give length 10.
	 */
	@SerializeField(type = SerializeType.Int20, index = 13, require = false, serverType = "Int64") 
	public long favoriteTimeStamp = 0; 
	@SerializeField(type = SerializeType.Dynamic, index = 14, require = false, serverType = "String") 
	public String saleCountDesc = ""; 
	@SerializeField(length = 10, type = SerializeType.Default, index = 15, require = false, serverType = "Int32") 
	public int favoriteType = 0; 

	{
		// This is the same value set by UserFavoriteStatInfoModel, which holds a list of these
		// entries.
		realServiceCode = "22023001";
	}

	@Override
	public UserFavoriteInfoModel clone() {
		UserFavoriteInfoModel copy = null;
		try {
			copy = (UserFavoriteInfoModel) super.clone();
            // If this line throws, activityTagNamesList is never replaced. If only the next line
            // throws, the returned copy has a new tagNamesList but activityTagNamesList as
            // super.clone() left it.
            copy.tagNamesList = BusinessListUtil.cloneList(this.tagNamesList); 
            copy.activityTagNamesList = BusinessListUtil.cloneList(this.activityTagNamesList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copy;
	}
}
