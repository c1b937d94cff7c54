/*
 * Describes one destination as a serializable bean. It holds an id and name, two flags, four
 * content counts each paired with a cover image URL, a separate travel-tip count and cover, and
 * orderId. The 15 fields run at consecutive indexes 0 to 14 and start at 0, false or empty.
 * Boolean flags take length 1 and Int32 counts length 10, while the Dynamic strings carry length
 * 0. The constructor stamps a service code, and clone() returns super.clone() cast to this type,
 * or null after printing any failure.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

//目的地信息
public class TargetDistrictModel extends CtripBusinessBean implements Cloneable
{
  /**
   * 目的地ID,与地区分级的地区ID相同
   */
  @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int districtId = 0;

  /**
   * 目的地名称
   */
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String districtName = "";

  /**
   * 是否是国内目的地
   */
  @SerializeField(format = "", index = 2, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
  public boolean isInChina = false;

  /**
   * 是否国家级目的地（特殊处理的国家级目的地）
   */
  @SerializeField(format = "", index = 3, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
  public boolean isNationTemplet = false;

  /**
   * 目的地攻略数
   */
  @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int guideCount = 0;

  /**
   * 目的地游记数
   */
  @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int journeyCount = 0;

  /**
   * 目的地见闻数
   */
  @SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int travelCount = 0;

  /**
   * 目的地景点数
   */
  @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int sightCount = 0;

  /**
   * 目的地攻略封面图
   */
  @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String guideCovImgUrl = "";

  /**
   * 目的地游记封面图
   */
  @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String journeyCovImgUrl = "";

  /**
   * 目的地见闻封面图
   */
  @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String travelCovImgUrl = "";

  /**
   * 目的地景点封面图
   */
  @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String sightCovImgUrl = "";

  /**
   * 目的地旅行提示数
   */
  @SerializeField(format = "", index = 12, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int destGuideCount = 0;

  /**
   * 目的地旅行提示封面图
   */
  @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String destGuideCovImgUrl = "";

  /**
   * 本次搜索到的目的地出现次数
   */
  @SerializeField(format = "", index = 14, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int orderId = 0;

  /**
   * Fields keep their declared defaults, so counts read 0 and URLs read empty until something
   * assigns them.
   */
  public TargetDistrictModel()
  {
    // Same code value as SeasonDistrictModel and SelectedTripModel.
    super.realServiceCode = "22013701";
  }

  /**
   * Needs no nested copying, because every field is a primitive or an immutable String.
   */
  @Override
  public TargetDistrictModel clone()
  {
    TargetDistrictModel cloneRes = null;
    try
    {
      // This is the only statement in the try block, so any failure leaves cloneRes null.
      cloneRes = ((TargetDistrictModel)super.clone());
    }
    catch (Exception e)
    {
      // The exception is printed, not rethrown.
      e.printStackTrace();
    }
    // Either a complete copy or null.
    return cloneRes;
  }
}
