/*
 * Abstract chooser dialog for a new spot's type. show builds the dialog from NewSpotPopDialog,
 * sets the subclass title, wires the sight, shopping, restaurant and hotel views to one shared
 * SpotTypeClickListener and sizes the window. The listener dismisses the dialog stored in the
 * dialog field and passes the chosen type to onSpotTypeSelected.
 */
package ctrip.android.destination.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.travels.cenum.SpotTypeEnum;
import ctrip.base.logical.component.controler.CtripAppController;

public abstract class CtripNewSpotDialog {
    /**
     * One listener serves all four views; it reaches back to this object for the dialog and the
     * callback.
     */
    private View.OnClickListener clickListener = new SpotTypeClickListener(this);
    Dialog dialog;
    Context context;

    public CtripNewSpotDialog(Context context) {
        this.context = context;
    }

    public Dialog show() {
        // Each call builds a new dialog and replaces the dialog field that the listener dismisses.
        dialog = new NewSpotPopDialog(this).createDialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        View sightView = dialog.findViewById(R.id.lt_edit_sight_type);
        View shoppingView = dialog.findViewById(R.id.lt_edit_shopping_type);
        View restaurantView = dialog.findViewById(R.id.lt_edit_restaurant_type);
        View hotelView = dialog.findViewById(R.id.lt_edit_hotel_type);
        TextView titleView = (TextView) dialog.findViewById(R.id.spot_title);
        titleView.setText(getTitle());
        sightView.setOnClickListener(clickListener);
        shoppingView.setOnClickListener(clickListener);
        restaurantView.setOnClickListener(clickListener);
        hotelView.setOnClickListener(clickListener);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowManager = window.getAttributes();
        // Dims the background by 0.3 and uses the window width from CtripAppController.
        windowManager.dimAmount = 0.3f;
        windowManager.width = CtripAppController.getWindowWidth();
        window.setAttributes(windowManager);

        return dialog;
    }

    public abstract String getTitle();

    public abstract void onSpotTypeSelected(SpotTypeEnum spotTypeEnum);


}
