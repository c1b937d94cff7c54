/*
 * Forwards calls made on a dynamic proxy to a GSIView that is held weakly, and drops any call made
 * once the view is collected or reports itself inactive. Methods that return a value run on the
 * calling thread and hand back the view's result. Void methods are dispatched by a ThreadMode
 * taken from the method's own ViewProxy annotation, else from the class-level one read at
 * construction, else ASYNC_MAIN. Exceptions thrown by the view are reported through BoomEngine
 * instead of propagating, so a failed call yields null.
 */
package ctrip.android.destination.library.base.mvp;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.destination.library.base.mvp.annotation.ThreadMode;
import ctrip.android.destination.library.base.mvp.annotation.ViewProxy;
import ctrip.android.destination.library.utils.boom.BoomEngine;
import ctrip.android.destination.view.story.performance.CostTimeUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GSViewProxyHandler implements InvocationHandler
{
    /**
     * Weak so the proxy never keeps a destroyed view reachable; getActiveView reads it on every
     * call.
     */
    @NonNull
    private WeakReference<GSMvpContract.GSIView> viewRef;
    /**
     * Annotation from the first direct interface of the view's class that extends GSIView; stays
     * null when there is none or that interface is unannotated.
     */
    @Nullable
    private ViewProxy viewProxy;
    /**
     * Static, so one main-looper Handler is shared by every handler instance for ASYNC_MAIN posts.
     */
    @NonNull
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public GSViewProxyHandler(GSMvpContract.GSIView view)
    {
        // A null view is rejected up front, which lets the rest of the class assume viewRef was
        // built from a real view.
        if (view == null) throw new NullPointerException("base ctrip.android.destination.library.base.mvp.GSMvpContract.GSIView can not be null");
        viewRef = new WeakReference<>(view);
        loadProxyAnnotation();
    }

    /**
     * Only interfaces declared directly on the concrete class are scanned, not those inherited
     * from superclasses; the elapsed time is logged in the finally block even on early return.
     */
    private void loadProxyAnnotation()
    {
        long startTime = CostTimeUtil.getCurrentTimeMills();
        try {
            viewProxy = null;
            GSMvpContract.GSIView view = viewRef != null ? viewRef.get() : null;
            Class<?> objClass = view == null ? null : view.getClass();
            if (objClass == null) return;
            Class<?>[] classes = objClass.getInterfaces();
            if (classes == null || classes.length == 0) return;
            for (Class<?> clazz : classes) {
                // The loop stops at the first GSIView-derived interface even if it carries no
                // annotation, so a later annotated interface is never consulted.
                if (clazz == null || !GSMvpContract.GSIView.class.isAssignableFrom(clazz))
                    continue;
                viewProxy = clazz.getAnnotation(ViewProxy.class);
                break;
            }
        } finally {
            CostTimeUtil.printCostTime(startTime,"GSViewProxyHandler.initClassProxyAnnotaion()");
        }
    }

    @Override
    public Object invoke(Object o, final Method method, final Object[] objects) throws Throwable
    {
        // A collected or inactive view swallows the call and returns null, or the zero value when
        // the method returns a primitive.
        final GSMvpContract.GSIView view = getActiveView();
        if (view == null) return defaultValue(method.getReturnType());
        // Class.getName() of void.class is "void", so any non-void method, including one returning
        // Void, is invoked synchronously because the caller needs its value.
        String type = method.getReturnType().getName();
        if (!"void".equals(type)) {
            return invokeOnView(method, view, objects);
        } else {
            ViewProxy viewProxyAnnotation = null;
            ThreadMode threadMode = ThreadMode.ASYNC_MAIN;
            if ((viewProxyAnnotation = method.getAnnotation(ViewProxy.class)) != null) {
                threadMode = viewProxyAnnotation.threadMode();
            } else if (viewProxy != null) {
                threadMode = viewProxy.threadMode();
            }
            // SYNC_ON_MAIN runs inline when already on the main looper and is otherwise posted, so
            // a caller on another thread does not wait for it.
            if (threadMode == ThreadMode.SYNC_ON_MAIN) {
                if (Looper.myLooper() == Looper.getMainLooper())
                    threadMode = ThreadMode.POSTING;
                else
                    threadMode = ThreadMode.ASYNC_MAIN;
            }
            switch (threadMode) {
                case ASYNC_MAIN:
                    // The view captured here is held strongly until the runnable runs, and
                    // isActive is not checked again at that point.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            invokeOnView(method, view, objects);
                        }
                    });
                    break;
                case POSTING:
                    invokeOnView(method, view, objects);
                    break;
                case BACKGROUND:
                    // BACKGROUND starts a fresh thread for each call; there is no pool or ordering
                    // between calls.
                    new Thread(){
                        public void run() {
                            invokeOnView(method, view, objects);
                        };
                    }.start();
                    break;
            }
        }
        // Void calls return null at once, before any posted or threaded work has run.
        return null;
    }

    /**
     * Any exception from the reflective call is reported and swallowed, leaving result null; the
     * cost is logged under the method name.
     */
    private Object invokeOnView(Method method, GSMvpContract.GSIView view, Object[] objects) {
        long startTime = CostTimeUtil.getCurrentTimeMills();
        String methodName = "";
        Object result = null;
        try {
            methodName = method.getName();
            result = method.invoke(view, objects);
        } catch (Exception e) {
            reportException(e);
        } finally {
            CostTimeUtil.printCostTime(startTime, "GSViewProxyHandler.method " + methodName + " cost time ()");
        }
        return result;
    }

    @Nullable
    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return Boolean.FALSE;
        if (type == char.class) return Character.valueOf('\0');
        if (type == byte.class) return Byte.valueOf((byte) 0);
        if (type == short.class) return Short.valueOf((short) 0);
        if (type == int.class) return Integer.valueOf(0);
        if (type == long.class) return Long.valueOf(0L);
        if (type == float.class) return Float.valueOf(0f);
        if (type == double.class) return Double.valueOf(0d);
        return null;
    }

    /**
     * An InvocationTargetException is unwrapped so the report carries the exception the view
     * method itself threw.
     */
    private void reportException(@NonNull Exception e) {
        Throwable exception;
        if (e != null && e instanceof InvocationTargetException)
            exception = ((InvocationTargetException) e).getTargetException();
        else
            exception = e;
        BoomEngine.create().setTag("gs.ts.viewProxyHandler.invoke.exception")
                    .setException(exception)
                    .boom();
    }

    @Nullable
    private GSMvpContract.GSIView getActiveView()
    {
        GSMvpContract.GSIView view = viewRef.get();
        if (view == null || !view.isActive()) return null;
        return view;
    }
}
