/*
 * Delivers a result to the abstract onResponse, either at once or through a Handler bound to the
 * looper of the thread that constructed the listener.
 */
package ctrip.android.destination.view.util.handler;

import android.os.Looper;
import android.os.Message;

import ctrip.foundation.util.LogUtil;

public abstract class GSResponseListener {

    private GSHandler handler = null;

    public GSResponseListener() {
        // A Handler needs a Looper on the current thread; without one, handler stays null and
        // every response is delivered synchronously on the posting thread.
        if (Looper.myLooper() != null && handler == null) {
            handler = new GSHandler(this) {

                @Override
                public void handleMessage(Message msg) {
                    // If the weak target is gone when the message runs, the result is dropped and
                    // only a log line is written.
                    GSResponseListener responseListener = (GSResponseListener) getTarget();

                    if (responseListener != null) {
                        responseListener.onResponse(msg.obj);
                    } else {
                        LogUtil.e("MResponseListener", "responseListener is null");
                    }
                }

            };
        }
    }

    /**
     * Callable from any thread: with a handler, onResponse runs later on the constructing thread's
     * looper, otherwise immediately on the caller's thread.
     */
    public void postResponse(Object result) {
        if (handler == null) {
            onResponse(result);
        } else {
            Message msg = new Message();
            msg.obj = result;
            handler.sendMessage(msg);
        }
    }

    protected abstract void onResponse(Object result);

}
