/*
 * Serializable bean with two strings, a name and an icon, at indexes 0 and 1, both preset to
 * empty. The constructor stamps its service code; clone() returns super.clone() cast to this type,
 * or null after printing any exception.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

//特殊行为信息
public class SpecialActivityInfoModel extends CtripBusinessBean implements Cloneable
{
  /**
   * 活动名称
   */
  @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String name = "";

  /**
   * icon
   */
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String icon = "";

  public SpecialActivityInfoModel()
  {
    super.realServiceCode = "22022801";
  }

  @Override
  public SpecialActivityInfoModel clone()
  {
    SpecialActivityInfoModel cloneRes = null;
    try
    {
      cloneRes = ((SpecialActivityInfoModel)super.clone());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Null here means the copy failed.
    return cloneRes;
  }
}
