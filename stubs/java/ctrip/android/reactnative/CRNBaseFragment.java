/* Host stand-in: the host's CRN (React Native) page. The stand-in has no React Native runtime: it
   records the page's URL (argument "CRNURLKey") and shows an empty page, which it reports as
   displayed. */
package ctrip.android.reactnative;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CRNBaseFragment extends Fragment {
    public static final String CRNURLKey = "CRNURLKey";

    public interface OnLoadRNErrorListener {
        void onErrorBrokeCallback(int errorCode, String errorMessage);
    }

    public interface OnReactViewDisplayListener {
        void reactViewDisplayed();
    }

    private static final List<String> loadedUrls = Collections.synchronizedList(new ArrayList<String>());
    private OnLoadRNErrorListener errorListener;
    private OnReactViewDisplayListener displayListener;
    private boolean hasPage;

    /** The CRN URLs pages were made for, oldest first. */
    public static List<String> getLoadedUrls() {
        synchronized (loadedUrls) {
            return new ArrayList<>(loadedUrls);
        }
    }

    /** The address of this page (argument CRNURLKey); null before it has one. */
    public CRNURL getCRNURL() {
        String url = getArguments() == null ? null : getArguments().getString(CRNURLKey);
        return url == null ? null : new CRNURL(url);
    }

    public void setLoadRNErrorListener(OnLoadRNErrorListener listener) {
        errorListener = listener;
    }

    public void setReactViewDisplayListener(OnReactViewDisplayListener listener) {
        displayListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String url = getArguments() == null ? null : getArguments().getString(CRNURLKey);
        if (url == null || url.isEmpty()) {
            if (errorListener != null) {
                errorListener.onErrorBrokeCallback(-1, "no CRN URL");
            }
        } else {
            loadedUrls.add(url);
            hasPage = true;
            Log.i("CRNBaseFragment", "CRN page (not run by the stand-in): " + url);
        }
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (displayListener != null && hasPage) {
            displayListener.reactViewDisplayed();
        }
    }
}
