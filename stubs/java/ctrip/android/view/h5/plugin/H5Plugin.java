/* Host stand-in: the base of an object that an H5 page calls through the JavaScript bridge. It
   knows the page's fragment and activity. */
package ctrip.android.view.h5.plugin;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.view.h5.view.H5Fragment;

import org.json.JSONObject;

public class H5Plugin {
    protected H5Fragment h5Fragment;
    protected FragmentActivity h5Activity;
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    public H5Plugin() {
    }

    public H5Plugin(H5Fragment fragment) {
        h5Fragment = fragment;
        h5Activity = fragment == null ? null : fragment.getActivity();
    }

    /** Answers the page's call under its tag, on the page's thread. */
    public void callBackToH5(final String tagName, final JSONObject data) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (h5Fragment != null && h5Fragment.mWebView != null) {
                    h5Fragment.mWebView.callBackToH5(tagName, data);
                }
            }
        });
    }
}
