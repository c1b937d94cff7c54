/*
 * Serves a caller-supplied list of sub-fragments to a ViewPager: page 0 is titled "国内" and every
 * later page "国际/地区". setSubFragments sets the pages, and getCount is that list's size. getItem
 * builds a new Bundle from the constructor values plus an isChina flag, which is true only at
 * position 0. It sets that Bundle as the arguments of the stored fragment and returns the
 * fragment.
 */
package ctrip.android.destination.view.cityselect;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用模块目的地
 */
public class GSCitySelectAdapter extends FragmentPagerAdapter{

    private List<GSCitySelectSubFragment> subFragments = new ArrayList<>();
    /**
     * A field shared across calls and overwritten on each getItem, so it holds the flag of the
     * last page built.
     */
    private boolean isChina;
    private String moduleName = "";
    private EditText searchEditText;
    private int fromPageType;
    private int districtId;
    private boolean isFromCrn;
    private String backEventName;

    public GSCitySelectAdapter(FragmentManager fm, EditText searchEditText, int fromPageType, int districtId, boolean isFromCrn, String backEventName, String moduleName) {
        super(fm);
        this.searchEditText = searchEditText;
        this.fromPageType = fromPageType;
        this.districtId = districtId;
        this.isFromCrn = isFromCrn;
        this.backEventName = backEventName;
        this.moduleName = moduleName;
    }

    public void setSubFragments(List<GSCitySelectSubFragment> subFragments) {
        this.subFragments = subFragments;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("from_Page", fromPageType);
        bundle.putInt("districtId", districtId);
        bundle.putBoolean("isFromCrn", isFromCrn);
        bundle.putString("backEventName", backEventName);
        bundle.putString("moduleName", moduleName);
        // 第一页为国内，其余为国际/地区
        if (position ==0) {
            isChina = true;
        } else {
            isChina = false;
        }
        // Example: position 1 stores isChina false, and that fragment receives false along with
        // the same page type, district ID, CRN flag, back event name and module name as every
        // other page.
        bundle.putBoolean("isChina", isChina);
        subFragments.get(position).setArguments(bundle);
        return subFragments.get(position);
    }

    @Override
    public int getCount() {
        return subFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "国内" : "国际/地区";
    }
}
