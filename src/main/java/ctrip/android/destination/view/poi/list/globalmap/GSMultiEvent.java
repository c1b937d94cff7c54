/*
 * Debounces bursts of signal calls. A worker thread waits for a signal, drops all queued ones and
 * sleeps 600 ms. It fires the callback only if no new signal came in meanwhile, so a steady stream
 * fires once it pauses. Results go through GSRunnable's notifyHandlerCallback to the wrapped
 * response callback, which reads the callback field at that moment, so setCallback may come at any
 * time.
 */
package ctrip.android.destination.view.poi.list.globalmap;

import ctrip.android.destination.view.support.handler.GSResponseCallback;
import ctrip.android.destination.view.support.handler.GSRunnable;

import java.util.concurrent.LinkedBlockingDeque;

public class GSMultiEvent {

    private boolean stopped;
    private GSResponseCallback callback;
    private LinkedBlockingDeque<Object> queue = new LinkedBlockingDeque<>();
    private Thread worker;

    public void signal() {
        queue.push(new Object());
    }

    public void setCallback(GSResponseCallback callback) {
        this.callback = callback;
    }

    public void start() {
        stopped = false;
        worker = new Thread(new GSRunnable(new GSResponseCallback(){
            @Override
            protected void onResponse(Object ctResponse) {
                if(callback != null){
                    callback.process(ctResponse);
                }
            }
        }){
            @Override
            public void run() {
                // stopped is not volatile, so this loop may not see stop(); the interrupt from
                // stop() is what ends the loop.
                while (stopped == false){
                    try {
                        // Blocks until a signal arrives; the payload is a bare Object, so only its
                        // arrival matters.
                        Object result = queue.takeLast();
                        queue.clear();
                        //这里设定一个暂停时间
                        Thread.sleep(600);
                        // Example: signals at 0 ms and 300 ms. The first wakes the loop and the
                        // second lands during the sleep, so nothing fires at 600 ms. The next turn
                        // takes the second signal at once and fires at about 1200 ms.
                        if(queue.isEmpty()){
                            notifyHandlerCallback(result);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        });
        worker.start();
    }

    public void stop() {
        try {
            stopped = true;
            worker.interrupt();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
