/*
 * Serializable bean naming one guide: the destination id and name plus the guide name, at indexes
 * 0 to 2. The constructor stamps its service code, and clone() hands back super.clone() cast to
 * this type, or null once any exception has been printed.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

//TA发表的攻略
public class SimpleCyWikiModelModel extends CtripBusinessBean implements Cloneable
{
  /**
   * 目的地Id
   */
  @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
  public int districtId = 0;

  /**
   * 目的地名字
   */
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String districtName = "";

  /**
   * 攻略名字
   */
  @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String cyWikiName = "";

  public SimpleCyWikiModelModel()
  {
    super.realServiceCode = "22016801";
  }

  @Override
  public SimpleCyWikiModelModel clone()
  {
    SimpleCyWikiModelModel cloneRes = null;
    try
    {
      cloneRes = ((SimpleCyWikiModelModel)super.clone());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Null when the copy failed.
    return cloneRes;
  }
}
