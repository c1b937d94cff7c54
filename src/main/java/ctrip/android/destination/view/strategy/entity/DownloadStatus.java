/*
 * Collapses the download model's load states into four display states; parse sends both Pause and
 * Canceled to Pause_Download.
 */
package ctrip.android.destination.view.strategy.entity;

import ctrip.android.destination.view.strategy.download.GSStrategyModel;

public enum DownloadStatus {
    Has_Downloaded, Not_DownLoaded, Pause_Download, Downloading;

    public static DownloadStatus parse(GSStrategyModel.GSStrategyDownLoadStatus status) {
        switch (status) {
            case ReadyToLoad:
                return Not_DownLoaded;
            case isDownLoading:
                return Downloading;
            case Pause:
                return Pause_Download;
            case AllDownLoad:
                return Has_Downloaded;
            case Canceled:
                return Pause_Download;
        }

        // Reached only for a constant not listed above; a null status throws in the switch before
        // getting here.
        return Has_Downloaded;
    }

}
