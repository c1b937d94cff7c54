/*
 * Request bean sending a city id plus a latitude and longitude to look up a district. The
 * constructor sets its service code, and clone makes a shallow copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * lat and lng are Strings with the Decimal pattern #0.000000, which keeps six places after the
 * point. So 31.2 becomes 31.200000, nine characters, within the declared length of 12. Both start
 * empty, not zero.
 */
public class GetDistrictByCityRequest extends CtripBusinessBean implements Cloneable {
  /**
   * 旅行城市ID
   */
  @SerializeField(index = 0, type = SerializeType.Default, serverType = "Int32", format = "", length = 10)
  public int cityId = 0;

  /**
   * 纬度
   */
  @SerializeField(index = 1, type = SerializeType.Decimal, serverType = "Decimal", format = "#0.000000", length = 12)
  public String lat = "";

  /**
   * 经度
   */
  @SerializeField(index = 2, type = SerializeType.Decimal, serverType = "Decimal", format = "#0.000000", length = 12)
  public String lng = "";


  public GetDistrictByCityRequest() {
    super.realServiceCode = "22017001";
  }

  @Override
  public GetDistrictByCityRequest clone() {
    GetDistrictByCityRequest o = null;
    try {
      o = (GetDistrictByCityRequest)super.clone();
    } catch (Exception e) {
      BusinessLogUtil.d("Exception", e);
    }
    return o;
  }
}
