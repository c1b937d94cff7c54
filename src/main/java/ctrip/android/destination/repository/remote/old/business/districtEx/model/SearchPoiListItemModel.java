/*
 * Holds one place from a search result as a serializable bean. It has 22 annotated fields at
 * consecutive indexes 0 to 21, each preset to 0, false, an empty string, an empty list or a new
 * coordinate object, so a new instance starts with no null members. The constructor stamps the
 * service code. clone() copies the bean, then replaces the two coordinate models and the phone
 * list with values built from the original's. commentScore is a String although its server type is
 * Decimal; its pattern "#0.0", read as DecimalFormat syntax, shows 4 as "4.0" and 0.5 as "0.5".
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

//搜索结果POI属性（目的地专用）
public class SearchPoiListItemModel extends CtripBusinessBean implements Cloneable
{
  /**
   * 全球唯一id
   */
  @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int globalPoiId = 0;

  /**
   * POI名
   */
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String name = "";

  /**
   * 点评数
   */
  @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int commentCount = 0;

  /**
   * 所属目的地名
   */
  @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String districtName = "";

  /**
   * 点评分
   */
  @SerializeField(format = "#0.0", index = 4, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
  public String commentScore = "";

  /**
   * 封面图
   */
  @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String imageUrl = "";

  /**
   * 编号 美食：商户ID 娱乐：资源Id
   */
  @SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int resourceId = 0;

  /**
   * 类型 */
  @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int resourceType = 0;

  /**
   * 建议游玩时间 美食：暂时为空 娱乐：建议游玩时间
   */
  @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String suggestPlayTime = "";

  /**
   * 谷歌坐标（可视时获取）
   */
  @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "LatLngCoord", type = SerializeType.NullableClass)
  public LatLngCoordModel ggCoordModel = new LatLngCoordModel();

  /**
   * 高德坐标（搜索时候获取）
   */
  @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "LatLngCoord", type = SerializeType.NullableClass)
  public LatLngCoordModel gdCoordModel = new LatLngCoordModel();

  /**
   * IsOversea
   */
  @SerializeField(format = "", index = 11, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
  public boolean isOverseas = false;

  /**
   * Poi所属区ID
   */
  @SerializeField(format = "", index = 12, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int districtId = 0;

  /**
   * 英文名称
   */
  @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String ename = "";

  /**
   * 排名描述
   */
  @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String rankDesc = "";

  /**
   *地图专用美食标签
   */
  @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String foodLabelText = "";

  /**
   * 搜索词
   */
  @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String mslLabel = "";

  /**
   * 营业时间描述
   */
  @SerializeField(format = "", index = 17, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String businessTime = "";

  /**
   *美食文章出处描述
   */
  @SerializeField(format = "", index = 18, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String fromWhereDesc = "";

  /**
   * 美食电话列表
   */
  @SerializeField(format = "", index = 19, length = 0, require = false, serverType = "BaseString", type = SerializeType.List)
  public ArrayList<BaseStringModel> telsList = new ArrayList<>();

  /**
   * Boolean at index 20 with length 1, the same annotation shape as isOverseas; it stays false
   * unless something assigns it.
   */
  @SerializeField(format = "", index = 20, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
  public boolean poiDistrictHaveOrder = false;

  /**
   * Last indexed field, 21; like the other Dynamic strings it carries length 0 and defaults to an
   * empty string.
   */
  @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String priceDesc = "";

  public SearchPoiListItemModel()
  {
    // Sets the inherited realServiceCode to a fixed code, so every instance built here carries the
    // same value.
    super.realServiceCode = "22021501";
  }

  @Override
  public SearchPoiListItemModel clone()
  {
    // Stays null if super.clone() fails, and that null is what the caller then receives.
    SearchPoiListItemModel cloneRes = null;
    try
    {
      // The base copy must come first, because the steps below replace the nested coordinate
      // models and the list on the object it returns.
      cloneRes = (SearchPoiListItemModel)super.clone();
      // The null check stops a coordinate that was set to null from throwing; the copy's field
      // then stays as super.clone() left it.
      if (this.ggCoordModel != null)
      {
        cloneRes.ggCoordModel = this.ggCoordModel.clone();
      }
      if (this.gdCoordModel != null)
      {
        // Same rule as for ggCoordModel, applied to the second coordinate.
        cloneRes.gdCoordModel = this.gdCoordModel.clone();
      }
      // There is no null check here: the list goes to BusinessListUtil.cloneList as it is,
      // whatever it holds.
      cloneRes.telsList = BusinessListUtil.cloneList(this.telsList);
    }
    catch (Exception e)
    {
      // Any exception is printed and swallowed. One from super.clone() leaves the result null; one
      // from a later step returns the copy built so far.
      e.printStackTrace();
    }
    return cloneRes;
  }
}
