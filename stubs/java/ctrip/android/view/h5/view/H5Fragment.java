/* Host stand-in: the host's H5 page: a title bar over a web view that loads the page's URL. Its
   arguments: "load url", "url title", "hide nav bar flag". */
package ctrip.android.view.h5.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class H5Fragment extends Fragment {
    public static final String URL_LOAD = "load url";
    public static final String URL_TITLE = "url title";
    public static final String HIDE_NAVBAR_FLAG = "hide nav bar flag";

    public H5WebView mWebView;
    public View mTitleView;
    protected String loadURL;
    private String title;
    private boolean hideNavBar;
    private boolean showLoading;

    public H5Fragment() {
    }

    @SuppressLint("ValidFragment")
    public H5Fragment(Bundle arguments) {
        setArguments(arguments);
    }

    public void setHideNavBar(boolean hide) {
        hideNavBar = hide;
    }

    /** Whether the page shows a loading state until it is drawn; the stand-in draws at once. */
    public void setShowLoading(boolean show) {
        showLoading = show;
    }

    public String getLoadURL() {
        return loadURL;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (loadURL == null) {
                loadURL = arguments.getString(URL_LOAD);
            }
            title = arguments.getString(URL_TITLE);
            hideNavBar = arguments.getBoolean(HIDE_NAVBAR_FLAG, hideNavBar);
        }
        // Made here, so the screen can change the title bar before the page is drawn.
        TextView titleView = new TextView(getActivity());
        titleView.setText(title);
        titleView.setVisibility(hideNavBar ? View.GONE : View.VISIBLE);
        mTitleView = titleView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(getActivity());
        page.setOrientation(LinearLayout.VERTICAL);
        if (mTitleView.getParent() != null) {
            ((ViewGroup) mTitleView.getParent()).removeView(mTitleView);
        }
        page.addView(mTitleView);
        mWebView = new H5WebView(getActivity());
        page.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mWebView.init(this, mWebView, loadURL, null);
        return page;
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroyView();
    }
}
