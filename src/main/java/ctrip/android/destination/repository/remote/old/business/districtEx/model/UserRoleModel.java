/*
 * Holds two Int32 values, roleLevel and roleType. clone() needs only super.clone() because both
 * fields are ints.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class UserRoleModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(length = 10, type = SerializeType.Default, index = 0, require = false, serverType = "Int32") 
	public int roleLevel = 0; 
	@SerializeField(length = 10, type = SerializeType.Default, index = 1, require = false, serverType = "Int32") 
	public int roleType = 0; 

	{
		// No other model in this package sets this value.
		realServiceCode = "22006901";
	}

	@Override
	public UserRoleModel clone() {
		UserRoleModel copy = null;
		try {
			copy = (UserRoleModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copy;
	}
}
