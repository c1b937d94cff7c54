/* Host stand-in: the base of the host's SOTP senders, as its newer package names it: a send gets a
   result with a new token, then each request goes through SOTPClient. */
package ctrip.android.basebusiness.sotp;

import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.business.BusinessRequestEntity;

public class Sender {

    /** A result for a send tagged tag, with the token "<tag>_<nanos>". */
    protected SenderResultModel createSenderResult(String tag) {
        SenderResultModel result = new SenderResultModel();
        result.setToken(tag + "_" + System.nanoTime());
        return result;
    }

    protected void senderService(SenderResultModel result, final SenderCallBack callBack,
            BusinessRequestEntity... requests) {
        final SenderTask task = new SenderTask(result.getToken(), requests);
        task.send((index, success) -> {
            if (callBack != null && success) {
                callBack.senderSuccess(task, index);
            } else if (callBack != null) {
                callBack.senderFail(task, index);
            }
        });
    }
}
