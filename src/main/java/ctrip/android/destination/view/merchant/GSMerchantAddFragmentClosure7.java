/*
 * Takes the result of the tag picker. On RESULT_OK it replaces the fragment's second tags and
 * first labels with the lists from the extras, stores the returned POI type in pendingIndex,
 * refreshes the tag text and sets the tags on the merchant.
 */
package ctrip.android.destination.view.merchant;

import android.content.Intent;

import ctrip.android.destination.view.support.ActivityStarter;

import java.util.ArrayList;

class GSMerchantAddFragmentClosure7
    implements ActivityStarter.OnActivityResultCallback
{
    final GSMerchantAddFragment fragment;

    GSMerchantAddFragmentClosure7(GSMerchantAddFragment paramGSMerchantAddFragment)
    {
        this.fragment = paramGSMerchantAddFragment;
    }

    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
    {
        // Any other result code keeps the previous tags and pendingIndex unchanged.
        if (paramInt2 != -1) return;
        this.fragment.secondTags = ((ArrayList)paramIntent.getExtras().getSerializable("SELECTED_SECONDTAG_LIST"));
        this.fragment.firstLabels = ((ArrayList)paramIntent.getExtras().getSerializable("SELECTED_MERCHANT_FIRSTLABEL_LIST"));
        this.fragment.pendingIndex = paramIntent.getExtras().getInt(GSMerchantAddFragment.POI_TYPE_KEY);
        this.fragment.tagsEdit.setText(GSMerchantAddFragment.joinTagNames(this.fragment, this.fragment.secondTags));
        this.fragment.merchant.setSecondTags(this.fragment.secondTags);
    }
}
