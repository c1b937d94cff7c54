/*
 * Runs interface methods asynchronously. Each proxied call is matched by name to a public method
 * on the class that its ActionBinding names. That method runs on one background looper thread, and
 * its outcome goes to the callback passed as the first argument. MethodInvokeHandler does the work
 * on the data thread, and CallbackHandler then delivers the code and result.
 */
package ctrip.android.destination.sender.destination.core.async;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;

import ctrip.android.destination.sender.destination.help.SenderFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * 异步调度代理
 */
@SuppressLint("HandlerLeak")
public class AsyncProxyHandler implements InvocationHandler {
    /**
     * One worker thread serves every call through this proxy, so calls run one at a time in the
     * order they were sent.
     */
    HandlerThread dataThread = new HandlerThread("data process");

    public AsyncProxyHandler() {
        dataThread.start();
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws NoSuchMethodException {
        ActionBinding anno = method.getAnnotation(ActionBinding.class);
        Method invokeMethod = null;
        Object target = SenderFactory.getOrCreateInstance(anno.targetClass());
        Class[] paramClss = method.getParameterTypes();
        // 第一个参数为回调，其余参数传给实现类的同名方法
        Class[] actualParams = new Class[paramClss.length - 1];
        Object[] actualArgs = new Object[args.length - 1];
        for (int i = 1; i < args.length; i++) {
            actualParams[i - 1] = paramClss[i];
            actualArgs[i - 1] = args[i];
        }
        // Example: a proxied foo(ProcessCallback, String, int) looks up the target's public
        // foo(String, int).
        invokeMethod = anno.targetClass().getMethod(method.getName(), actualParams);
        // The no-argument Handler constructor binds to the calling thread's looper, so the
        // callback runs on the thread that made the call.
        Handler callbackHandler = new CallbackHandler(this, args);
        MethodInvokeHandler invokeHandler = new MethodInvokeHandler(this, dataThread.getLooper(), invokeMethod, target,
                actualArgs, callbackHandler);
        invokeHandler.sendEmptyMessage(0);
        // Proxied methods always return null here; results arrive only through the callback.
        return null;
    }
}
