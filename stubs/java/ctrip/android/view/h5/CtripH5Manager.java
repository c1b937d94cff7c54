/* Host stand-in: the host's opener for H5 pages. A web or local hybrid page opens in the H5 screen
   (H5Container); a CRN page (a "/rn_..." path) is only recorded, as the stand-in has no CRN
   runtime; a ctrip://wireless/destination/... link goes to the module's router, as the host's
   router does. Every URL it is given is kept, in order. */
package ctrip.android.view.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ctrip.android.bus.Bus;
import ctrip.android.view.h5.url.H5URL;
import ctrip.android.view.h5.view.H5Container;
import ctrip.android.view.h5.view.H5Fragment;

public class CtripH5Manager {
    private static final String TAG = "CtripH5Manager";
    private static final List<String> openedUrls = Collections.synchronizedList(new ArrayList<String>());

    /** The URLs asked for so far, oldest first. */
    public static List<String> getOpenedUrls() {
        synchronized (openedUrls) {
            return new ArrayList<>(openedUrls);
        }
    }

    public static void openUrl(Context context, String url, String title) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        if (url.startsWith("/rn_") || url.contains("CRNModuleName=")) {
            openedUrls.add(url);
            Log.i(TAG, "CRN page (not run by the stand-in): " + url);
            return;
        }
        Uri uri = Uri.parse(url);
        if ("ctrip".equalsIgnoreCase(uri.getScheme())) {
            openedUrls.add(url);
            if ("wireless".equalsIgnoreCase(uri.getHost()) && uri.getPath() != null
                    && uri.getPath().startsWith("/destination/")) {
                Bus.callData(context, "destination/h5_to_native_action", url);
            } else {
                Log.i(TAG, "native page of another bundle: " + url);
            }
            return;
        }
        goToH5AdvContainer(context, url, title, null, false);
    }

    public static void goToH5AdvContainer(Context context, String url, String title, String orientation,
            boolean hideNavBar) {
        if (context == null || url == null) {
            return;
        }
        openedUrls.add(url);
        Intent intent = new Intent(context, H5Container.class);
        intent.putExtra(H5Fragment.URL_LOAD, url);
        intent.putExtra(H5Fragment.URL_TITLE, title);
        intent.putExtra(H5Fragment.HIDE_NAVBAR_FLAG, hideNavBar);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * As above, with the title bar shown. The host may add its common query parameters to the URL
     * (generateUrl) and let the page resize with the soft keyboard; the stand-in adds no
     * parameters and its page always resizes.
     */
    public static void goToH5AdvContainer(Context context, String url, String title, String orientation,
            boolean generateUrl, boolean canResize) {
        goToH5AdvContainer(context, url, title, orientation, false);
    }

    /** A page of the local hybrid packages, by its path inside them. */
    public static void goToLocalHybridPage(Context context, String path, String title) {
        if (path == null) {
            return;
        }
        goToH5AdvContainer(context, H5URL.getHybridModleFolderPath() + path, title, null, false);
    }

    /** Tells the H5 page on the given screen that native data changed, so it reloads. */
    public static void notifyHTML5(Activity activity) {
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            androidx.fragment.app.Fragment page = ((androidx.fragment.app.FragmentActivity) activity)
                    .getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (page instanceof H5Fragment && ((H5Fragment) page).mWebView != null) {
                ((H5Fragment) page).mWebView.reload();
            }
        }
    }
}
