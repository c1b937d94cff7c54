/* Host stand-in: a download waiting in the host's file downloader, as a file type policy sees it
   before the next download starts. */
package ctrip.business.filedownloader;

public class CallSnapshot {
    public final String key;
    public final String url;

    CallSnapshot(String key, String url) {
        this.key = key;
        this.url = url;
    }
}
