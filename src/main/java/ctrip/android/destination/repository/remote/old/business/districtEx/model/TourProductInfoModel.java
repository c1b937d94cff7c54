/*
 * Serializable bean for a block of recommended tour products: a title, a more-link, totalCount and
 * a list of TourProductItemInfoModel at indexes 0 to 3. clone() copies the bean and then reassigns
 * the item list from BusinessListUtil.cloneList, which makes that list the one member with its own
 * copy step.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

//tour推荐产品实体类
public class TourProductInfoModel extends CtripBusinessBean implements Cloneable
{
  /**
   * 标题
   */
  @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String title = "";

  /**
   * 查看更多目的地跳转
   */
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String moreUrl = "";

  /**
   * count
   */
  @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int totalCount = 0;

  /**
   * 产品列表
   */
  @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "TourProductItemInfo", type = SerializeType.List)
  public ArrayList<TourProductItemInfoModel> itemsList = new ArrayList<>();

  public TourProductInfoModel()
  {
    // Shares this code value with TourProductItemInfoModel, the type its list holds.
    super.realServiceCode = "22013901";
  }

  @Override
  public TourProductInfoModel clone()
  {
    TourProductInfoModel cloneRes = null;
    try
    {
      cloneRes = (TourProductInfoModel)super.clone();
      cloneRes.itemsList = BusinessListUtil.cloneList(this.itemsList);
    }
    catch (Exception e)
    {
      // A failure in super.clone() returns null; one in cloneList returns the copy before its list
      // was reassigned.
      e.printStackTrace();
    }
    return cloneRes;
  }
}
