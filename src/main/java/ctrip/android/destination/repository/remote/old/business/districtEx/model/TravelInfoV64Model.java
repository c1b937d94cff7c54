/*
 * Carries thirteen serialized fields, indexed 0 to 12: Int32 ids and counts, display strings, a
 * publish time kept as text, and one nested BaseUserInfoModel. clone() copies the bean and then
 * replaces userInfoModel on the copy with that object's own clone(), with a guard for null. The
 * other fields are ints or Strings, and Strings are immutable, so they need no extra step.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class TravelInfoV64Model extends CtripBusinessBean implements Cloneable {
	/**
	 * A length of 10 equals the number of digits in 2147483647, the largest Int32. Every other
	 * Int32 field in these models uses the same length.
	 */
	@SerializeField(length = 10, type = SerializeType.Default, index = 0, require = false, serverType = "Int32") 
	public int subjectId = 0; 
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "String") 
	public String subjectTitle = ""; 
	@SerializeField(type = SerializeType.Dynamic, index = 2, require = false, serverType = "String") 
	public String imageUrl = ""; 
	@SerializeField(length = 10, type = SerializeType.Default, index = 3, require = false, serverType = "Int32") 
	public int subjectType = 0; 
	@SerializeField(type = SerializeType.Dynamic, index = 4, require = false, serverType = "String") 
	public String authorName = ""; 
	/**
	 * The field stays a String even though the server type is DateTime. The pattern yyyyMMddHHmmss
	 * has 4+2+2+2+2+2 = 14 characters, which matches length 14.
	 */
	@SerializeField(length = 14, format = "yyyyMMddHHmmss", type = SerializeType.Default, index = 5, require = false, serverType = "DateTime") 
	public String publishTime = ""; 
	@SerializeField(length = 10, type = SerializeType.Default, index = 6, require = false, serverType = "Int32") 
	public int label = 0; 
	@SerializeField(length = 10, type = SerializeType.Default, index = 7, require = false, serverType = "Int32") 
	public int commentCount = 0; 
	@SerializeField(length = 10, type = SerializeType.Default, index = 8, require = false, serverType = "Int32") 
	public int lookCount = 0; 
	@SerializeField(length = 10, type = SerializeType.Default, index = 9, require = false, serverType = "Int32") 
	public int travelerLevel = 0; 
	/**
	 * The field starts as a new instance but is public and marked NullableClass, so it can hold
	 * null. The null check in clone() depends on that.
	 */
	@SerializeField(type = SerializeType.NullableClass, index = 10, require = false, serverType = "BaseUserInfo") 
	public BaseUserInfoModel userInfoModel = new BaseUserInfoModel(); 
	@SerializeField(type = SerializeType.Dynamic, index = 11, require = false, serverType = "String") 
	public String labelImageUrl = ""; 
	@SerializeField(type = SerializeType.Dynamic, index = 12, require = false, serverType = "String") 
	public String brief = ""; 

	{
		realServiceCode = "22014101";
	}

	@Override
	public TravelInfoV64Model clone() {
		TravelInfoV64Model copy = null;
		try {
			copy = (TravelInfoV64Model) super.clone();
            // When userInfoModel is null, the copy gets null instead of a NullPointerException. If
            // userInfoModel.clone() itself throws, copy is already assigned, so the method returns
            // it with userInfoModel still set as super.clone() left it.
            copy.userInfoModel = (userInfoModel == null ? null : userInfoModel.clone());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copy;
	}
}
