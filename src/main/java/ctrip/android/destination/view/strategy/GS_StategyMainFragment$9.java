/*
 * Callback for the district switch query, tied to one category id. On success it may turn on the
 * fragment's ifAllowWikiDownload. On both success and failure it creates a new
 * GSStrategyserviceConnUtil, whose callback then loads that category's books.
 */
package ctrip.android.destination.view.strategy;

import ctrip.android.destination.business.districtEx.DistrictSwitchQueryResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.view.strategy.util.GSStrategyserviceConnUtil;
import ctrip.business.viewmodel.ResponseModel;

class GS_StategyMainFragment$9 implements ResponseCallback
{
    final GS_StategyMainFragment fragment;
    final int categoryId;
    
    GS_StategyMainFragment$9(final GS_StategyMainFragment fragment, final int categoryId) {
        this.fragment = fragment;
        this.categoryId = categoryId;
    }
    
    @Override
    public void onSuccess(final Object o) {
        this.handleSwitchResponse((DistrictSwitchQueryResponse)o);
    }
    
    public void handleSwitchResponse(final DistrictSwitchQueryResponse districtSwitchQueryResponse) {
        // A null response, or one that disallows wiki download, leaves ifAllowWikiDownload
        // unchanged; this code only ever sets it to true.
        if (districtSwitchQueryResponse != null && districtSwitchQueryResponse.ifAllowWikiDownload) {
            fragment.ifAllowWikiDownload = true;
        }
        fragment.connUtil = new GSStrategyserviceConnUtil(fragment.activity, new GS_StategyMainFragment$9$1(this));
    }
    
    @Override
    public void onFail(final int n, final ResponseModel responseModel) {
        // On failure the download permission is not touched, but a connection util is still
        // created, so the books still load once its callback fires.
        fragment.connUtil = new GSStrategyserviceConnUtil(fragment.activity, new GS_StategyMainFragment$9$2(this));
    }
}
