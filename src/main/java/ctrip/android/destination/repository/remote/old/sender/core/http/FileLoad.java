/*
 * Downloads a file on one background thread and reports the outcome through ILoadEvent on the
 * looper of the thread that created the shared instance. When the target file already exists,
 * loadImage calls downloadSucess synchronously on the current thread. Otherwise it posts one
 * message to the worker looper, whose handler runs the download and posts success or failure back
 * to that creator's looper.
 */
package ctrip.android.destination.repository.remote.old.sender.core.http;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import ctrip.sender.destination.help.FileUtil;

@SuppressLint({"HandlerLeak"})
public class FileLoad {
    private static FileLoad instance = null;
    // Captured once when the singleton is built, so callbacks from every later loadImage run on
    // the creating thread's looper rather than the current caller's.
    Looper callerLooper = Looper.myLooper();
    Looper workerLooper = null;

    public interface ILoadEvent {
        void downloadFail();

        void downloadSucess();
    }

    private FileLoad() {
        HandlerThread handlerThread = new HandlerThread("loadImg");
        handlerThread.start();
        this.workerLooper = handlerThread.getLooper();
    }

    public static FileLoad getInstance() {
        if (instance == null) {
            instance = new FileLoad();
        }
        return instance;
    }

    public void loadImage(final ILoadEvent callBack, String url, String directory, String fileName) {
        if (FileUtil.isFileExist(directory + fileName)) {
            callBack.downloadSucess();
            return;
        }
        final Handler successHandler = new Handler(this.callerLooper) {
            @Override
            public void handleMessage(Message msg) {
                callBack.downloadSucess();
            }
        };
        final Handler callErrorHandler = new Handler(this.callerLooper) {
            @Override
            public void handleMessage(Message msg) {
                callBack.downloadFail();
            }
        };
        // download runs on the worker thread, result is posted back to the caller's looper
        final Handler handler = new Handler(this.workerLooper) {
            @Override
            public void handleMessage(Message msg) {
                // A downFile result of 0 counts as success, and any other value is reported as
                // failure.
                if (new HttpUtil().downFile(url, directory, fileName) == 0) {
                    successHandler.sendEmptyMessage(0);
                } else {
                    callErrorHandler.sendEmptyMessage(0);
                }
            }
        };
        handler.sendEmptyMessage(0);
    }
}
