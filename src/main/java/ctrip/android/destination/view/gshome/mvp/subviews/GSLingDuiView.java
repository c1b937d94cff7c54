/*
 * Builds a compound view from the gs_ling_dui_view layout and controls its visibility and that of
 * a red dot badge. Both public methods ask the bus route "destinationstrategy/GSStrategyUtil" for
 * an int flag that shows or hides the whole view. They then read the stored "hasNewPocket"
 * preference to toggle the badge. initialize also attaches the click listener to the pocket
 * module; refreshNotification only repeats the visibility checks.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ctrip.android.destination.R;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.bus.Bus;

public class GSLingDuiView extends LinearLayout {
    private View rootView;
    private View redDot;
    private View pocketModule;

    public GSLingDuiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as parent attaches the inflated layout to this view, so rootView is this
        // view and the lookups below find children inside it.
        rootView = LayoutInflater.from(context).inflate(R.layout.gs_ling_dui_view, this);
        redDot = rootView.findViewById(R.id.red_dot);
        pocketModule = rootView.findViewById(R.id.pocket_module);
    }

    /**
     * Re-reads the bus flag and preference without touching the click listener, so it can run
     * again after initialize.
     */
    public void refreshNotification(Activity activity) {
        // The bus result is cast to int; 0 hides this whole view and any other value shows it.
        int isPocket = (int) Bus.callData(activity, "destinationstrategy/GSStrategyUtil", new Object[]{new Bundle()});
        if (isPocket == 0)
            setVisibility(GONE);
        else
            setVisibility(VISIBLE);

        // A missing key reads as 0, so the dot stays hidden until a nonzero value is stored.
        int hasNewPocket = PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext()).getInt("hasNewPocket", 0);
        if (hasNewPocket != 0) {
            redDot.setVisibility(VISIBLE);
        } else {
            redDot.setVisibility(GONE);
        }
    }

    public void initialize(Activity activity, OnClickListener listener) {
        // With no listener the module is hidden, but the outer view's visibility is still set
        // below.
        if (listener == null)
            pocketModule.setVisibility(GONE);

        int isPocket = (int) Bus.callData(activity, "destinationstrategy/GSStrategyUtil", new Object[]{new Bundle()});
        if (isPocket == 0)
            setVisibility(GONE);
        else
            setVisibility(VISIBLE);

        pocketModule.setOnClickListener(listener);
        int hasNewPocket = PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext()).getInt("hasNewPocket", 0);
        if (hasNewPocket != 0) {
            redDot.setVisibility(VISIBLE);
        } else {
            redDot.setVisibility(GONE);
        }
    }
}
