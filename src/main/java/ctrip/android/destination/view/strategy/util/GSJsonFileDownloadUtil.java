/*
 * Makes sure a strategy's JSON file is cached before handing the model to the download service
 * reached through the binder. startDownload stores the model, then looks for a cache file named by
 * GSStrategyUtil.getImageFileNameForMd5 of the JSON URL. If that file exists and passes
 * GSStrategyUtil.hasJsonFileDownCorrect, the service starts at once; otherwise the file is first
 * fetched asynchronously into that path. A failed fetch pauses the model and posts it on the
 * EventBus, while a successful one starts the service only if the file then passes the same check.
 * Because downjsonfile and the callback read the stored model, startDownload must run before them.
 */
package ctrip.android.destination.view.strategy.util;

import android.content.Context;

import ctrip.android.destination.business.eventbus.EventBus;
import ctrip.android.destination.view.strategy.download.GSPicDownLoadService;
import ctrip.android.destination.view.strategy.download.GSStrategyModel;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.GSOkHttpClient;
import ctrip.android.destination.view.util.handler.GSResponseListener;
import ctrip.base.core.util.CommonUtil;
import ctrip.foundation.util.LogUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GSJsonFileDownloadUtil {

    GSPicDownLoadService.DownloadBinder binder;
    /**
     * Set by startDownload and read by the response callback; a second startDownload before the
     * callback runs replaces the model that callback acts on.
     */
    GSStrategyModel model;
    Context context;

    public GSJsonFileDownloadUtil(GSPicDownLoadService.DownloadBinder binder, Context context) {
        this.binder = binder;
        this.context = context;
    }

    public void startDownload(GSStrategyModel strategyModel) {
        this.model = strategyModel;
        downLoadJsonUrl(model);
    }

    public void downLoadJsonUrl(GSStrategyModel model) {
        downjsonfile(model.JsonUrl, context);
    }

    void downjsonfile(String jsonUrl, Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.getDefault());
        java.io.File existFile = new java.io.File(GSStrategyUtil.getCacheFilePath()
                + GSStrategyUtil.getImageFileNameForMd5(jsonUrl));
        if (existFile.exists() && GSStrategyUtil.hasJsonFileDownCorrect(model.JsonUrl)) {
            LogUtil.e("GSStrategyUtil", "判断为jsonurl文件已经存在" + "-当前时间：" + sdf.format(new Date(System.currentTimeMillis())));
            binder.getService().startDownLoad(model);
        } else {
            doInitWithDownLoad(jsonUrl);
        }
    }

    /**
     * Does nothing when no binder was given.
     */
    public void removeTaskById(long id) {
        if (binder != null) {
            binder.getService().removeTaskModelById(id);
        }
    }

    private void doInitWithDownLoad(final String jsonUrl) {
        GSOkHttpClient.requestAsync(jsonUrl, new File(GSStrategyUtil.getCacheFilePath() + GSStrategyUtil.getImageFileNameForMd5(jsonUrl)), new GSResponseListener() {
            @Override
            protected void onResponse(Object response) {
                if (Checker.needBreak(context)) return;
                // A null response counts as failure: the model goes to Pause, which
                // DownloadStatus.parse shows as Pause_Download, and subscribers receive it through
                // the EventBus.
                if (response == null) {
                    LogUtil.v("down", "STATUS_FAILED");
                    CommonUtil.showToast(model.NameZhCn + "攻略下载失败，请尝试重新下载");
                    model.downLoadStatus = GSStrategyModel.GSStrategyDownLoadStatus.Pause;
                    LogUtil.e("GSStrategyUtil-", model.cyDestinationId + "任务暂停");
                    EventBus.getDefault().post(model);
                } else {
                    LogUtil.v("down", "下载完成");
                    java.io.File existFile = new java.io.File(GSStrategyUtil.getCacheFilePath()
                            + GSStrategyUtil.getImageFileNameForMd5(jsonUrl));
                    // If the file still fails the check, nothing is started or posted.
                    if (existFile.exists() && GSStrategyUtil.hasJsonFileDownCorrect(model.JsonUrl)) {
                        binder.getService().startDownLoad(model);
                    }
                }
            }
        });

    }

    public void onEventMainThread(GSStrategyModel model) {

    }
}
