/*
 * Collapses bursts of postEvent calls on a background thread, so the callback runs once after the
 * posts pause for 600 ms. start launches the worker and stop ends it; both share the deque and the
 * stopped flag with it. The callback field is read at each delivery, so setCallback may follow
 * start.
 */
package ctrip.android.destination.view.map;

import ctrip.android.destination.view.support.handler.GSResponseCallback;
import ctrip.android.destination.view.support.handler.GSRunnable;

import java.util.concurrent.LinkedBlockingDeque;

public class GSMultiEvent {
    private GSResponseCallback callback;
    private LinkedBlockingDeque<Object> queue = new LinkedBlockingDeque<>();

    private Thread worker;
    private boolean stopped;

    public void postEvent() {
        queue.push(new Object());
    }

    public void setCallback(GSResponseCallback callback) {
        this.callback = callback;
    }

    public void start() {
        stopped = false;
        GSRunnable runnable = new GSRunnable(new GSResponseCallback() {
            @Override
            protected void onResponse(Object resp) {
                if (callback != null) {
                    callback.process(resp);
                }
            }
        }) {
            @Override
            public void run() {
                while (!stopped) {
                    try {
                        // Blocks until an event exists, then drops the rest so that only one wait
                        // follows. Example: with posts at 0, 200 and 500 ms, the first sleep ends
                        // at 600 with newer posts queued, so nothing fires; the next loop waits
                        // until 1200 with no new posts and fires once.
                        Object event = queue.takeLast();
                        queue.clear();
                        Thread.sleep(600);
                        if (queue.isEmpty()) {
                            notifyHandlerCallback(event);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        };
        worker = new Thread(runnable);
        worker.start();
    }


    public void stop() {
        try {
            stopped = true;
            // Interrupting wakes the worker from takeLast or sleep so it leaves the loop.
            worker.interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
