/*
 * Runs once the user confirms the download dialog. It logs a "c_yes" trace and sets the fragment's
 * circle progress bar to its progress state, at the model's current progress. It then starts the
 * download through a GSJsonFileDownloadUtil built from the fragment's binder and activity, but
 * only when GSStrategyUtil reports enough SD card space; otherwise it pauses the bar and shows a
 * storage toast.
 */
package ctrip.android.destination.view.strategy;

import ctrip.android.destination.view.strategy.util.GSJsonFileDownloadUtil;
import ctrip.android.destination.view.strategy.util.GSStrategyUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CommonUtil;

class GS_StategyMainFragment$11$1 implements Runnable {
    final GS_StategyMainFragment$11 listener;

    GS_StategyMainFragment$11$1(GS_StategyMainFragment$11 listener) {
        this.listener = listener;
    }

    public void run() {
        try {
            TraceUtil.logCode("c_yes");
            this.listener.fragment.threadCircleProgressBar.setStateProgress();
            this.listener.fragment.threadCircleProgressBar.setProgress(this.listener.fragment.threadStrategyModel.progress);
            GSJsonFileDownloadUtil jsonFileUtil = new GSJsonFileDownloadUtil(this.listener.fragment.binder, this.listener.fragment.activity);
            // netStatusChanged is cleared before the storage check, so it ends up false even when
            // the download does not start.
            this.listener.fragment.threadStrategyModel.netStatusChanged = false;
            if (GSStrategyUtil.isSDCardMemoryEnough()) {
                jsonFileUtil.startDownload(this.listener.fragment.threadStrategyModel);
            } else {
                this.listener.fragment.threadCircleProgressBar.setStatePause();
                CommonUtil.showToast("内存不足200M，请清理手机内存后重新下载");
            }
        } catch (Exception e) {
            // Any exception is only printed, and the progress bar stays in whatever state the
            // earlier steps left it.
            e.printStackTrace();
        }
    }
}
