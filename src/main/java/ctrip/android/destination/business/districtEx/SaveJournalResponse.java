/*
 * Response bean for the journal save, with no fields of its own. It only sets the same service
 * code as SaveJournalRequest, and clone returns a shallow copy, or null if copying fails.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.privateClass.BusinessLogUtil;

public class SaveJournalResponse extends CtripBusinessBean implements Cloneable {

  public SaveJournalResponse() {
    super.realServiceCode = "22016901";
  }

  @Override
  public SaveJournalResponse clone() {
    SaveJournalResponse o = null;
    try {
      o = (SaveJournalResponse)super.clone();
    } catch (Exception e) {
      BusinessLogUtil.d("Exception", e);
    }
    return o;
  }
}
