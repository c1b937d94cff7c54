/*
 * Retry handler for the first-label screen: shows loading again and reruns loadTags, which reuses
 * firstItems when it already has entries.
 */
package ctrip.android.destination.view.merchant;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	
	final MerchantFirstLableFilterFragment fragment;

	RefreshClickListener(MerchantFirstLableFilterFragment f){
		fragment = f;
	}
    @Override
    public void onClick(View v) {
    	this.fragment.loadingView.showLoading();
    	this.fragment.loadTags();	
    }
}
