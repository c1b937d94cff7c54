/*
 * Serializable bean for one selected trip: an id, a cover image URL and a title at indexes 0 to 2.
 * Its constructor sets the service code, and clone() returns super.clone() cast to this type, or
 * null after printing any failure.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

//精选路线
public class SelectedTripModel extends CtripBusinessBean implements Cloneable
{
  /**
   * 精选路线Id
   */
  @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int tripId = 0;

  /**
   * 封面图URL
   */
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String covImgUrl = "";

  /**
   * 标题
   */
  @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String title = "";

  public SelectedTripModel()
  {
    // Shares its code value with SeasonDistrictModel and TargetDistrictModel.
    super.realServiceCode = "22013701";
  }

  @Override
  public SelectedTripModel clone()
  {
    SelectedTripModel cloneRes = null;
    try
    {
      cloneRes = ((SelectedTripModel)super.clone());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return cloneRes;
  }
}
