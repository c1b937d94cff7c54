/*
 * Invokes the reflected target method on the looper it is given and posts a code with the return
 * value to the callback handler. The code is 0 when invoke returns and 1 when it throws.
 */
package ctrip.android.destination.sender.destination.core.async;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.reflect.Method;

class MethodInvokeHandler extends Handler {

    final AsyncProxyHandler outer;
    final Method method;
    final Object target;
    final Object[] args;
    final Handler callback;

    MethodInvokeHandler(AsyncProxyHandler outer, Looper looper, Method method, Object target, Object[] args,
            Handler callback) {
        super(looper);
        this.outer = outer;
        this.method = method;
        this.target = target;
        this.args = args;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        Object obj = null;
        int what = 0;
        try {
            obj = method.invoke(target, args);
        } catch (Throwable e) {
            // Any throwable, including one thrown by the target and wrapped by reflection, gives
            // code 1 with a null result.
            what = 1;
            e.printStackTrace();
        }
        callback.obtainMessage(what, obj).sendToTarget();
    }
}
