/*
 * Runnable base whose run body reports results via notifyHandlerCallback, which forwards to the
 * callback's process and skips a null callback.
 */
package ctrip.android.destination.view.support.handler;

public abstract class GSRunnable implements Runnable {

    GSResponseCallback mResponseListener;

    private GSRunnable() {
    }

    public GSRunnable(GSResponseCallback callback) {
        mResponseListener = callback;
    }

    public void notifyHandlerCallback(Object data) {
        if (mResponseListener != null)
            mResponseListener.process(data);
    }
}
