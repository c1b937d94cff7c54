/*
 * Yes/no listener for the non-Wi-Fi confirmation shown when resuming a paused download; it reaches
 * the fragment through the click handler that created it. On yes it logs c_download and c_yes,
 * checks storage, marks the status Downloading and restarts the download. On cancel it only logs
 * c_no.
 */
package ctrip.android.destination.view.strategy;

import ctrip.android.destination.view.strategy.model.entity.DownloadStatus;
import ctrip.android.destination.view.strategy.util.GSStrategyUtil;
import ctrip.android.destination.view.util.DialogUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CommonUtil;

class GSStrategyContentsFragmentResumeDownloadListener implements DialogUtil.TwoButtonListener {
    final GSStrategyContentsFragmentClosure7 clickListener;

    GSStrategyContentsFragmentResumeDownloadListener(GSStrategyContentsFragmentClosure7 clickListener) {
        this.clickListener = clickListener;
    }

    @Override // ctrip.android.destination.view.util.DialogUtil.TwoButtonListener
    public void onYes() {
        TraceUtil.logTrace("c_download");
        TraceUtil.logTrace("c_yes");
        // When storage is short, only a toast appears and the paused status stays unchanged.
        if (GSStrategyUtil.isSDCardMemoryEnough()) {
            // Progress for mDistrictId is read at the moment yes is tapped, so the resumed status
            // keeps the saved progress rather than 0.
            this.clickListener.fragment.updateStatus(DownloadStatus.Downloading, GSStrategyUtil.getModelProgress(this.clickListener.fragment.mDistrictId));
            this.clickListener.fragment.mDownloadUtil.startDownload(this.clickListener.fragment.mDownloadModel);
        } else {
            CommonUtil.showToast("内存不足200M，请清理手机内存后重新下载");
        }
    }

    @Override // ctrip.android.destination.view.util.DialogUtil.TwoButtonListener
    public void onCancel() {
        TraceUtil.logTrace("c_no");
    }
}
