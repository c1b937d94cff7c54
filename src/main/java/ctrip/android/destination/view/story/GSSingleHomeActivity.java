/*
 * onCreate sets the content view. On a fresh start it adds a GSTravelRecordHomeFragmentV2 whose
 * arguments mark it as opened alone.
 */
package ctrip.android.destination.view.story;

import android.os.Bundle;

import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.util.FragmentUtil;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

/**
 * The travel-shoot home on a screen of its own (opened from another page rather than from the
 * app's home tab), with its back button shown.
 */
public class GSSingleHomeActivity extends GSBaseActivity {
    private static final String TAG = "GSSingleHomeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentUtil.setContentView(this);
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            GSTravelRecordHomeFragmentV2 fragment = new GSTravelRecordHomeFragmentV2();
            Bundle args = new Bundle();
            args.putBoolean("gs_ts_is_single_home", true);
            fragment.setArguments(args);
            // TAG is the tag the fragment is added under.
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, TAG);
        }
    }
}
