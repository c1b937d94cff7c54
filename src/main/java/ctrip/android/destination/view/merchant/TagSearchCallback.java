/*
 * Receives the tag search response for MerchantFirstLableFilterFragment and hands a non-empty tag
 * list to showTags.
 */
package ctrip.android.destination.view.merchant;

import androidx.fragment.app.Fragment;

import ctrip.android.destination.business.districtEx.DistrictMerchantsTagSearchResponse;
import ctrip.android.destination.business.districtEx.model.FirstTagItemModel;
import ctrip.android.destination.view.common.ReqCallback;
import ctrip.android.destination.view.widget.FrameLayout4Loading;

import java.util.ArrayList;

class TagSearchCallback extends ReqCallback {
	final MerchantFirstLableFilterFragment fragment;
	
	/**
	 * The first-label fragment is kept for the callbacks; the generic fragment and the loading
	 * view go to ReqCallback.
	 */
	TagSearchCallback(MerchantFirstLableFilterFragment f, Fragment fragment, FrameLayout4Loading loadingView){
		super(fragment, loadingView);
		this.fragment = f;
	}
	
	@Override
    protected void onReqSuccess(Object responseModel) {
		this.handleResponse((DistrictMerchantsTagSearchResponse) responseModel);
    }
	
    protected void handleResponse(DistrictMerchantsTagSearchResponse response) {
    	ArrayList<FirstTagItemModel> aTagList = response.tagList;
    	// An empty list only hides the loading view; no adapter or click listener is set, so the
    	// list stays blank.
    	if (aTagList.size() == 0){
    		this.fragment.loadingView.hideLoading();
    		return;
    	}
    	this.fragment.showTags(aTagList);
    }	
}
