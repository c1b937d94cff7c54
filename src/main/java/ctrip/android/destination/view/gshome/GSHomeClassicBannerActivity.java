package ctrip.android.destination.view.gshome;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.util.GSEnv;

/**
 * The page behind a classic-journey banner: the site page that the "url" extra names (a path on
 * the site, e.g. "/activity/newplay/DistrictPlayActivity.aspx?districtid=2"), shown in a web view.
 */
public class GSHomeClassicBannerActivity extends GSBaseActivity {

    @Override
    public void showHomeFragment() {
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(GSEnv.basePageUrl() + pagePath());
    }

    protected String pagePath() {
        String url = getIntent().getStringExtra("url");
        return url == null ? "" : url;
    }
}
