/*
 * Request bean asking for POI tag data of one tag type, sent with a hash string of tag content.
 * The constructor sets its service code, and clone makes a shallow copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * Both fields have defaults: tagType is 0 and responseHash is an empty String. A field with the
 * same name, responseHash, appears in PoiTagInfoFetchResponse, which uses the same service code.
 */
public class PoiTagInfoFetchRequest extends CtripBusinessBean implements Cloneable {
  /**
   * 标签集合类型
   */
  @SerializeField(index = 0, type = SerializeType.Default, serverType = "Int32", format = "", length = 10)
  public int tagType = 0;

  /**
   * 标签内容的Hash值
   */
  @SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "String")
  public String responseHash = "";


  public PoiTagInfoFetchRequest() {
    super.realServiceCode = "22016601";
  }

  @Override
  public PoiTagInfoFetchRequest clone() {
    PoiTagInfoFetchRequest o = null;
    try {
      o = (PoiTagInfoFetchRequest)super.clone();
    } catch (Exception e) {
      BusinessLogUtil.d("Exception", e);
    }
    return o;
  }
}
