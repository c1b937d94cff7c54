/*
 * Hands a result to onResponse, either directly or as a Message through a WeakHandler. The handler
 * exists only when the constructing thread has a Looper.
 */
package ctrip.android.destination.view.util.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class GSResponseCallback {
    private WeakHandler mHandler = null;

    public GSResponseCallback() {
        // Looper.myLooper() is null on a thread with no message loop. Then no handler is built,
        // and process calls onResponse at once on the caller's thread.
        if (Looper.myLooper() != null && mHandler == null) {
            mHandler = new WeakHandler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    onResponse(msg.obj);
                    // Returning false from a Handler.Callback lets the Handler's own handleMessage
                    // run after it.
                    return false;
                }
            });
        }
    }

    protected abstract void onResponse(Object obj);

    public void process(Object obj) {
        if (mHandler == null) {
            onResponse(obj);
        } else {
            Message msg = new Message();
            msg.obj = obj;
            mHandler.sendMessage(msg);
        }
    }
}
