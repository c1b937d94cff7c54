/*
 * Single-choice dialog of companion types that reports the tapped choice to a TravelWithCallback.
 * newInstance puts the current name in the KEY_VALUE argument. onViewCreated hides the bottom
 * button bar, takes the item matching that name (ignoring case) as selected, and installs the
 * adapter and the click handler that reports the choice and dismisses.
 */
package ctrip.android.destination.view.travels.edit;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ctrip.android.destination.R;

import java.util.ArrayList;

public class EditHeadTravelWithDialog extends DialogFragment {

    /**
     * Each dialog gets its own six-item list built by EditHeadTravelWithDialog$1.
     */
    ArrayList<EditHeadTravelWithDialog.TravelWith> items = new EditHeadTravelWithDialog$1(this);
    /**
     * Kept only in this field, not in the arguments; the click handler checks it for null.
     */
    TravelWithCallback listener;
    private ListView listView;
    /**
     * Set only in onViewCreated, and stays null when the argument matches no item.
     */
    EditHeadTravelWithDialog.TravelWith selected;

    public EditHeadTravelWithDialog() {
        super();
    }

    public static EditHeadTravelWithDialog newInstance(String selectedName, TravelWithCallback callback) {
        EditHeadTravelWithDialog dlg = new EditHeadTravelWithDialog();
        dlg.setOnTravelWithSelectedListener(callback);
        dlg.setCancelable(true);
        Bundle args = new Bundle(); // 实例化一个bundle
        args.putString("KEY_VALUE", selectedName); // 传递的参数
        dlg.setArguments(args);
        return dlg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dest_gs_ite_dg_travel_list, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        view.findViewById(R.id.lt_bottom).setVisibility(View.GONE);
        listView = (ListView) view.findViewById(R.id.poplist);
        if (getArguments() != null && getArguments().containsKey("KEY_VALUE")) {
            String value = getArguments().getString("KEY_VALUE");
            // Only the first case-insensitive match is kept; with a null value, equalsIgnoreCase
            // returns false for every item, so selected stays null.
            for (EditHeadTravelWithDialog.TravelWith with : items) {
                if (with.name.equalsIgnoreCase(value)) {
                    selected = with;
                    break;
                }
            }

        }
        listView.setAdapter(new TravelWithAdapter(EditHeadTravelWithDialog.this));
        listView.setOnItemClickListener(new EditHeadTravelWithDialog$2(this));
    }

    public void setOnTravelWithSelectedListener(TravelWithCallback listener) {
        this.listener = listener;
    }

    /** One companion choice of the list. */
    public static class TravelWith {
        /**
         * The dialog this item was created for.
         */
        final EditHeadTravelWithDialog dialog;
        String name;

        TravelWith(EditHeadTravelWithDialog dialog, String name) {
            this.dialog = dialog;
            this.name = name;
        }

        /**
         * Compares names ignoring case; a null argument gives false.
         */
        public boolean matches(TravelWith other) {
            return other != null && this.name.equalsIgnoreCase(other.name);
        }
    }
}
