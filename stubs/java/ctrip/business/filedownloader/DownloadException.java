/* Host stand-in: why a download of the host's file downloader failed. */
package ctrip.business.filedownloader;

public class DownloadException extends Exception {
    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
