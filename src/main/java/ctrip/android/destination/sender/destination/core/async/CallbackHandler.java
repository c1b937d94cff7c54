/*
 * Delivers a finished call's code and result to the ProcessCallback in the proxied call's first
 * argument, on the looper of the thread that made the call.
 */
package ctrip.android.destination.sender.destination.core.async;

import android.os.Handler;
import android.os.Message;

import ctrip.android.destination.sender.destination.core.ProcessCallback;

class CallbackHandler extends Handler {

    final AsyncProxyHandler outer;
    final Object[] args;

    CallbackHandler(AsyncProxyHandler hanlder, Object[] args) {
        outer = hanlder;
        this.args = args;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null callback drops the result.
        if (args[0] != null) {
            ProcessCallback callback = (ProcessCallback) args[0];
            callback.onProcessFinish(msg.what, msg.obj);
        }
    }
}
