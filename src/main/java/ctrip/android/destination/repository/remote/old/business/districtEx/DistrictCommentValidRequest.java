/*
 * Request bean for the comment-validity service, paired with DistrictCommentValidResponse through
 * the same realServiceCode. Each public field carries @SerializeField metadata giving its
 * position, length, required flag and server type. Only resourceId and resourceType are marked
 * required. clone() returns a copy that also copies the nested screen data model.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.ClientScreenDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictCommentValidRequest extends CtripBusinessBean implements Cloneable{
	/*resourceId*/
	@SerializeField(format="",index = 0,length = 10,require = true,serverType = "Int32",type = SerializeType.Default)
	public int resourceId = 0;
	
	/*resourceType*/
	@SerializeField(format="",index = 1,length = 4,require = true,serverType = "Int32",type = SerializeType.Default)
	public int resourceType = 0;
	
	/*flag*/
	@SerializeField(format="",index = 2,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag = 0;
	
	/*extension*/
	@SerializeField(format="",index = 3,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension = "";
	
	/*globlePoiId*/
	@SerializeField(format="",index = 4,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int globlePoiId = 0;
	
	/*screenDataModel*/
	@SerializeField(format="",index = 5,length = 0,require = false,serverType = "ClientScreenData",type = SerializeType.NullableClass)
	public ClientScreenDataModel screenDataModel = new ClientScreenDataModel();
	
	public DistrictCommentValidRequest(){
		// Sets the service code on the base bean; the matching response bean sets the identical
		// value.
		super.realServiceCode = "22008801";
	}
	
	public DistrictCommentValidRequest clone(){
		DistrictCommentValidRequest classObj = null;
		try {
			classObj = (DistrictCommentValidRequest) super.clone();
			// The nested model is copied only when it is present, so a null screenDataModel stays
			// null in the copy; if cloning throws, the exception is printed and null is returned.
			if(this.screenDataModel!=null){
				classObj.screenDataModel = this.screenDataModel.clone();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return classObj;
	}
	
}
