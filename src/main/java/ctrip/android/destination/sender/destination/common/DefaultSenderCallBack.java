/*
 * Base SenderCallBack that, on success, takes the request and response beans at the given position
 * from the SenderTask, casts them unchecked to T and V, hands them to doSucess and reports true.
 * On failure it does nothing and reports false.
 */
package ctrip.android.destination.sender.destination.common;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

/**
 * 默认的SenderCallBack
 *
 * @param <T> 请求对象
 * @param <V> 相应对象
 */
public abstract class DefaultSenderCallBack<T, V> extends SenderCallBack {

    @SuppressWarnings("unchecked")
    @Override
    public boolean senderSuccess(SenderTask sendTask, int position) {
        doSucess((T) sendTask.getRequestEntityArr()[position].getRequestBean(), (V) sendTask.getResponseEntityArr()[position].getResponseBean());
        return true;
    }

    @Override
    public boolean senderFail(SenderTask sendTask, int position) {
        return false;
    }

    abstract public void doSucess(T reqquest, V response);

}
