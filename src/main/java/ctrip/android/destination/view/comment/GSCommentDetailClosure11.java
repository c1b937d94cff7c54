/*
 * Handles the result of posting a comment. On success it marks the comment as submitted, shows the
 * server message or a default text, and hides the progress view. It then broadcasts the added
 * comment inside the app, lets the detail screen show its completion state, and deletes the saved
 * draft. On a rejection or a network failure it shows an error text, hides progress, and, for a
 * rejection, drops the pending picture list.
 */
package ctrip.android.destination.view.comment;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.widget.Toast;

import ctrip.android.destination.business.districtEx.DistrictPoiCommentAddResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

class GSCommentDetailClosure11 implements ResponseCallback<DistrictPoiCommentAddResponse> {


    final GSCommentDetail detail;

    GSCommentDetailClosure11(GSCommentDetail detail) {
        this.detail = detail;
    }


    @Override
    public void onFail(int i, ResponseModel responseModel) {
        // Uses the server's error text when there is one, otherwise a text taken from the app's
        // string resources.
        if(responseModel != null && !StringUtil.emptyOrNull(responseModel.getErrorInfo())){
            Toast.makeText(detail.getActivity(),
                    responseModel.getErrorInfo(),
                    Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(detail.getActivity(), detail.getActivity().getResources().getString(2131296884),
                    Toast.LENGTH_SHORT).show();
        }
        // Sending -1 to the detail's handler is how this file ends the progress display on every
        // outcome.
        detail.ProcessHandler.sendEmptyMessage(-1);
    }

    @Override
    public void onSuccess(DistrictPoiCommentAddResponse response) {
        if (response != null) {
            if (response.result) {
                // 标记为已经提交
                detail.isSubmit = true;
                if (!StringUtil.emptyOrNull(response.resultMessage)) {
                    Toast.makeText(detail.getActivity(), response.resultMessage, Toast.LENGTH_SHORT)
                            .show();
                }
                else {
                    Toast.makeText(detail.getActivity(), "点评成功", Toast.LENGTH_SHORT)
                            .show();
                }

                // 清除等操作
                detail.ProcessHandler.sendEmptyMessage(-1);
                // Sent through LocalBroadcastManager, so only receivers registered in this app
                // process get the notice that a comment was added.
                LocalBroadcastManager.getInstance(detail.getAppContext())
                        .sendBroadcast(new Intent(GSCommentDetail.ACTION_ADDCMT_BROADCAST));

                // 此处清除本地草稿
                detail.CommentDone(response.bannerUrl, response.publishState, response.commentId,
                        response.resultMessage, response.commentNote, response.ruleTitle,
                        response.poiList, response.flightInfoList);
                // The draft is deleted only after a successful post, so a failed submit keeps the
                // user's text for another try.
                if (detail.cachedModel != null) {
                    detail.cachedModel.delete();
                }
            }
            else {
                if (!StringUtil.emptyOrNull(response.resultMessage)) {
                    Toast.makeText(detail.getActivity(), response.resultMessage, Toast.LENGTH_SHORT)
                            .show();
                }
                else {
                    Toast.makeText(detail.getActivity(), detail.getActivity().getResources().getString(2131296884),
                            Toast.LENGTH_SHORT).show();
                }
                if (detail.pictrueList != null) {
                    // Clearing the list means a new submit starts from no pending pictures rather
                    // than reusing this attempt's list.
                    detail.pictrueList = null;
                }
                detail.ProcessHandler.sendEmptyMessage(-1);
            }
        }
    }
}
