/*
 * Holds one play theme as an int id and a name at positions 0 and 1, with a fixed service code set
 * in the constructor and a clone that returns a shallow copy or null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 休闲玩法数组类
 */
public class PlayThemeItemModel extends CtripBusinessBean implements Cloneable
{
	public PlayThemeItemModel()
	{
		super.realServiceCode = "22008901";
	}
	
	/**
	 * The annotation lists its arguments in a different order from the other models, but the
	 * values have the same meaning.
	 */
	@SerializeField(format = "", index = 0, require = false, serverType = "Int32", length = 10, type = SerializeType.Default)
	public int playId = 0;
	
	@SerializeField(format = "", index = 1, require = false, serverType = "String", length = 0, type = SerializeType.Dynamic)
	public String playName = "";
	 
	@Override
	public PlayThemeItemModel clone() 
	{
		try 
		{
			// An int and a String need no deeper copying.
			return (PlayThemeItemModel) super.clone();
		} 
		catch (Exception e) 
		{
			BusinessLogUtil.d("Exception", e);
		}
		// Reached only after a logged exception.
		return null;
	}
}
