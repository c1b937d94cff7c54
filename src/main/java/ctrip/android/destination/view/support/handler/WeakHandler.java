/*
 * Wraps an ExecHandler bound to the creating thread's looper, or the main looper when that thread
 * has none. Posted runnables are held strongly in pending, owned by the WeakHandler, and queued as
 * WeakRunnables that reach them only through weak references. Messages go to the handler, which
 * forwards them to the callback through a weak reference. The callback field is what keeps that
 * callback alive. A runnable leaves pending when it runs or when everything is removed.
 */
package ctrip.android.destination.view.support.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A Handler of the current thread's looper that holds what it runs only weakly: the runnables and
 * the callback stay reachable through this object alone, so a queued message does not keep a
 * screen alive once its WeakHandler is gone.
 */
public class WeakHandler {
    private final Handler.Callback callback;
    /**
     * Synchronized because posting may happen on any thread while runs remove entries on the
     * looper thread.
     */
    private final Set<Runnable> pending = Collections.synchronizedSet(new HashSet<Runnable>());
    private final Handler handler;

    public WeakHandler() {
        this(null);
    }

    public WeakHandler(Handler.Callback callback) {
        this.callback = callback;
        // Looper.myLooper() is null on a thread without a looper. Falling back to the main looper
        // lets such a thread still post.
        this.handler = new ExecHandler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper(),
                new WeakReference<>(callback));
    }

    public final boolean post(Runnable r) {
        return handler.post(wrap(r));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrap(r), delayMillis);
    }

    public final boolean postAtFrontOfQueue(Runnable r) {
        return handler.postAtFrontOfQueue(wrap(r));
    }

    public final boolean sendMessage(Message msg) {
        // With no callback, messages reach nothing: ExecHandler drops them.
        return handler.sendMessage(msg);
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
        // Only a null token clears pending. A non-null token removes matching queued work but
        // leaves pending as it is.
        if (token == null) {
            pending.clear();
        }
    }

    private Runnable wrap(Runnable r) {
        // pending holds r for as long as this WeakHandler lives; the queue holds only a weak
        // reference to it.
        pending.add(r);
        return new WeakRunnable(new WeakReference<>(r), new WeakReference<>(pending));
    }

    private static final class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> target;
        private final WeakReference<Set<Runnable>> pending;

        WeakRunnable(WeakReference<Runnable> target, WeakReference<Set<Runnable>> pending) {
            this.target = target;
            this.pending = pending;
        }

        @Override
        public void run() {
            Runnable r = target.get();
            Set<Runnable> set = pending.get();
            // A runnable already collected is skipped quietly. One that runs is first dropped from
            // pending, so nothing here holds it afterwards.
            if (r != null) {
                if (set != null) set.remove(r);
                r.run();
            }
        }
    }

    /**
     * Static so it holds no hidden reference to the WeakHandler; the callback is reached only
     * through the weak reference.
     */
    private static final class ExecHandler extends Handler {
        private final WeakReference<Handler.Callback> callback;

        ExecHandler(Looper looper, WeakReference<Handler.Callback> callback) {
            super(looper);
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            Handler.Callback cb = callback.get();
            if (cb != null) {
                cb.handleMessage(msg);
            }
        }
    }
}
