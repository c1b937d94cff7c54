/*
 * Holds the reply for service "22011401", the same code DistrictMustPlaySearchRequest sets. It
 * carries a district id, name, cover image, a must-play count and a list of MustPlayItemModel,
 * then flag and extension, at indexes 0 to 6. clone() copies the bean and puts
 * BusinessListUtil.cloneList's result in place of the list.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.MustPlayItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictMustPlaySearchResponse extends CtripBusinessBean implements Cloneable{
	public DistrictMustPlaySearchResponse(){super.realServiceCode  = "22011401";}

	@SerializeField(format = "",index = 0,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int districtId = 0/*INT32*/;
	@SerializeField(format = "",index = 1,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String districtName = ""/*String*/;
	@SerializeField(format = "",index = 2,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String coverImg = ""/*String*/;
	@SerializeField(format = "",index = 3,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int mustPlayCount = 0/*INT32*/;
	@SerializeField(format = "",index = 4,length = 0,require = false,serverType = "MustPlayItem",type = SerializeType.List)
	public ArrayList<MustPlayItemModel> mustPlayList = new ArrayList<MustPlayItemModel>();
	@SerializeField(format = "",index = 5,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag = 0/*INT32*/;
	@SerializeField(format = "",index = 6,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension = ""/*String*/;


	@Override 
	public DistrictMustPlaySearchResponse clone(){
		DistrictMustPlaySearchResponse response = null;
		try{
			response = (DistrictMustPlaySearchResponse)super.clone();
			// If super.clone() throws, null is returned. If only cloneList throws, the copy keeps
			// the list reference that super.clone() gave it.
			response.mustPlayList = BusinessListUtil.cloneList(this.mustPlayList);
		}catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return response;
	}
}
