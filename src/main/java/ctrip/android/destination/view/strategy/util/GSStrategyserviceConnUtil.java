/*
 * Binds GSPicDownLoadService as soon as it is constructed. On connection it wraps the binder in a
 * new GSJsonFileDownloadUtil for the callback. The binder is kept until the service disconnects,
 * and the status, pause and cancel calls reach the service through it. Those calls therefore work
 * only between connection and disconnection.
 */
package ctrip.android.destination.view.strategy.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import ctrip.android.destination.view.strategy.download.GSPicDownLoadService;
import ctrip.android.destination.view.strategy.download.GSStrategyModel;

/**
 * Binds the guide download service for a screen. Once it is connected the callback gets a
 * download helper over its binder; the queries and commands below go to the bound service.
 */
public class GSStrategyserviceConnUtil implements ServiceConnection {

    /** Told once the download service is bound. */
    public interface DownServiceCallback {
        void serviceCallback(GSJsonFileDownloadUtil util);
    }

    private final Context context;
    private final DownServiceCallback callback;
    private GSPicDownLoadService.DownloadBinder binder;

    public GSStrategyserviceConnUtil(Context context, DownServiceCallback callback) {
        this.context = context;
        this.callback = callback;
        // BIND_AUTO_CREATE starts the service if it is not running. The connection arrives later
        // on the main thread, not inside this constructor.
        context.bindService(new Intent(context, GSPicDownLoadService.class), this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = (GSPicDownLoadService.DownloadBinder) service;
        // A null callback still binds, but no helper is made.
        if (callback != null) {
            callback.serviceCallback(new GSJsonFileDownloadUtil(binder, context));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // With binder null, the status, pause and cancel calls throw NullPointerException until
        // the service connects again.
        binder = null;
    }

    public GSPicDownLoadService.DownloadBinder getBinder() {
        return binder;
    }

    public GSStrategyModel.GSStrategyDownLoadStatus getDownLoadStatus(long cyDestinationId) {
        return binder.getService().getDownLoadStatus(cyDestinationId);
    }

    public void pauseTaskModelById(long cyDestinationId) {
        binder.getService().pauseTask(cyDestinationId);
    }

    public void removeAllTask() {
        binder.getService().cancelAllTask();
    }
}
