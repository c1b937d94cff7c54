/*
 * start packs the district id, the type and the English city name into arguments and opens this
 * fragment in the generic host activity. When the view is made, pagePath picks a URL template by
 * type. The page URL built from it loads into a WebView, which is the whole view. Subclasses
 * change the page by overriding pagePath and by starting with their own arguments.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.gshome.GSHomeClassicBannerActivity;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.business.viewmodel.CityModel;

/** A city's list of POIs of one type (GSPoiConstants), shown as its list page. */
public class GSPoiListFragment extends GSBaseFragment {

    public static void start(Activity activity, int districtId, int type, CityModel city) {
        Bundle args = new Bundle();
        args.putInt("districtId", districtId);
        args.putInt("type", type);
        args.putString("cityNameEn", city.cityNameEn);
        GSGenericFragmentActivity.launchWithDefaults(activity, GSPoiListFragment.class, args);
    }

    /** The list page for the arguments. */
    String pagePath(Bundle args) {
        int districtId = args.getInt("districtId");
        // Sight and any unknown type both fall to the default, the sight list.
        switch (args.getInt("type")) {
            case GSPoiConstants.VALUE_TYPE_SHOPPING:
                // Shopping also passes the cached coordinates and an empty final argument.
                return String.format(GSH5Url.SHOPPING_ENTRANCE_URL, districtId, CityModelHelper.getCachedLatitude(),
                        CityModelHelper.getCachedLongitude(), "");
            case GSPoiConstants.VALUE_TYPE_ENTERTAINMENT:
                return String.format(GSH5Url.H5_RESORT_PATH_TRAVEL, districtId);
            case GSPoiConstants.VALUE_TYPE_RESTAURANT:
                return String.format(GSH5Url.H5_RESTAURANT_LIST, districtId);
            default:
                return String.format(GSH5Url.H5_SIGHT_PATH_TRAVEL, districtId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        // getArguments must hold the bundle that start builds.
        webView.loadUrl(GSHomeClassicBannerActivity.pageUrl(pagePath(getArguments())));
        return webView;
    }
}
