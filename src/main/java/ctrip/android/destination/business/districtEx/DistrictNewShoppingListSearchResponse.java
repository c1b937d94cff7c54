/*
 * Carries one page of shopping-place results: a total count, a list of ItemShoppingModel entries,
 * a distance string and the flag and extension fields, at annotation indexes 0 to 4. It uses the
 * same service code as DistrictNewShoppingListSearchRequest, and clone handles the list apart from
 * the other fields.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.ItemShoppingModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

public class DistrictNewShoppingListSearchResponse extends CtripBusinessBean implements Cloneable{

	public DistrictNewShoppingListSearchResponse()
	{			 
		 super.realServiceCode = "22006601";

	}
	/**
	 * 总记录数
	 */
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int totalCount = 0;

	
	/**
	 * 购物点列表
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "ItemShopping", type = SerializeType.List)
	public ArrayList<ItemShoppingModel> shoppingList = new ArrayList<ItemShoppingModel>();

	
	/**
	 * 标示位
	 */
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	
	/**
	 * 扩展预留串
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	
	/**
	 * 距离信息
	 */
	@SerializeField(format = "", index = 4, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
	public String distance = "";

    @Override
    public DistrictNewShoppingListSearchResponse clone()
    {
       DistrictNewShoppingListSearchResponse ret = null;
       try
       {
        ret = (DistrictNewShoppingListSearchResponse) super.clone();
        
         // A field copy from super.clone would leave the copy and the original sharing one
         // ArrayList, so adding to either would change both. This line replaces that reference
         // with what cloneList returns.
         ret.shoppingList = ctrip.business.privateClass.BusinessListUtil.cloneList(shoppingList);
         
        
       }catch(Exception ex)
       {
           // If cloneList throws after super.clone succeeded, ret is returned still holding the
           // original's list. If super.clone throws, null is returned.
           ctrip.business.privateClass.BusinessLogUtil.d("Exception",ex);
       }
       return ret;
    }

}
