/* Host stand-in: what the host's file downloader tells of a download, on the main thread. */
package ctrip.business.filedownloader;

public interface DownloadCallback {
    void onProgress(long downloaded, long total);

    void onSuccess(String filePath);

    void onError(DownloadException e);
}
