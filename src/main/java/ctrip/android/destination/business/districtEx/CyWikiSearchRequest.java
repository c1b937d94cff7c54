/*
 * Request bean carrying one search keyword for a CyWiki lookup. The constructor tags it with a
 * service code, and clone makes a shallow copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class CyWikiSearchRequest extends CtripBusinessBean implements Cloneable {
  /**
   * 搜索CyWiKi的关键字
   */
  @SerializeField(index = 0, type = SerializeType.Dynamic, serverType = "String")
  public String keyword = "";


  public CyWikiSearchRequest() {
    super.realServiceCode = "22016801";
  }

  /**
   * Makes a shallow copy via Object.clone. If that throws, the exception is logged and null is
   * returned, so callers must check the result.
   */
  @Override
  public CyWikiSearchRequest clone() {
    CyWikiSearchRequest o = null;
    try {
      o = (CyWikiSearchRequest)super.clone();
    } catch (Exception e) {
      BusinessLogUtil.d("Exception", e);
    }
    return o;
  }
}
