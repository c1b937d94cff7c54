/*
 * Server callback for the helpful request: success sets the item's valid flag and failure does
 * nothing, while the delayed task from the same click sets that flag and raises the count in
 * either case.
 */
package ctrip.android.destination.view.comment;

import ctrip.android.destination.business.districtEx.DistrictCommentUserfulAddResponse;
import ctrip.android.destination.sender.destination.core.SenderCallback;
import ctrip.business.viewmodel.ResponseModel;

class GSPoiCommentUsefulCallback implements SenderCallback<DistrictCommentUserfulAddResponse> {

    final GSPoiCommentListFragmentClosure16 parent;

    GSPoiCommentUsefulCallback(GSPoiCommentListFragmentClosure16 listenerIn)
    {
        parent = listenerIn;
    }

    @Override
    public void onSuccess(DistrictCommentUserfulAddResponse response) {
        parent.itemModel.userIsValid = true;
    }

    @Override
    public void onFail(int errCode, ResponseModel errMsg) {

    }
}
