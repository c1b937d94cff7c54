/*
 * Passes response data to the subclass's onResponse. When the constructing thread has a Looper,
 * process wraps the data in a Message and sends it through a WeakHandler whose callback calls
 * onResponse with msg.obj. Without a Looper, process calls onResponse directly on whichever thread
 * called it.
 */
package ctrip.android.destination.view.support.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class GSResponseCallback {

    private WeakHandler mHandler = null;

    public GSResponseCallback() {
        // myLooper() is null on a thread with no prepared Looper, so mHandler stays null and
        // process takes the direct path.
        if (Looper.myLooper() != null && mHandler == null) {
            mHandler = new WeakHandler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    onResponse(msg.obj);
                    return false;
                }
            });
        }
    }

    public void process(Object data) {
        if (mHandler == null) {
            onResponse(data);
        } else {
            Message msg = new Message();
            msg.obj = data;
            mHandler.sendMessage(msg);
        }
    }

    protected abstract void onResponse(Object data);

}
