/*
 * Maps a strategy model's download state onto four statuses for views, so views use this enum
 * instead of the model's own state type.
 */
package ctrip.android.destination.view.strategy.model.entity;

import ctrip.android.destination.view.strategy.download.GSStrategyModel;

public enum DownloadStatus {
    Has_Downloaded,    //用户已下载
    Not_DownLoaded,    //用户没下载
    Pause_Download,    //用户暂停下载
    Downloading;    //用户下载中

    /**
     * Pause and Canceled both map to Pause_Download, so a cancelled download shows as paused. Any
     * value not listed falls through default and keeps the initial Has_Downloaded.
     */
    public static DownloadStatus parse(GSStrategyModel.GSStrategyDownLoadStatus statu) {
        DownloadStatus status = Has_Downloaded;
        switch (statu) {
            //准备下载
            case ReadyToLoad:
                status = DownloadStatus.Not_DownLoaded;
                break;
            //正在下载
            case isDownLoading:
                status = DownloadStatus.Downloading;
                break;
            //暂停下载
            case Pause:
                status = DownloadStatus.Pause_Download;
                break;
            //下载成功
            case AllDownLoad:
                status = DownloadStatus.Has_Downloaded;
                break;
            //取消
            case Canceled:
                status = DownloadStatus.Pause_Download;
                break;
            default:
                break;
        }
        return status;
    }
}
