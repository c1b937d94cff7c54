/*
 * Response bean returning a hash of tag content together with the list of district tags. It is
 * paired with PoiTagInfoFetchRequest by its service code. clone copies shallowly and then gives
 * the copy a list from BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.TagInfoModelModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class PoiTagInfoFetchResponse extends CtripBusinessBean implements Cloneable {
  /**
   * 标签内容的Hash值
   */
  @SerializeField(index = 0, type = SerializeType.Dynamic, serverType = "String")
  public String responseHash = "";

  /**
   * 行政区标签集合
   */
  @SerializeField(index = 1, type = SerializeType.List, serverType = "TagInfoModel")
  public ArrayList<TagInfoModelModel> tagInfoList = new ArrayList<TagInfoModelModel>();


  public PoiTagInfoFetchResponse() {
    super.realServiceCode = "22016601";
  }

  @Override
  public PoiTagInfoFetchResponse clone() {
    PoiTagInfoFetchResponse o = null;
    try {
      o = (PoiTagInfoFetchResponse)super.clone();
      // responseHash needs no copy because Strings are immutable, so only the list reference is
      // replaced. If cloneList throws, the returned copy keeps the shared list.
      o.tagInfoList = BusinessListUtil.cloneList(this.tagInfoList);
    } catch (Exception e) {
      BusinessLogUtil.d("Exception", e);
    }
    return o;
  }
}
