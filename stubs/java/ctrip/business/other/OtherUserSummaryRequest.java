/* Host stand-in: the host's request bean for a user's summary counts (a SOTP bean of the host's
   own services; the module only fills these fields). */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;

public class OtherUserSummaryRequest extends CtripBusinessBean {
    public int serviceVersion;
    public int searchType;
    public int flag;
    public String signUpdate = "";
}
