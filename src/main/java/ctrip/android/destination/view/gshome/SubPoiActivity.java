/*
 * Hosts SubPoiFragment. The container is added before the fragment is placed into it, and the
 * screen's extras become the fragment's arguments, so callers put BUNDLE_ENTRY_EXTRA straight into
 * the starting intent.
 */
package ctrip.android.destination.view.gshome;

import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.util.FragmentUtil;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

/** Shows the POIs of a home POI entry: SubPoiFragment, given this screen's extras. */
public class SubPoiActivity extends GSBaseActivity {

    @Override
    public void showHomeFragment() {
        FragmentUtil.addContainerView(this);
        SubPoiFragment fragment = new SubPoiFragment();
        fragment.setArguments(getIntent().getExtras());
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getClass().getName());
    }
}
