/*
 * Supplies the two search tabs. Position 0 gets a GSSearchInChinaItemFragment and every other
 * position a GSSearchOverSeaItemFragment, each given the shared search EditText and an arguments
 * bundle built from the constructor values. Each fragment created also sends a "c_search" trace
 * naming its tab.
 */
package ctrip.android.destination.view.search;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;
import android.widget.EditText;

import ctrip.android.destination.view.util.TraceUtil;

import java.util.HashMap;
import java.util.Map;

public class GSSearchPageAdapter extends FragmentStatePagerAdapter
{
    private EditText searchEditText;
    public static String IN_CHINA_TAG = "INCHINA";
    public static String OVERSEA_TAG = "OVERSEA";

    private int fromPage;
    private int districtId;
    private String latitude;
    private String longitude;
    private boolean needRelativeDistricts;

    /**
     * These values are copied into each tab's arguments, while the edit text goes to newInstance.
     */
    public GSSearchPageAdapter(FragmentManager fm, EditText searchEditText, int fromPage, int districtId, String latitude, String longitude, boolean needRelativeDistricts)
    {
        super(fm);
        this.searchEditText = searchEditText;
        this.fromPage = fromPage;
        this.districtId = districtId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.needRelativeDistricts = needRelativeDistricts;
    }

    @Override
    public Fragment getItem(int position)
    {
        Fragment fragment = null;

        // A fresh bundle is built per call, so each fragment gets its own arguments.
        Bundle bundle = new Bundle();
        bundle.putInt("from_Page", fromPage);
        bundle.putInt("districtId", districtId);
        bundle.putString("latitude", latitude);
        bundle.putString("longitude", longitude);
        bundle.putBoolean("needRelativeDistricts", needRelativeDistricts);

        // GSSearchOverSeaItemFragment reads fromPage from this key.
        bundle.putInt("FROM_PAGE", fromPage);
        // getCount returns 2, so the default branch serves position 1.
        switch (position)
        {
            case 0:
            {
                fragment = GSSearchInChinaItemFragment.newInstance(searchEditText);
                fragment.setArguments(bundle);

                Map<String, Object> map = new HashMap<>();
                map.put("c_search", "c_search_in");
                TraceUtil.trace("c_search", map);
            }
            break;
            default:
            {
                fragment = GSSearchOverSeaItemFragment.newInstance(searchEditText);
                fragment.setArguments(bundle);

                Map<String, Object> map = new HashMap<>();
                map.put("c_search", "c_search_out");
                TraceUtil.trace("c_search", map);
            }
            break;
        }

        return fragment;
    }

    @Override
    public int getCount()
    {
        // Fixed at two tabs, matching the two titles in getPageTitle.
        return 2;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // Position 0 is the domestic tab, and any other position the overseas tab.
        CharSequence tab = position == 0 ? "国内" : "海外";
        return tab;
    }
}
