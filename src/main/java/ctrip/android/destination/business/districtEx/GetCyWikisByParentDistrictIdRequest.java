/*
 * Request bean carrying a parent district id for fetching CyWiki data. The constructor sets its
 * service code, and clone returns a shallow copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class GetCyWikisByParentDistrictIdRequest extends CtripBusinessBean implements Cloneable {
  /**
   * 父行政区ID
   */
  @SerializeField(index = 0, type = SerializeType.Default, serverType = "Int32", format = "", length = 10)
  public int parentDistrictId = 0;


  public GetCyWikisByParentDistrictIdRequest() {
    super.realServiceCode = "22016701";
  }

  /**
   * The only field is a primitive int, so a shallow copy fully separates the copy from the
   * original. On an exception the error is logged and null comes back.
   */
  @Override
  public GetCyWikisByParentDistrictIdRequest clone() {
    GetCyWikisByParentDistrictIdRequest o = null;
    try {
      o = (GetCyWikisByParentDistrictIdRequest)super.clone();
    } catch (Exception e) {
      BusinessLogUtil.d("Exception", e);
    }
    return o;
  }
}
