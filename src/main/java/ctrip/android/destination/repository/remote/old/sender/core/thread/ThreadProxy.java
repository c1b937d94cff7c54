/*
 * Dynamic-proxy handler that moves each annotated call onto a background looper thread and reports
 * back on the calling thread's looper. The first argument is treated as the IDataEvent callback.
 * The remaining arguments go to the same-named method of a BeanFactory instance of the Delegate
 * class. The result, with a success or failure code, reaches onProcessFinish.
 */
package ctrip.android.destination.repository.remote.old.sender.core.thread;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import ctrip.android.destination.repository.remote.old.sender.core.IDataEvent;
import ctrip.android.destination.repository.remote.old.sender.help.BeanFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * 一个线程的跳转异步代理
 */
@SuppressLint("HandlerLeak")
public class ThreadProxy implements InvocationHandler  {
	
	/**
	 * A single looper per proxy, so calls made through one proxy run in the order they were sent.
	 */
	HandlerThread dataThread = new HandlerThread("data process");

	public ThreadProxy() {
		dataThread.start();
	}
	
	@Override
	public Object invoke(Object proxyObject, Method method, final Object[] args)
			throws Throwable {
		Delegate annotaion = method.getAnnotation(Delegate.class);
		final Object bean = BeanFactory.getInstance4Clazz(annotaion.clazz());
		Class<?>[] classes = method.getParameterTypes();
		// The proxied method needs at least the callback parameter; e.g. (cb, id, name) resolves
		// to target method (id, name).
		Class<?>[] method_classes = new Class<?>[classes.length-1];
		final Object[] method_args = new Object[args.length-1];
		for (int i = 1; i < args.length; i ++) {
			method_classes[i-1] = classes[i];
			method_args[i-1] = args[i];
		}
		final Method targetMethod = annotaion.clazz().getMethod(method.getName(), method_classes);
		//通过这个Handler可以从数据线程切换回主线程回调
		final Handler callbackHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// With a null callback the result is silently dropped.
				if (args[0] != null) {
					((IDataEvent)args[0]).onProcessFinish(msg.what, msg.obj);
				}
			}
		};
		//通过这个Handler可以从主线程切换为数据线程，改变代码块运行线程
		new Handler(dataThread.getLooper()){
			@Override
			public void handleMessage(Message msg) {
				Object result = null;
				int what = 0;
				try {
				result = targetMethod.invoke(bean, method_args);
				} catch (Throwable e) {
					// what is 1 on failure (result stays null) and 0 on success.
					what = 1;
					e.printStackTrace();
				}
				callbackHandler.obtainMessage(what, result).sendToTarget();
			}
		}.sendEmptyMessage(0);
		// The caller always gets null at once; the real result arrives only through the callback.
		return null;
	}

}
