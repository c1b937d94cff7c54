/*
 * Click handler that reloads the home page. Unless the presenter reports a city change, it applies
 * the temporary city, hides modules and resends the main requests; otherwise it restarts the main
 * logic.
 */
package ctrip.android.destination.view.gshome;

import android.view.View;

import ctrip.base.core.util.CheckDoubleClick;

class GSHomeFragmentV2$23 implements View.OnClickListener {
    final GSHomeFragmentV2 fragment;

    GSHomeFragmentV2$23(GSHomeFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // Shows the loading view before either branch runs.
        fragment.presenter.toggleLoadingView(true);
        if (!fragment.presenter.isCityChanged()) {
            fragment.presenter.setLocatedCity(fragment.presenter.getTempCity());
            fragment.presenter.hideModulesAfterCityChange();
            fragment.presenter.toggleLoadingView(true);
            fragment.presenter.sendMainRequestsWithMode();
        } else {
            fragment.presenter.mainLogicEntry();
        }
    }
}
