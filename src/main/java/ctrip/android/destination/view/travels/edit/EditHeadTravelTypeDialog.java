/*
 * Dialog listing play-type tags fetched through DestinationSender, letting the user check several
 * and return them to a TagListCallback. newInstance stores the already chosen names as the
 * KEY_VALUE argument. onViewCreated wires the loading view, list and buttons, then starts
 * loadTags, whose callback fills tagList, matches those names into selectedTags and installs the
 * adapter. Row taps edit selectedTags, and the confirm button passes that list to the listener.
 */
package ctrip.android.destination.view.travels.edit;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.JournalTagModel;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.widget.FrameLayout4Loading;

import java.util.ArrayList;

public class EditHeadTravelTypeDialog extends DialogFragment {

    ListView listView;
    /**
     * Kept only in this field, not in the arguments; the confirm handler checks it for null.
     */
    TagListCallback listener;
    /**
     * Null until the tag response arrives, then replaced by the response's list.
     */
    ArrayList<JournalTagModel> tagList;
    FrameLayout4Loading loadingView;
    /**
     * Starts with the loaded tags matching the names from the arguments, then gains or loses
     * entries as rows are tapped.
     */
    ArrayList<JournalTagModel> selectedTags = new ArrayList<>();

    public EditHeadTravelTypeDialog() {
        super();
    }

    /**
     * The names are stored as a Serializable argument and read back by the response handler once
     * tags load.
     */
    public static EditHeadTravelTypeDialog newInstance(ArrayList<String> selectedTags, TagListCallback callback) {
        EditHeadTravelTypeDialog dlg = new EditHeadTravelTypeDialog();
        dlg.setOnTagsSelectedListener(callback);
        dlg.setCancelable(true);
        Bundle args = new Bundle(); // 实例化一个bundle
        args.putSerializable("KEY_VALUE", selectedTags); // 传递的参数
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
        loadingView = (FrameLayout4Loading) view.findViewById(R.id.travle_with_loading);
        loadingView.setRefreashClickListener(new EditHeadTravelTypeDialog$1(this));
        ((TextView) view.findViewById(R.id.tv_title)).setText("玩法");
        listView = (ListView) view.findViewById(R.id.poplist);
        listView.setOnItemClickListener(new EditHeadTravelTypeDialog$2(this));
        loadTags();
        bindButtons(view);
    }

    /**
     * Shows the loading state, then requests the tag list. The retry handler also calls it, so it
     * can run again after a failure.
     */
    final void loadTags() {
        loadingView.showLoading();
        DestinationSender.getDistrictJournalSender().searchDistrictTag(new EditHeadTravelTypeDialog$3(this), 0);

    }

    private void bindButtons(View view) {
        view.findViewById(R.id.tv_sure).setOnClickListener(new EditHeadTravelTypeDialog$4(this));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new EditHeadTravelTypeDialog$5(this));
    }

    public void setOnTagsSelectedListener(TagListCallback callBack) {
        listener = callBack;
    }
}
