/*
 * Paints one option row as selected or not by asking the option whether it matches the dialog's
 * selected value. Both branches set the text colour, the background and the icon visibility, so a
 * recycled row shows no trace of its previous option.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.base.logical.component.CtripBaseApplication;

class TravelWithViewHolder
{
    TextView titleView;
    ImageView iconView;
    View rootView;

    public void bind(EditHeadTravelWithDialog.TravelWith with) {
        titleView.setText(with.name);

        if (with.matches(dialog.selected)) {
            // Text colours come from the application's resources, while the background colour
            // comes from the dialog's.
            titleView.setTextColor(CtripBaseApplication.getInstance().getResources().getColor(2131558768));

            rootView.setBackgroundColor(dialog.getResources().getColor(2131558657));
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
            titleView.setTextColor(CtripBaseApplication.getInstance().getResources().getColor(2131558721));
            rootView.setBackgroundResource(R.drawable.dest_gs_ite_playwith_bg_state);
        }
    }
    final EditHeadTravelWithDialog dialog;

    TravelWithViewHolder(EditHeadTravelWithDialog edittravelwithdialog1)
    {
        super();
        dialog = edittravelwithdialog1;
    }
}
