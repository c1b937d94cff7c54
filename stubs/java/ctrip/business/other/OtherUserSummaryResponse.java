/* Host stand-in: the reply bean to the host's user summary request; the module reads none of its
   fields. */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;

public class OtherUserSummaryResponse extends CtripBusinessBean {
}
