/*
 * Serializable bean holding a tag's type code at index 0 and the tag's details as one JSON string
 * at index 1; nothing here parses that string. The constructor stamps its service code, and
 * clone() returns super.clone() cast to this type, or null after a printed exception.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

//攻略标签信息
public class TagInfoModelModel extends CtripBusinessBean implements Cloneable
{
  /**
   * Tag标签类型（1 = 自带的预制Tag、2 = 其他攻略Tag、3 = 自己添加的Tag）
   */
  @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int tagType = 0;

  /**
   * Tag信息转化成Json字符串
   */
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String tagInfoJson = "";

  public TagInfoModelModel()
  {
    super.realServiceCode = "22016601";
  }

  @Override
  public TagInfoModelModel clone()
  {
    TagInfoModelModel cloneRes = null;
    try
    {
      cloneRes = ((TagInfoModelModel)super.clone());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return cloneRes;
  }
}
