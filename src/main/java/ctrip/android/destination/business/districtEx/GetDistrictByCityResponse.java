/*
 * Response bean returning a district's id, its name and an in-China flag for the city lookup. It
 * uses the same service code as GetDistrictByCityRequest and clones by shallow copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class GetDistrictByCityResponse extends CtripBusinessBean implements Cloneable {
  /**
   * 行政区ID
   */
  @SerializeField(index = 0, type = SerializeType.Default, serverType = "Int32", format = "", length = 10)
  public int districtId = 0;

  /**
   * 行政区名称
   */
  @SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "String")
  public String districtName = "";

  /**
   * 是否国内
   */
  @SerializeField(index = 2, type = SerializeType.Default, serverType = "Boolean", format = "", length = 1)
  public boolean isInChina = false;


  public GetDistrictByCityResponse() {
    super.realServiceCode = "22017001";
  }

  /**
   * All fields are primitives or immutable Strings, so the shallow copy needs no extra step. A
   * failed clone is logged and yields null.
   */
  @Override
  public GetDistrictByCityResponse clone() {
    GetDistrictByCityResponse o = null;
    try {
      o = (GetDistrictByCityResponse)super.clone();
    } catch (Exception e) {
      BusinessLogUtil.d("Exception", e);
    }
    return o;
  }
}
