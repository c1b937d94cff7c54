/*
 * Chooses the merchant screen from a verification state. A verified state opens
 * MerchantInforFragment for a local merchant whose claim is marked valid, and every other state
 * opens AgreementFragment.
 */
package ctrip.android.destination.view.merchant;

import android.app.Activity;

import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.h5.action.H5MerchantAction;
import ctrip.android.destination.view.merchant.acquirer.AgreementFragment;
import ctrip.android.destination.view.merchant.acquirer.MerchantInforFragment;
import ctrip.android.destination.view.merchant.acquirer.ParcelPoiMerchant;

public class MerchantAction {

	public void navigateByVerifyState(Activity activity, int state) {
		if (H5MerchantAction.STATE_VERIFY_SUCCESS  ==  state) {//已认领
			// Only these two flags are set; the new merchant otherwise carries its field defaults
			// into buildArguments.
			ParcelPoiMerchant merchant = new ParcelPoiMerchant();
			merchant.isLoalMerchant = true;
			merchant.isClaimMerchantsValid = true;
			GSGenericFragmentActivity.launchWithDefaults(activity, MerchantInforFragment.class, MerchantInforFragment.buildArguments(merchant));
		} else {
			GSGenericFragmentActivity.launchWithDefaults(activity, AgreementFragment.class, AgreementFragment.buildArguments());
		}
	}
}
