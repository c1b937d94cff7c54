/*
 * Hosts TrNoteEditFragment in a container view added to this activity. When the starting intent
 * carries a titleKey extra, as TitleFragment.openNoteEdit sets it, the fragment is built through
 * newInstance with that title. Otherwise a fragment with no arguments is used, registered under
 * its class name.
 */
package ctrip.android.destination.view.travels.edit;

import android.app.Activity;

import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.util.FragmentUtil;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

public class TrNoteEditActivity extends GSBaseActivity
{

    public static String keyContentChange = "key_ite_content_change";
    public static String keyMode = "key_ite_mode";

    @Override
    public void initContent()
    {
        FragmentUtil.addContainerView((Activity) this);
        TrNoteEditFragment fragment = new TrNoteEditFragment();
        if (getIntent() != null && getIntent().hasExtra(TrNoteEditFragment.titleKey))
        {
            fragment = TrNoteEditFragment.newInstance(getIntent().getStringExtra(TrNoteEditFragment.titleKey));
        }
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getClass().getName());
    }
}
