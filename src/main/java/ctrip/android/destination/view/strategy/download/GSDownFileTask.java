/*
 * Downloads all images listed for one strategy model in the background and reports progress
 * through a Handler. doInBackground builds the list from the model's JSON URL, counts images
 * already cached, and hands the rest to a five-thread pool that runs imageLoad. Every report is a
 * Message whose Bundle carries a new GSStrategyModel under "TaskModel", with the progress percent
 * and an error flag. A shared isCanceled flag, set by cancellation, a failed JSON check or used-up
 * retries, stops later items and shuts the pool down.
 */
package ctrip.android.destination.view.strategy.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import ctrip.android.destination.view.strategy.util.GSStrategyUtil;
import ctrip.android.destination.view.strategy.util.GSStrategyUtil.ImageOption;
import ctrip.android.destination.view.util.GSNetworkStateChecker;
import ctrip.foundation.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GSDownFileTask extends AsyncTask<String, Integer, String> {
    Context context;
    /**
     * totalSize is the number of images and currentSize how many are done; pool threads change
     * currentSize only inside blocks synchronized on the task.
     */
    int totalSize;
    int currentSize;
    /**
     * Written from several threads and checked before each item and in each queued runnable; once
     * true, no queued runnable starts a load.
     */
    boolean isCanceled;
    Handler handler;
    GSStrategyModel model;
    long cyDestinationId;

    public GSDownFileTask(GSStrategyModel model, Handler handler) {
        this.handler = handler;
        this.model = model;
    }

    @Override
    protected void onPreExecute() {
        LogUtil.d("==fileSize==", "调用了onPreExecute");
    }

    @Override
    protected void onPostExecute(String result) {
        LogUtil.e("==fileSize==", "调用了onPostExecute");
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        LogUtil.d("==fileSize==", "调用了onProgressUpdate");
    }

    @Override
    protected void onCancelled() {
        LogUtil.e("GSStrategyUtil", "调用了取消操作");
        isCanceled = true;
        super.onCancelled();
    }

    @Override
    protected String doInBackground(String... params) {
        LogUtil.e("GSStrategyUtil", model.NameZhCn
                + Thread.currentThread().getName());
        final ArrayList<ImageOption> downLoadList = GSStrategyUtil.getDownLoadList(model.JsonUrl, null);
        // When the JSON file check fails, progress is reported as 0 of 1, that is 0 percent, with
        // the error flag set, and no image is tried.
        if(!GSStrategyUtil.hasJsonFileDownCorrect(model.JsonUrl)){
            //如果是wiki没下载完成
            isCanceled = true;
            currentSize = 0;
            totalSize = 1;
            sendMessage(true);
            return "图片为null";
        }
        totalSize = downLoadList.size();
        if (totalSize != 0) {
            for (final ImageOption option : downLoadList) {
                if (isCanceled || isCancelled()) {
                    service.shutdown();
                    break;
                }
                // Images already cached count as done at once; this path reports only when the
                // count reaches the total, so a list that is fully cached sends a single 100
                // percent message.
                if (isCacheFileExists(option.url)) {
                    synchronized (this) {
                        currentSize = currentSize + 1;
                        if (currentSize == totalSize) {
                            sendMessage(false);
                        }
                    }
                } else {
                    Runnable runnable = new Runnable() {

                        @Override
                        public void run() {
                            if (isCanceled || isCancelled()) {
                                service.shutdown();
                            } else {
                                imageLoad(option);
                                LogUtil.e("GSStrategyUtil", "下载结束");
                            }
                        }
                    };
                    try {
                        // Exceptions from submission, such as after the pool has been shut down,
                        // are ignored, so that image is never counted.
                        service.submit(runnable);
                    } catch (Exception e) {

                    }
                }
            }
        } else {
            // An empty list is reported as 100 of 100, a finished download.
            currentSize = 100;
            totalSize = 100;
            sendMessage(false);
            return "图片为null";
        }
        // Returned as soon as every item has been handled or submitted; pool threads keep loading
        // and reporting after this.
        return "下载完成";
    }

    /**
     * Created with each task, so each task has its own five worker threads.
     */
    ExecutorService service = Executors.newFixedThreadPool(5);

    final void imageLoad(final ImageOption option) {
        try {
            // Loads synchronously on the worker thread at the option's target size.
            Bitmap bitmap = ImageLoader.getInstance().loadImageSync(option.url, new ImageSize(option.width, option.height),
                    defaultImageOptions);
            // Success needs both a bitmap and a file at the local cache path; the image is then
            // copied from the cache directory into the destination's guide folder.
            if (bitmap != null && isCacheFileExists(option.url)) {
                synchronized (this) {
                    currentSize = currentSize + 1;
                    sendMessage(false);
                }
                GSStrategyUtil.copyFile(GSStrategyUtil.getCacheFilePath(),
                        GSStrategyUtil.getGuidePath(model.cyDestinationId + ""),
                        GSStrategyUtil.getImageFileNameForMd5(option.url));
                LogUtil.e("GSStrategyUtil", "网络状态现在处于" + GSNetworkStateChecker.getSimpleNetworkType()
                        + model.NameZhCn
                        + "进度为：" + Math.round((currentSize * 100) / totalSize));

                option.tryTime = 0;

            } else {

                // A failure calls imageLoad again, up to 10 retries per option counted in tryTime;
                // after that the whole task is marked canceled and an error message is sent.
                if (option.tryTime < 10) {
                    option.tryTime += 1;
                    LogUtil.e("GSStrategyUtil", "进行第" + option.tryTime + "次下载重试,下载地址：" + option.url);
                    imageLoad(option);
                } else {
                    isCanceled = true;
                    LogUtil.e("GSStrategyUtil", "图片" + option.url + "下载失败");
                    sendMessage(true);
                    option.tryTime = 0;
                }
            }
        } catch (Exception e) {
            // Thrown exceptions use the same retry limit as a missing bitmap.
            if (option.tryTime < 10) {
                LogUtil.e("GSStrategyUtil", "进行第" + option.tryTime + "次下载重试,下载地址：" + option.url);
                option.tryTime += 1;
                imageLoad(option);

            } else {
                isCanceled = true;
                option.tryTime = 0;
                LogUtil.e("GSStrategyUtil", "图片" + option.url + "下载失败");
                sendMessage(true);
                e.printStackTrace();
            }

            LogUtil.e("GSStrategyUtil", "下载前——————————：网络状态现在处于"
                    + GSNetworkStateChecker.getSimpleNetworkType() + "进度为："
                    + Math.round((currentSize * 100) / totalSize));
        }

    }

    public void sendMessage(boolean isDownLoadError) {
        Message message = new Message();
        Bundle data = new Bundle();
        GSStrategyModel sendModel = new GSStrategyModel();
        // With 3 of 8 done, integer division gives 300/8 = 37 percent.
        sendModel.progress = Math.round((currentSize * 100) / totalSize);
        sendModel.NameZhCn = model.NameZhCn;
        sendModel.NameEn = model.NameEn;
        sendModel.JsonUrl = model.JsonUrl;
        sendModel.ImageUrl = model.ImageUrl;
        sendModel.JsonHash = model.JsonHash;
        sendModel.cyDestinationId = model.cyDestinationId;
        sendModel.isDownLoadError = isDownLoadError;
        sendModel.goodCount = model.goodCount;
        sendModel.downLoadDate = model.downLoadDate;
        sendModel.wikiSize = model.wikiSize;
        sendModel.isPaused = model.isPaused;
        sendModel.netStatusChanged = model.netStatusChanged;
        // A new model is built for each message, so the receiver gets the progress at that moment
        // together with the model's descriptive fields.
        data.putSerializable("TaskModel", sendModel);
        message.setData(data);
        // Called from the background thread and from pool threads; the Handler delivers the
        // message on its own thread.
        handler.sendMessage(message);

    }

    /**
     * Disk caching lets the loader keep files on disk, and RGB_565 stores two bytes per pixel.
     */
    private final DisplayImageOptions defaultImageOptions = new DisplayImageOptions.Builder()
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public static boolean isCacheFileExists(String Url) {
        // A null or empty URL counts as not cached.
        return TextUtils.isEmpty(Url) ? false : new File(GSStrategyUtil.getLocalCacheImagePath(Url)).exists();

    }
}
