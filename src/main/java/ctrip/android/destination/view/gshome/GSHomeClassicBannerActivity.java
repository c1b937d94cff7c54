/*
 * Loads a site page in a full-screen web view. showHomeFragment asks pagePath for the path and
 * pageUrl for the full address, so a subclass changes the page by overriding pagePath alone.
 */
package ctrip.android.destination.view.gshome;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.util.GSEnv;

/**
 * The page behind a classic-journey banner: the site page that the "url" extra names (a path on
 * the site, e.g. "/activity/newplay/DistrictPlayActivity.aspx?districtid=2"), shown in a web view.
 * The home's other page screens show their own page the same way.
 */
public class GSHomeClassicBannerActivity extends GSBaseActivity {

    @Override
    public void showHomeFragment() {
        WebView webView = new WebView(this);
        // Setting a WebViewClient keeps links the page follows inside this view instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(pageUrl(pagePath()));
    }

    protected String pagePath() {
        String url = getIntent().getStringExtra("url");
        // A missing extra becomes "", so pageUrl always gets a non-null path and loads the base
        // address followed by "/".
        return url == null ? "" : url;
    }

    /** A page's address on the server: an absolute URL keeps its path, a site or package path is put under it. */
    public static String pageUrl(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return GSEnv.resolve(path);
        }
        // Exactly one slash joins base and path, so "/a" and "a" both give the base plus "/a".
        return GSEnv.basePageUrl() + (path.startsWith("/") ? "" : "/") + path;
    }
}
