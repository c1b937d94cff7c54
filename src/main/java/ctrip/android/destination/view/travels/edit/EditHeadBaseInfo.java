/*
 * A header row of the itinerary editor showing three fields: companion, play type and average
 * cost, each opening its own dialog when tapped. setData must run before any tap, because it
 * supplies the view model that every dialog result writes into and the activity whose fragment
 * manager shows the dialogs. Results flow back through EditHeadBaseInfo$1, EditHeadBaseInfo$2 and
 * the cost dialog's confirm handler, which update both the text views and the model. The text view
 * and model fields are package-visible so those handlers can reach them.
 */
package ctrip.android.destination.view.travels.edit;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.travels.model.ItineraryEditViewModel;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class EditHeadBaseInfo extends RelativeLayout implements View.OnClickListener {

    /**
     * Companion, play-type and cost text views, bound once in initViews and written by
     * refreshViews and the dialog handlers.
     */
    TextView withFriendView;
    TextView playTypeView;
    TextView costView;
    /**
     * Shared model edited by every dialog; it is null until setData, and onClick ignores taps
     * while it is null.
     */
    ItineraryEditViewModel viewModel;
    /**
     * Supplies the fragment manager used to show the dialogs; it is set only by setData.
     */
    private FragmentActivity activity;

    public EditHeadBaseInfo(Context context) {
        super(context);
        initViews(context, null);
    }

    public EditHeadBaseInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public EditHeadBaseInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * Every constructor ends here. Inflating with this view as root attaches the layout's children
     * to it, and each of the three row containers routes its clicks to onClick.
     */
    private void initViews(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.dest_gs_itinerary_edit_head_info, this);
        view.findViewById(R.id.lt_with_friend).setOnClickListener(this);
        withFriendView = (TextView) view.findViewById(R.id.tv_with_friend);
        view.findViewById(R.id.lt_play_type).setOnClickListener(this);
        playTypeView = (TextView) view.findViewById(R.id.tv_play_type);
        view.findViewById(R.id.lt_cost).setOnClickListener(this);
        costView = (TextView) view.findViewById(R.id.tv_cost);
    }

    public void setData(ItineraryEditViewModel data, FragmentActivity activity) {
        this.viewModel = data;
        this.activity = activity;
        // A null model skips the refresh, leaving the views as they were.
        if (viewModel != null)
            refreshViews();
    }

    /**
     * Only fields with content overwrite the views; a price of 0 or less, or an empty companion or
     * tag string, leaves the previous text in place.
     */
    private void refreshViews() {
        if (viewModel.averagePrice > 0)
            costView.setText("￥" + viewModel.averagePrice);
        if (!StringUtil.emptyOrNull(viewModel.travelFriend))
            withFriendView.setText(viewModel.travelFriend);
        if (!StringUtil.emptyOrNull(viewModel.journalTag))
            playTypeView.setText(viewModel.journalTag);
    }

    @Override
    public void onClick(View v) {
        // Taps that Checker.isFastDoubleClick flags are dropped, as are all taps before setData
        // supplies a model.
        if (Checker.isFastDoubleClick() || viewModel == null)
            return;
        switch (v.getId()) {
            case R.id.lt_with_friend:
                //同行人选择
                TraceUtil.logCode("c_info_with");
                // The current companion name is passed so the dialog can match it against its
                // items.
                EditHeadTravelWithDialog moreDlg = EditHeadTravelWithDialog.newInstance(viewModel.travelFriend, new EditHeadBaseInfo$1(this));
                // 2131165207: dialog theme resource
                moreDlg.setStyle(DialogFragment.STYLE_NO_FRAME, 2131165207);
                moreDlg.show(activity.getSupportFragmentManager(), "lt_with_friend");
                break;
            case R.id.lt_play_type:
                //游玩类型
                TraceUtil.logCode("c_info_budget");
                ArrayList<String> tListV3Array = new ArrayList<>();
                String[] tListV3;
                // The space-joined tag string is split back into names, the reverse of the join in
                // EditHeadBaseInfo$2; for example, "a b" gives a and b.
                tListV3 = viewModel.journalTag.split(" ");

                if (tListV3 != null && tListV3.length > 0) {
                    for (String aTListV3 : tListV3) {
                        tListV3Array.add(aTListV3);
                    }
                }

                EditHeadTravelTypeDialog dlg = EditHeadTravelTypeDialog.newInstance(tListV3Array, new EditHeadBaseInfo$2(this));
                dlg.setStyle(DialogFragment.STYLE_NO_FRAME, 2131165207);
                dlg.show(activity.getSupportFragmentManager(), "lt_play_type");
                break;
            case R.id.lt_cost:
                //人均费用
                TraceUtil.logCode("c_info_addTag");
                showCostDialog();
                break;
        }
    }

    /**
     * The price is sent as text, and the cost dialog pre-fills only values that parse as an int.
     */
    private void showCostDialog() {
        DialogFragment df = new EditHeadBaseInfo$3(this);
        Bundle args = new Bundle();
        if (viewModel.averagePrice > 0)
            args.putString("KEY_VALUE", String.valueOf(viewModel.averagePrice)); // 传递的参数
        else args.putString("KEY_VALUE", "");
        df.setArguments(args);

        df.setStyle(DialogFragment.STYLE_NO_FRAME, 2131165207);
        df.show(activity.getSupportFragmentManager(), "lt_cost");
    }

}
