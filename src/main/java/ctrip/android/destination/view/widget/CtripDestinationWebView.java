/*
 * WebView subclass whose only constructor is protected and passes a null context to WebView.
 */
package ctrip.android.destination.view.widget;

import android.annotation.SuppressLint;
import android.webkit.WebView;

@SuppressLint("SetJavaScriptEnabled")
public class CtripDestinationWebView extends WebView {
    protected CtripDestinationWebView() {
        super(null);
    }

}
