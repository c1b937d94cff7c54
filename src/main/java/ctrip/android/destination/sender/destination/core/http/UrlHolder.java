/*
 * Declares one string rewrite method and a constant set to true.
 */
package ctrip.android.destination.sender.destination.core.http;

public interface UrlHolder {
	public static final boolean isConnect = true;
	public String processUrl(String url);
}
