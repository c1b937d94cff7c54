/* Host stand-in: one send of the host's SOTP sender, as its newer package names it. */
package ctrip.android.basebusiness.sotp;

import ctrip.business.BusinessRequestEntity;

public class SenderTask extends ctrip.business.util.SenderTask {
    public SenderTask(String token, BusinessRequestEntity[] requests) {
        super(token, requests);
    }
}
