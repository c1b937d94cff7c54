/*
 * Bridge object the map page calls from JavaScript under the name mapDAO. It reports load success
 * or failure to the fragment's mapHandler as what 1 or 2, and it starts searches for the point at
 * the map view.
 */
package ctrip.android.destination.view.merchant;

import android.os.Build;
import android.webkit.JavascriptInterface;

public final class GSMerchantMapFragment$MapDataDAO
{
    final GSMerchantMapFragment fragment;

    public GSMerchantMapFragment$MapDataDAO(GSMerchantMapFragment paramGSMerchantMapFragment)
    {
        this.fragment = paramGSMerchantMapFragment;
    }

    @JavascriptInterface
    public boolean isOpenZoomControl()
    {
        // True only on API level 10 and below.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1;
    }

    @JavascriptInterface
    public void onMapLoaded()
    {
        this.fragment.mapHandler.sendEmptyMessage(1);
    }

    @JavascriptInterface
    public void onMapLoadFailed()
    {
        this.fragment.mapHandler.sendEmptyMessage(2);
    }

    /**
     * Stores the first two arguments as latitude and longitude, then cancels and replaces any
     * running search, so only the newest lookup remains in searchTask.
     */
    @JavascriptInterface
    public void searchOnScreenMapBy(double paramDouble1, double paramDouble2, double paramDouble3)
    {
        this.fragment.latitude = paramDouble1;
        this.fragment.longitude = paramDouble2;
        if (this.fragment.searchTask != null)
        {
            this.fragment.searchTask.cancelLookup();
            this.fragment.searchTask = null;
        }
        this.fragment.searchTask = new MapSearchTask(this.fragment);
        this.fragment.searchTask.start();
    }
}
