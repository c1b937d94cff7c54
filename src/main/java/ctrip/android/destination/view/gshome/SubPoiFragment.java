/*
 * Lists one POI entry's items as numbered rows and, on a tap, opens the matching item's content
 * page with the entry's type and title. Rows follow final_top_poi order, so a row's position is
 * also its item's index.
 */
package ctrip.android.destination.view.gshome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import ctrip.android.destination.view.base.GSBaseFragment;

/**
 * The POIs of one home POI entry (BUNDLE_ENTRY_EXTRA) in a district (BUNDLE_DISTRICTID_EXTRA); a
 * tapped POI opens its content page.
 */
public class SubPoiFragment extends GSBaseFragment {
    public static final String BUNDLE_ENTRY_EXTRA = "BUNDLE_ENTRY_EXTRA";
    public static final String BUNDLE_DISTRICTID_EXTRA = "BUNDLE_DISTRICTID_EXTRA";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments or no entry, entry stays null and the list is left empty.
        final GSNewPoiEntryModel entry = getArguments() == null ? null : (GSNewPoiEntryModel) getArguments().getSerializable(BUNDLE_ENTRY_EXTRA);
        ListView list = new ListView(getActivity());
        final ArrayList<String> rows = new ArrayList<>();
        if (entry != null) {
            for (GSPoiItem item : entry.final_top_poi) {
                // Rows are numbered from 1 using the list's growing size; for example, title
                // "Food" with three POIs gives "Food 1", "Food 2" and "Food 3".
                rows.add(entry.getTitle() + " " + (rows.size() + 1));
            }
        }
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This runs only when a row exists, and rows exist only for a non-null entry, so
                // entry is never null here.
                SubPoiContentActivity.enter(getActivity(), entry.final_top_poi.get(position), entry.type, entry.getTitle());
            }
        });
        return list;
    }
}
