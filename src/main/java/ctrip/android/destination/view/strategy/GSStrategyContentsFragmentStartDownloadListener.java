/*
 * Yes/no listener for the non-Wi-Fi confirmation shown before a first download; it reaches the
 * fragment through the click handler that created it. On yes it logs c_download and c_yes, checks
 * storage, marks the status Downloading at progress 0 and starts the download. On cancel it only
 * logs c_no.
 */
package ctrip.android.destination.view.strategy;

import ctrip.android.destination.view.strategy.model.entity.DownloadStatus;
import ctrip.android.destination.view.strategy.util.GSStrategyUtil;
import ctrip.android.destination.view.util.DialogUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CommonUtil;

class GSStrategyContentsFragmentStartDownloadListener implements DialogUtil.TwoButtonListener {
    final GSStrategyContentsFragmentClosure7 clickListener;

    GSStrategyContentsFragmentStartDownloadListener(GSStrategyContentsFragmentClosure7 clickListener) {
        this.clickListener = clickListener;
    }

    @Override // ctrip.android.destination.view.util.DialogUtil.TwoButtonListener
    public void onYes() {
        TraceUtil.logTrace("c_download");
        TraceUtil.logTrace("c_yes");
        // When storage is short, only a toast appears and the status is left as not downloaded.
        if (GSStrategyUtil.isSDCardMemoryEnough()) {
            // Progress starts at 0 because nothing has been downloaded yet, and the status is set
            // before startDownload is called.
            this.clickListener.fragment.updateStatus(DownloadStatus.Downloading, 0);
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
