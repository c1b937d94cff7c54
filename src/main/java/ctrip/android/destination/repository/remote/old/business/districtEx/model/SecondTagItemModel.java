/*
 * Serializable bean pairing a tag id at index 0 with its name at index 1. The constructor fixes
 * its service code, and clone() returns super.clone() cast to this type, or null after printing
 * any exception.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

//二级标签实体类
public class SecondTagItemModel extends CtripBusinessBean implements Cloneable
{
  /**
   * 标签id
   */
  @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int tagId = 0;

  /**
   * 标签名称
   */
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String tagName = "";

  public SecondTagItemModel()
  {
    super.realServiceCode = "22011001";
  }

  @Override
  public SecondTagItemModel clone()
  {
    SecondTagItemModel cloneRes = null;
    try
    {
      cloneRes = ((SecondTagItemModel)super.clone());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Callers should expect null here when super.clone() threw.
    return cloneRes;
  }
}
