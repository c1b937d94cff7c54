/*
 * Response bean holding the simple CyWiki entries returned for a keyword search. It shares its
 * service code with CyWikiSearchRequest. clone copies the object and then replaces the list
 * reference.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.SimpleCyWikiModelModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class CyWikiSearchResponse extends CtripBusinessBean implements Cloneable {
  /**
   * CyWiKi简单信息列表
   */
  @SerializeField(index = 0, type = SerializeType.List, serverType = "SimpleCyWikiModel")
  public ArrayList<SimpleCyWikiModelModel> cyWikiList = new ArrayList<SimpleCyWikiModelModel>();


  /**
   * Uses the same code as CyWikiSearchRequest, which pairs the two beans.
   */
  public CyWikiSearchResponse() {
    super.realServiceCode = "22016801";
  }

  @Override
  public CyWikiSearchResponse clone() {
    CyWikiSearchResponse o = null;
    try {
      o = (CyWikiSearchResponse)super.clone();
      // Without this line the clone would share the original list object. If cloneList throws, the
      // shallow clone is still returned, and it keeps the shared list.
      o.cyWikiList = BusinessListUtil.cloneList(this.cyWikiList);
    } catch (Exception e) {
      BusinessLogUtil.d("Exception", e);
    }
    return o;
  }
}
