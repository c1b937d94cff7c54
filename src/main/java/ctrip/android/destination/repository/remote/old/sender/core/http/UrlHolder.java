/*
 * Contract for rewriting a URL, with a constant isConnect fixed at true.
 */
package ctrip.android.destination.repository.remote.old.sender.core.http;

public interface UrlHolder {
    public final static boolean isConnect = true;

    public String processUrl(String url);
}
