/*
 * Request bean carrying the current district id for fetching the user's next districts. The
 * constructor sets its service code, and clone gives a shallow copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class GetUserNextDistrictsRequest extends CtripBusinessBean implements Cloneable {
  /**
   * 当前行政区ID
   */
  @SerializeField(index = 0, type = SerializeType.Default, serverType = "Int32", format = "", length = 10)
  public int districtId = 0;


  public GetUserNextDistrictsRequest() {
    super.realServiceCode = "22017101";
  }

  /**
   * Returns null after logging if super.clone throws, so callers should not assume a copy exists.
   */
  @Override
  public GetUserNextDistrictsRequest clone() {
    GetUserNextDistrictsRequest o = null;
    try {
      o = (GetUserNextDistrictsRequest)super.clone();
    } catch (Exception e) {
      BusinessLogUtil.d("Exception", e);
    }
    return o;
  }
}
