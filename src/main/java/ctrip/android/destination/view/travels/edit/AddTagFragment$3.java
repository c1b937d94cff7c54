/*
 * Callback for the tag search. On success it replaces the fragment's tag list with the response's
 * journal tags, rebuilds the selection from the edit model and refreshes the grid. On failure it
 * only hides the loading view.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.android.destination.business.districtEx.DistrictTagListSearchResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.business.viewmodel.ResponseModel;

class AddTagFragment$3 implements ResponseCallback {
	final AddTagFragment fragment;

	AddTagFragment$3(AddTagFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * On failure the loading view is hidden and the tag list is left as it was.
	 */
	@Override
	public void onFail(int errCode, ResponseModel errResponseModel) {
		fragment.loadingView.hideLoading();
	}

	@Override
	public void onSuccess(Object response) {
		handleTagResponse((DistrictTagListSearchResponse) response);
	}

	public void handleTagResponse(DistrictTagListSearchResponse response) {
		fragment.loadingView.hideLoading();
		// Clearing before addAll keeps the list equal to the latest response, so a repeated search
		// does not append duplicates.
		fragment.tagList.clear();
		fragment.tagList.addAll(response.journalTagList);
		fragment.loadTagsFromModel(fragment.selectedTags, fragment.viewModel);
		fragment.adapter.notifyDataSetChanged();
	}
}
