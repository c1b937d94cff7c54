/*
 * Event value carrying a download's display status and progress; parse builds one from the
 * download model, converting its load status through DownloadStatus.parse and copying progress
 * unchanged.
 */
package ctrip.android.destination.view.strategy.entity.event;

import ctrip.android.destination.view.strategy.download.GSStrategyModel;
import ctrip.android.destination.view.strategy.entity.DownloadStatus;

public class DownloadingEvent {
    private DownloadingEvent(){}

    public DownloadingEvent(DownloadStatus downloadStatus, int progress) {
        this.downloadStatus = downloadStatus;
        this.progress = progress;
    }

    /**
     * strategyModel and its downLoadStatus must both be non-null, since the enum switch in
     * DownloadStatus.parse cannot take null.
     */
    public static DownloadingEvent parse(GSStrategyModel strategyModel) {
        return new DownloadingEvent(DownloadStatus.parse(strategyModel.downLoadStatus), strategyModel.progress);
    }

    public DownloadStatus downloadStatus;
    public int progress;

    @Override
    public String toString() {
        return "DownloadingEvent{" +
                "downloadStatus=" + downloadStatus +
                ", progress=" + progress +
                '}';
    }
}
