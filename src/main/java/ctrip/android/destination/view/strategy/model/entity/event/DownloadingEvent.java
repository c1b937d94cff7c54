/*
 * Event carrying a download's UI status and progress. parse builds one from a strategy model by
 * translating its download state through DownloadStatus.parse and copying its progress.
 */
package ctrip.android.destination.view.strategy.model.entity.event;

import ctrip.android.destination.view.strategy.download.GSStrategyModel;
import ctrip.android.destination.view.strategy.model.entity.DownloadStatus;

public class DownloadingEvent {
    public DownloadStatus downloadStatus;

    public int progress;

    /**
     * Private, so code outside the class can only create an event through the two-argument
     * constructor or parse, with both fields supplied.
     */
    private DownloadingEvent() {}

    public DownloadingEvent(DownloadStatus downloadStatus, int progress) {
        this.downloadStatus = downloadStatus;
        this.progress = progress;
    }

    public static DownloadingEvent parse(GSStrategyModel gsStrategyModel) {
        return new DownloadingEvent(DownloadStatus.parse(gsStrategyModel.downLoadStatus), gsStrategyModel.progress);
    }

    @Override
    public String toString() {
        return "DownloadingEvent{" +
                "downloadStatus=" + downloadStatus +
                ", progress=" + progress +
                '}';
    }
}
