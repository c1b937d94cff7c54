/*
 * Holds one tag row's views and paints the row as checked or unchecked according to the owning
 * dialog's selectedTags. bind sets the name and then calls setChecked or setUnchecked. Each of
 * these sets both the check box and the row background, so a recycled row never keeps the previous
 * tag's look.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.JournalTagModel;

class TravelTypeViewHolder
{
    //View 引用
    View rootView;
    CheckBox checkBox;
    TextView titleView;

    /**
     * 对View进行数据绑定
     *
     * @param tag
     */
    public void bind(JournalTagModel tag) {
        titleView.setText(tag.tagName);
        // Membership uses contains, so a tag counts as selected when selectedTags holds an equal
        // JournalTagModel.
        if (dialog.selectedTags.contains(tag)) {
            setChecked();
        } else {
            setUnchecked();
        }

    }

    /**
     * 设置View的unCheck状态
     */
    public void setUnchecked() {
        checkBox.setChecked(false);
        rootView.setBackgroundResource(R.drawable.dest_gs_ite_playwith_bg_state);

    }

    /**
     * 设置View的Checked状态
     */
    public void setChecked() {
        rootView.setBackgroundColor(dialog.getResources().getColor(2131558657));
        checkBox.setChecked(true);
    }
    final EditHeadTravelTypeDialog dialog;

    TravelTypeViewHolder(EditHeadTravelTypeDialog editheadtraveltypedialog1)
    {
        super();
        dialog = editheadtraveltypedialog1;
    }
}
