/*
 * Maps the clicked view's id to a SpotTypeEnum, dismisses the owner's dialog, then reports the
 * type to the owner.
 */
package ctrip.android.destination.view.widget;

import android.view.View;

import ctrip.android.destination.R;
import ctrip.android.destination.view.travels.cenum.SpotTypeEnum;

class SpotTypeClickListener implements View.OnClickListener {
    final CtripNewSpotDialog owner;

    SpotTypeClickListener(CtripNewSpotDialog spotDialog) {
        owner = spotDialog;
    }

    @Override
    public void onClick(View view) {
        // An id that matches none of the four views leaves null, and null is still passed to
        // onSpotTypeSelected.
        SpotTypeEnum spotType = null;
        int i = view.getId();
        if (i == R.id.lt_edit_sight_type) {
            spotType = SpotTypeEnum.SIGHT;
        } else if (i == R.id.lt_edit_hotel_type) {
            spotType = SpotTypeEnum.HOTEL;
        } else if (i == R.id.lt_edit_restaurant_type) {
            spotType = SpotTypeEnum.REST;
        } else if (i == R.id.lt_edit_shopping_type) {
            spotType = SpotTypeEnum.SHOPPING;
        }
        // The dialog is dismissed before the owner's callback runs.
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }
        owner.onSpotTypeSelected(spotType);
    }
}
