/*
 * Response bean holding the target district list for the next-districts query, matched to
 * GetUserNextDistrictsRequest by its service code. clone copies the bean shallowly and then points
 * the copy at a list from BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.TargetDistrictModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class GetUserNextDistrictsResponse extends CtripBusinessBean implements Cloneable {
  /**
   * 目标行政区列表
   */
  @SerializeField(index = 0, type = SerializeType.List, serverType = "TargetDistrict")
  public ArrayList<TargetDistrictModel> targetDistrictsList = new ArrayList<TargetDistrictModel>();


  public GetUserNextDistrictsResponse() {
    super.realServiceCode = "22017101";
  }

  @Override
  public GetUserNextDistrictsResponse clone() {
    GetUserNextDistrictsResponse o = null;
    try {
      o = (GetUserNextDistrictsResponse)super.clone();
      // Without this line the copy and the original share one list. If it throws, the copy is
      // still returned and keeps sharing that list.
      o.targetDistrictsList = BusinessListUtil.cloneList(this.targetDistrictsList);
    } catch (Exception e) {
      BusinessLogUtil.d("Exception", e);
    }
    return o;
  }
}
