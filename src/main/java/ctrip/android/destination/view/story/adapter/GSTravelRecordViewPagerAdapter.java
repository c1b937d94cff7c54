/*
 * Pager adapter that makes one page fragment per district group tab, titled by the tab name.
 * setList replaces the tabs and refreshes the pager, and getItem passes each tab's code and type
 * as arguments that the page fragment reads in onCreate.
 */
package ctrip.android.destination.view.story.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ctrip.android.destination.view.story.entity.GSTravelRecordDistrictGroupModel;
import ctrip.android.destination.view.story.fragment.GSTravelRecordViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class GSTravelRecordViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<GSTravelRecordDistrictGroupModel> tabList = new ArrayList<>();

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * show until setList is called again.
     */
    public void setList(List<GSTravelRecordDistrictGroupModel> list){
        tabList.clear();
        tabList.addAll(list);
        notifyDataSetChanged();
    }

    public GSTravelRecordViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        GSTravelRecordViewPagerFragment viewPagerFragment = new GSTravelRecordViewPagerFragment();
        Bundle bundle = new Bundle();
        // A null tab code is sent as an empty string, so the page always receives a non-null code.
        String tabCode = "";
        int tabType;
        if(tabList.get(position).getCode() != null){
            tabCode = tabList.get(position).getCode();
        }
        tabType = tabList.get(position).getType();
        bundle.putString("WATERFALL_TAB_CODE",tabCode);
        bundle.putInt("WATERFALL_TAB_TYPE",tabType);
        viewPagerFragment.setArguments(bundle);
        return viewPagerFragment;
    }

    @Override
    public int getCount() {
        return tabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return tabList.get(position).getName();
    }

}
