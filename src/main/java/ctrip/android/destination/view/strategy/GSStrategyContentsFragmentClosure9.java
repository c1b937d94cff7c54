package ctrip.android.destination.view.strategy;

import ctrip.android.destination.business.districtEx.DistrictSwitchQueryResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.business.viewmodel.ResponseModel;

/**
 * Handles the district switch query that decides whether wiki download is allowed.
 */
class GSStrategyContentsFragmentClosure9 implements ResponseCallback {
    final GSStrategyContentsFragment fragment;

    GSStrategyContentsFragmentClosure9(GSStrategyContentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // ctrip.android.destination.sender.destination.core.ResponseCallback
    public void onSuccess(Object obj) {
        handleResponse((DistrictSwitchQueryResponse) obj);
    }

    public void handleResponse(DistrictSwitchQueryResponse districtSwitchQueryResponse) {
        // A null response keeps the current permission and the download UI is not refreshed.
        if (districtSwitchQueryResponse != null) {
            this.fragment.mIsAllowWikiDownload = districtSwitchQueryResponse.ifAllowWikiDownload;
            // Refresh the download UI after updating the flag, so it reflects the new permission.
            this.fragment.notifyIsDownloadStatus();
        }
    }

    /**
     * A failure changes nothing, so the existing permission flag stays in effect.
     */
    @Override // ctrip.android.destination.sender.destination.core.ResponseCallback
    public void onFail(int i, ResponseModel responseModel) {
    }
}
