/*
 * Routes taps on the note list fragment's filter bar and ignores fast repeated taps. The city
 * filter opens the city picker, and the filter layout opens the filter screen for a result. The
 * sort layout opens a popup that offers Recommend and then Time, with the current type marked.
 */
package ctrip.android.destination.view.travels;

import android.os.Bundle;
import android.view.View;

import ctrip.android.destination.view.citylist.CityListFragment4Itinerary;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.travels.filter.ItineraryFilterFragment;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CheckDoubleClick;

import java.util.ArrayList;
import java.util.List;

class TrNoteListFragment$1 implements View.OnClickListener {
    final TrNoteListFragment fragment;

    TrNoteListFragment$1(TrNoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            if (v == this.fragment.cityFilterView) {
                TraceUtil.logTrace("c_dedestination_filter");
                CityListFragment4Itinerary.start(this.fragment, this.fragment.isGlobal, this.fragment.districtId);
            } else if (v == this.fragment.filterLayout) {
                TraceUtil.logTrace("c_select");
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_FILE_MODEL", this.fragment.filterModel);
                bundle.putInt("KEY_DISTRICT_ID", this.fragment.districtId);
                // lastDistrictId is set only here; onActivityResult compares the district returned
                // from the city picker against it to decide whether to reset sort and filters.
                this.fragment.lastDistrictId = this.fragment.districtId;
                // Request code 0 is passed; onActivityResult ignores the request code and tells a
                // filter result apart by its TOTAL_SELECT_NUM extra.
                GSGenericFragmentActivity.startForResult(this.fragment, 0, ItineraryFilterFragment.class, bundle);
            } else if (v == this.fragment.sortLayout) {
                List<TrNoteListFragment.SortType> data = new ArrayList<>();
                data.add(TrNoteListFragment.SortType.Recommend);
                data.add(TrNoteListFragment.SortType.Time);
                TrNoteListSortPopWindow popWindow = new TrNoteListSortPopWindow(data, this.fragment.sortType);
                popWindow.setOnItemClickListener(new TrNoteListFragment$1$1(this));
                popWindow.showAtView(this.fragment.sortLayout);
            }
        }
    }
}
