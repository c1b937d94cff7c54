/*
 * Base fragment for travel-record screens: dismissSelf removes it through the exchange controller,
 * showFragment stores the given bundle as its arguments, and logPage sets its page code.
 */
package ctrip.android.destination.view.story;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.base.component.CtripServiceFragment;

public class GSTravelRecordBaseFragment extends CtripServiceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void dismissSelf() {
        CtripFragmentExchangeController.removeFragment(this.getFragmentManager(), this);
    }

    public void showFragment(FragmentActivity activity, String fragmentTag, int res, Bundle args) {
        setArguments(args);
    }

    public void logPage(String pageCode) {
        // PageCode is not declared here; it is inherited from CtripServiceFragment.
        PageCode = pageCode;
    }
}
