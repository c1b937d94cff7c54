/*
 * Serializable bean for one seasonal activity card: four strings and an int type at indexes 0 to
 * 4, preset to empty or 0. The constructor stamps its service code, and clone() returns
 * super.clone() cast to this type, or null if copying fails.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

//季节活动
public class SeasonDistrictModel extends CtripBusinessBean implements Cloneable
{
  /**
   * 标题
   */
  @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String title = "";

  /**
   * 描述
   */
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String desc = "";

  /**
   * 图片地址
   */
  @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String imgUrl = "";

  /**
   * 跳转链接
   */
  @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String redirectUrl = "";

  /**
   * 活动类型1酒店，2折扣
   */
  @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int type = 0;

  public SeasonDistrictModel()
  {
    // This is the same code value that SelectedTripModel and TargetDistrictModel use.
    super.realServiceCode = "22013701";
  }

  @Override
  public SeasonDistrictModel clone()
  {
    SeasonDistrictModel cloneRes = null;
    try
    {
      cloneRes = ((SeasonDistrictModel)super.clone());
    }
    catch (Exception e)
    {
      // A failed copy is only printed; the method then returns null instead of throwing.
      e.printStackTrace();
    }
    return cloneRes;
  }
}
