/*
 * Dynamic-proxy handler that moves an interface call onto a single background HandlerThread and
 * reports the result through a callback. The first argument is treated as an IDataEvent callback;
 * the remaining arguments go to the same-named method of the class given by the method's Delegate
 * annotation, on an instance obtained from BeanFactory.
 */
package ctrip.android.destination.sender.destination.core.thread;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import ctrip.android.destination.sender.destination.core.IDataEvent;
import ctrip.android.destination.sender.destination.help.BeanFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

@SuppressLint("HandlerLeak") public class ThreadProxy implements InvocationHandler {

	HandlerThread ht = new HandlerThread("data process");
	public ThreadProxy() {
		ht.start();
	}
	@Override
	public Object invoke(Object object, Method method, final Object[] args) throws NoSuchMethodException {
		Delegate delegate = method.getAnnotation(Delegate.class);
		final Object target = BeanFactory.getInstance4Clazz(delegate.clazz());
		Class<?> types[] = method.getParameterTypes();
		// The parameter lists are shortened by one because the callback is not forwarded to the
		// target method.
		Class<?> declareTypes[] = new Class<?>[types.length-1] ;
		final Object newArasm[] = new Object[args.length-1];
		for(int i=1;i<args.length;i++){
			declareTypes[i-1] = types[i];
			newArasm[i-1] = args[i];
		}
 		// Looks up only public methods whose name matches and whose parameter types equal the
 		// proxied method's types after the first.
 		final Method targetMethod = delegate.clazz().getMethod(method.getName(), declareTypes);
 		// Created without a looper argument, so it binds to the calling thread's Looper, and the
 		// callback runs on that thread.
 		final Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if(args[0] != null){
					((IDataEvent)args[0]).onProcessFinish(msg.what, msg.obj);
				}
			}
		};
 		new Handler(ht.getLooper()){
 			@Override
 			public void handleMessage(Message msg) {
 				int code=0;
 				Object result = null;
	    		try {
					result = targetMethod.invoke(target, newArasm);
				} catch (Throwable e) {
					code=1;
					e.printStackTrace();
				}
				// what is 0 on success and 1 when the target threw; obj is the return value, or
				// null on failure.
				handler.obtainMessage(code, result).sendToTarget();
	    	}
 		}.sendEmptyMessage(0);
		// The proxied call returns null immediately; its real result arrives only through the
		// callback.
		return null;
	}
}
