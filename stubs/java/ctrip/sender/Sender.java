/* Host stand-in: the base of the host's SOTP senders. A send checks its values, then sends each
   request through SOTPClient and tells the callback of each reply. */
package ctrip.sender;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

public class Sender {

    public interface CheckValueInterface {
        boolean checkValue(String action, StringBuilder errorInfo);
    }

    /** Runs the check; the result carries a new token "<tag>_<nanos>" and whether to send. */
    protected SenderResultModel checkValueAndGetSenderResul(CheckValueInterface checker, String tag) {
        StringBuilder errorInfo = new StringBuilder();
        SenderResultModel result = new SenderResultModel();
        result.setToken(tag + "_" + System.nanoTime());
        result.setCanSender(checker == null || checker.checkValue(tag, errorInfo));
        result.setErrorInfo(errorInfo.toString());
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
