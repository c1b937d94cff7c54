/*
 * Builds request and page bases from a system property, and rewrites absolute URLs onto that base;
 * CRN paths pass through unchanged.
 */
package ctrip.android.destination.view.util;

import java.net.URI;

/**
 * Where the module's requests and pages are served from: the server that the setting host.server
 * names (default http://127.0.0.1:8080), read at each call. The module's absolute URLs keep their
 * path and query on that server.
 */
public class GSEnv {

    public static String baseRequestUrl() {
        // Read fresh on each call, so a changed property takes effect on the next request; blanks
        // around the value are trimmed.
        String server = System.getProperty("host.server", "http://127.0.0.1:8080").trim();
        // Only one trailing slash is dropped, so appending a path that starts with "/" gives no
        // double slash.
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    public static String basePageUrl() {
        return baseRequestUrl();
    }

    /** A CRN page address: the bundle path with its query, as the host's CRN container opens it. */
    public static String crnUrlBuild(String path) {
        return path;
    }

    /** An absolute URL's path and query on the server; other text is returned as it is. */
    public static String resolve(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        // A malformed absolute URL makes URI.create throw IllegalArgumentException. The input's
        // host, port and fragment are dropped: a URL with path /a/b and query c=1 becomes the base
        // followed by "/a/b?c=1".
        URI uri = URI.create(url);
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        return baseRequestUrl() + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }
}
