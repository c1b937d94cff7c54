/* Host stand-in: the host's H5 web view. Native code talks to the page by running script in it;
   the page answers a native call through window.app.callback. */
package ctrip.android.view.h5.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import ctrip.android.view.h5.plugin.H5Plugin;

public class H5WebView extends WebView {
    /** Whether the page's side of the bridge is there to take callbacks. */
    public boolean isBridgeSupport;

    public H5WebView(Context context) {
        super(context);
    }

    /** Readies the view for a page of the fragment: script on, the given bridge objects added, the URL loaded. */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void init(Fragment fragment, H5WebView webView, String url, List<H5Plugin> plugins) {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
        if (plugins != null) {
            for (H5Plugin plugin : plugins) {
                addJavascriptInterface(plugin, plugin.getClass().getSimpleName());
            }
        }
        isBridgeSupport = true;
        if (url != null) {
            loadUrlWithPackageCheck(url);
        }
    }

    public void loadUrlWithPackageCheck(String url) {
        loadUrl(url);
    }

    public void executeJS(String script) {
        evaluateJavascript(script, null);
    }

    /** Answers the page's call under its tag. */
    public void callBackToH5(String tagName, JSONObject data) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("tagname", tagName);
            answer.put("param", data == null ? new JSONObject() : data);
        } catch (JSONException ignored) {
        }
        executeJS("window.app && window.app.callback && window.app.callback(" + answer + ");");
    }
}
