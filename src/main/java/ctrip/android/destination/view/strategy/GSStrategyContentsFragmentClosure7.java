/*
 * Click handler for the download control that acts on the fragment's mCurrentDownloadStatus: it
 * starts or resumes a download, pauses a running one, or only logs when already downloaded.
 * Starting and resuming need a network. On Wi-Fi they check storage and proceed at once; on any
 * other network they ask through a two-button dialog whose yes listener repeats the storage check.
 * Pausing goes through mConnUtil by district id, and each branch logs its elapsed time using the
 * fragment's formatT.
 */
package ctrip.android.destination.view.strategy;

import android.util.Log;
import android.view.View;

import ctrip.android.destination.view.strategy.model.entity.DownloadStatus;
import ctrip.android.destination.view.strategy.util.GSStrategyUtil;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.DialogUtil;
import ctrip.android.destination.view.util.GSNetworkStateChecker;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CommonUtil;

import java.util.Date;

class GSStrategyContentsFragmentClosure7 implements View.OnClickListener {
    final GSStrategyContentsFragment fragment;

    GSStrategyContentsFragmentClosure7(GSStrategyContentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Start time for the elapsed-time figure written in each log line.
        long currentTimeMillis = System.currentTimeMillis();
        // Fast repeated taps are ignored entirely, with no toast and no log.
        if (!Checker.isFastDoubleClick()) {
            switch (this.fragment.mCurrentDownloadStatus) {
                case Not_DownLoaded:
                    // With no network, a toast is shown and the handler returns before any log
                    // line.
                    if (!GSNetworkStateChecker.isNetworkAvailable()) {
                        CommonUtil.showToast("网络异常，请稍后再尝试下载吧");
                        return;
                    }
                    // Only the exact type name "WIFI" counts as Wi-Fi. Any other name takes the
                    // confirmation-dialog path.
                    if (GSNetworkStateChecker.getNetworkTypeName().equals("WIFI")) {
                        TraceUtil.logTrace("c_download");
                        if (GSStrategyUtil.isSDCardMemoryEnough()) {
                            // A fresh download is marked Downloading with progress 0 before
                            // startDownload is called, so the status changes first.
                            this.fragment.updateStatus(DownloadStatus.Downloading, 0);
                            this.fragment.mDownloadUtil.startDownload(this.fragment.mDownloadModel);
                        } else {
                            CommonUtil.showToast("内存不足200M，请清理手机内存后重新下载");
                        }
                    } else {
                        // The dialog returns at once. If confirmed, the download starts later in
                        // the listener's onYes, after the log line below has already run.
                        DialogUtil.createTwoButtonDialog(this.fragment.mActivity, "非WiFi网络下载攻略会消耗较多流量,确定要继续么？", "是的,继续", "取消下载", false, new GSStrategyContentsFragmentStartDownloadListener(this)).show();
                    }
                    // The elapsed time covers only this handler's own work, not the download
                    // itself.
                    Log.w("strategy_dev", "点击事件：当前未下载，执行 mDownloadUtil.startDownload(mGsStrategyModel)  -- 耗时：" + (System.currentTimeMillis() - currentTimeMillis) + "-当前时间：" + this.fragment.formatT.format(new Date(System.currentTimeMillis())));
                    return;
                case Pause_Download:
                    if (!GSNetworkStateChecker.isNetworkAvailable()) {
                        CommonUtil.showToast("网络异常，请稍后再尝试下载吧");
                        return;
                    }
                    if (GSNetworkStateChecker.getNetworkTypeName().equals("WIFI")) {
                        TraceUtil.logTrace("c_download");
                        if (GSStrategyUtil.isSDCardMemoryEnough()) {
                            // Resuming reuses the stored progress for mDistrictId instead of 0, so
                            // the progress shown does not reset.
                            this.fragment.updateStatus(DownloadStatus.Downloading, GSStrategyUtil.getModelProgress(this.fragment.mDistrictId));
                            this.fragment.mDownloadUtil.startDownload(this.fragment.mDownloadModel);
                        } else {
                            CommonUtil.showToast("内存不足200M，请清理手机内存后重新下载");
                        }
                    } else {
                        // The resume listener reads the district's progress again when yes is
                        // tapped, not now.
                        DialogUtil.createTwoButtonDialog(this.fragment.mActivity, "非WiFi网络下载攻略会消耗较多流量,确定要继续么？", "是的,继续", "取消下载", false, new GSStrategyContentsFragmentResumeDownloadListener(this)).show();
                    }
                    Log.w("strategy_dev", "点击事件：当前暂停下载，执行 mDownloadUtil.startDownload(mGsStrategyModel)  -- 耗时：" + (System.currentTimeMillis() - currentTimeMillis) + "-当前时间：" + this.fragment.formatT.format(new Date(System.currentTimeMillis())));
                    return;
                case Downloading:
                    TraceUtil.logTrace("c_pause");
                    // Status moves to Pause_Download with the current progress before the pause
                    // request reaches mConnUtil.
                    this.fragment.updateStatus(DownloadStatus.Pause_Download, GSStrategyUtil.getModelProgress(this.fragment.mDistrictId));
                    this.fragment.mConnUtil.pauseTaskModelById(this.fragment.mDistrictId);
                    Log.w("strategy_dev", "点击事件：当前正在下载，执行 mConnUtil.pauseTaskModelById(mDistrictId)  -- 耗时：" + (System.currentTimeMillis() - currentTimeMillis) + "-当前时间：" + this.fragment.formatT.format(new Date(System.currentTimeMillis())));
                    return;
                // An already downloaded guide is only logged; the click does nothing else.
                case Has_Downloaded:
                    Log.w("strategy_dev", "点击事件：当前已下载，不处理  -- 耗时：" + (System.currentTimeMillis() - currentTimeMillis) + "-当前时间：" + this.fragment.formatT.format(new Date(System.currentTimeMillis())));
                    return;
                // Any other status is ignored without logging.
                default:
                    return;
            }
        }
    }
}
