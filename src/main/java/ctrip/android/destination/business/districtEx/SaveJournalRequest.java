/*
 * Request bean carrying a journal title and content to save. The constructor sets its service
 * code. clone returns a shallow copy, or null after logging if copying fails.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * Both fields are marked require = true in their SerializeField annotations, the only fields in
 * these beans marked that way. Both start as empty strings.
 */
public class SaveJournalRequest extends CtripBusinessBean implements Cloneable {
  /**
   * 日记标题
   */
  @SerializeField(index = 0, type = SerializeType.Dynamic, serverType = "String", require = true)
  public String journalTitle = "";

  /**
   * 日记内容
   */
  @SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "String", require = true)
  public String journalContent = "";


  public SaveJournalRequest() {
    super.realServiceCode = "22016901";
  }

  @Override
  public SaveJournalRequest clone() {
    SaveJournalRequest o = null;
    try {
      o = (SaveJournalRequest)super.clone();
    } catch (Exception e) {
      BusinessLogUtil.d("Exception", e);
    }
    return o;
  }
}
