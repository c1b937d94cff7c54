/*
 * Supplies the theme and layout of the new-spot dialog to BasePopDialog; CtripNewSpotDialog.show
 * does the view setup, so initView stays empty.
 */
package ctrip.android.destination.view.widget;

import android.view.View;

import ctrip.android.destination.R;

class NewSpotPopDialog extends BasePopDialog {
    final CtripNewSpotDialog owner;

    NewSpotPopDialog(CtripNewSpotDialog spotDialog) {
        super();
        owner = spotDialog;
    }

    @Override
    public int getThemeId() {
        return 0x7F070033;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dest_gs_itinerary_new_spot_dg;
    }

    @Override
    public void initView(View view) {

    }
}
