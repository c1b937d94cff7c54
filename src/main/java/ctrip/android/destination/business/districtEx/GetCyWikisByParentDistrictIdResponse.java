/*
 * Response bean holding the CyWiki data list returned for a parent district id. It is paired with
 * GetCyWikisByParentDistrictIdRequest through the same service code. Cloning first copies the
 * fields shallowly, then swaps in a list produced by BusinessListUtil.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.CyWikiDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class GetCyWikisByParentDistrictIdResponse extends CtripBusinessBean implements Cloneable {
  /**
   * CyWiki数据列表
   */
  @SerializeField(index = 0, type = SerializeType.List, serverType = "CyWikiData")
  public ArrayList<CyWikiDataModel> cyWikiDatasList = new ArrayList<CyWikiDataModel>();


  public GetCyWikisByParentDistrictIdResponse() {
    super.realServiceCode = "22016701";
  }

  @Override
  public GetCyWikisByParentDistrictIdResponse clone() {
    GetCyWikisByParentDistrictIdResponse o = null;
    try {
      o = (GetCyWikisByParentDistrictIdResponse)super.clone();
      // Replaces the list reference that super.clone shared. If this call throws, the returned
      // copy keeps the original list, and both objects point at it.
      o.cyWikiDatasList = BusinessListUtil.cloneList(this.cyWikiDatasList);
    } catch (Exception e) {
      BusinessLogUtil.d("Exception", e);
    }
    return o;
  }
}
