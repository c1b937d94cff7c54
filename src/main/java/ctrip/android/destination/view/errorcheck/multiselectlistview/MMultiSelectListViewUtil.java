/*
 * Keeps a ListView's multiple-choice check marks and the rows' isChecked flags in step. A tap
 * copies the view's state into the row, and updateData copies the rows' flags into the view. The
 * adapter is built over dataList itself, so updates go through that list's contents rather than
 * through a new list.
 */
package ctrip.android.destination.view.errorcheck.multiselectlistview;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Shows rows in a list where each can be checked and unchecked; the check marks live in the rows'
 * MultiData, which the caller reads back from dataList.
 */
public class MMultiSelectListViewUtil {

    /** One row: the item's id and type, its check mark, and the name and district it shows. */
    public static class MultiData {
        public int id;
        public int type;
        public boolean isChecked;
        public String name;
        public String districtName;

        public MultiData(int id, int type, boolean isChecked, String name, String districtName) {
            this.id = id;
            this.type = type;
            this.isChecked = isChecked;
            this.name = name;
            this.districtName = districtName;
        }

        @Override
        public String toString() {
            // The default list row shows this text; for example, name "A" and district "B" read
            // "A，B".
            return name + "，" + districtName;
        }
    }

    public ArrayList<MultiData> dataList = new ArrayList<>();
    private final ListView listView;
    private final ArrayAdapter<MultiData> adapter;

    public MMultiSelectListViewUtil(Activity activity, ListView listView) {
        this.listView = listView;
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice, dataList);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list view toggles the check before this listener runs, so isItemChecked
                // already gives the new state.
                dataList.get(position).isChecked = MMultiSelectListViewUtil.this.listView.isItemChecked(position);
            }
        });
    }

    /** Shows these rows (the caller's dataList, or a list that replaces it), checked as they say. */
    public void updateData(ArrayList<MultiData> list) {
        // When the caller passes dataList itself the copy is skipped, since clearing it first
        // would also empty the source.
        if (list != dataList) {
            dataList.clear();
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // Old marks are cleared before the loop, so an unchecked row or a position past the new
        // end keeps no mark. For example, rows [true, false] check only position 0.
        listView.clearChoices();
        for (int i = 0; i < dataList.size(); i++) {
            listView.setItemChecked(i, dataList.get(i).isChecked);
        }
    }
}
