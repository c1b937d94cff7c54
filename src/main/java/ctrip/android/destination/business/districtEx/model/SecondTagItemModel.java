/*
 * Holds one tag as an int id and a name at positions 0 and 1, with a fixed service code and a
 * clone that returns a shallow copy or null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class SecondTagItemModel extends CtripBusinessBean implements Cloneable {
	
	public SecondTagItemModel() {
		super.realServiceCode = "22011201";
	}
	
	/**
	 * Defaults to 0, so a tag the server never filled in has id 0.
	 */
	@SerializeField(type = SerializeType.Default, index = 0, require = false, serverType = "Int32", length = 10, format = "")
	public int tagId = 0;
	
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "String", length = 0, format = "")
	public String tagName = "";
	
	@Override
  	public SecondTagItemModel clone() {
  		try {
  			// Both fields are immutable or primitive, so the shallow copy is complete.
  			return (SecondTagItemModel) super.clone();
  		} catch (Exception e) {
  			BusinessLogUtil.d("Exception", e);
  		}
  		return null;
  	}
}
