/*
 * Serializable bean for one tour product in a recommendation list: seven strings at indexes 0 to
 * 6, all Dynamic with length 0 and preset to empty. Price and score are plain Strings rather than
 * numbers, and nothing here formats them. The constructor stamps the same service code as
 * TourProductInfoModel, and clone() returns super.clone() cast to this type, or null after
 * printing any exception.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class TourProductItemInfoModel extends CtripBusinessBean implements Cloneable
{
  /**
   * tour类型desc
   */
  @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String tourProductTypeDesc = "";

  /**
   * 封面图
   */
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String imageUrl = "";

  /**
   * 产品名称
   */
  @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String name = "";

  /**
   * 出发地城市名称
   */
  @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String departDistrictName = "";

  /**
   * 行程信息
   */
  @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String schedule = "";

  /**
   * 价格
   */
  @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String priceDesc = "";

  /**
   * 评分
   */
  @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String scoreDesc = "";

  public TourProductItemInfoModel()
  {
    super.realServiceCode = "22013901";
  }

  @Override
  public TourProductItemInfoModel clone()
  {
    TourProductItemInfoModel cloneRes = null;
    try
    {
      // Every field is an immutable String, so no member needs its own copy step after this.
      cloneRes = ((TourProductItemInfoModel)super.clone());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Null when super.clone() failed.
    return cloneRes;
  }
}
