/*
 * Downloads a file into a given directory and reports back through ILoadEvent. getInstance creates
 * one shared instance, which starts a single background HandlerThread. loadImage answers at once
 * when path plus fileName already exists. Otherwise it queues a job on that thread, which runs
 * HttpUtil.downFile and posts success or failure to handlers on the looper captured when the
 * instance was built.
 */
package ctrip.android.destination.sender.destination.core.http;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import ctrip.sender.destination.help.FileUtil;

@SuppressLint("HandlerLeak")
public class FileLoad {
    /**
     * Set while the singleton is constructed, so every download callback runs on the thread that
     * first called getInstance, not on the thread of a later caller.
     */
    Looper looper = Looper.myLooper();
    Looper downloadLooper = null;

    public interface ILoadEvent {
        void downloadSucess();

        void downloadFail();
    }

    private static FileLoad imageLoad = null;

    private FileLoad() {
        // One thread serves every download, so queued requests run one after another in the order
        // they were sent.
        HandlerThread downloadHandler = new HandlerThread("loadImg");
        downloadHandler.start();
        downloadLooper = downloadHandler.getLooper();
    }

    public static FileLoad getInstance() {
        if (imageLoad == null)
            imageLoad = new FileLoad();
        return imageLoad;
    }

    public void loadImage(final ILoadEvent listener, final String url, final String path, final String fileName) {
        // path and fileName are joined by plain concatenation, so path needs its trailing
        // separator: /sdcard/img/ plus a.jpg gives /sdcard/img/a.jpg. A file already there makes
        // downloadSucess run synchronously on the caller's thread.
        if (FileUtil.isFileExist(path + fileName)) {
            listener.downloadSucess();
        } else {
            final Handler sucess = new Handler(looper) {
                @Override
                public void handleMessage(Message msg) {
                    listener.downloadSucess();
                }
            };
            final Handler fail = new Handler(looper) {
                @Override
                public void handleMessage(Message msg) {
                    listener.downloadFail();
                }
            };
            // Only code 0 counts as success; both -1 and -2 from downFile go to downloadFail.
            new Handler(downloadLooper) {
                @Override
                public void handleMessage(Message msg) {
                    HttpUtil httpUtil = new HttpUtil();
                    int result = httpUtil.downFile(url, path, fileName);
                    if (result == 0) {
                        sucess.sendEmptyMessage(0);
                    } else {
                        fail.sendEmptyMessage(0);
                    }
                }
            }.sendEmptyMessage(0);
        }
    }
}
