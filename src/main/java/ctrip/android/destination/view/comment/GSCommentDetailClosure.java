/*
 * Handles the server's answer to a check on whether a place may be commented on, before the
 * comment screen opens. Each constructor argument is stored and forwarded, together with the
 * resource data in the response, into a new GSCommentDetail fragment. A passing response adds that
 * fragment to the host activity. A refusal shows a one-button dialog instead. Both callbacks first
 * remove the progress view that the caller showed before sending the request.
 */
package ctrip.android.destination.view.comment;

import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.destination.business.districtEx.DistrictCommentValidResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

final class GSCommentDetailClosure implements ResponseCallback<DistrictCommentValidResponse> {

    /**
     * Fragment that started the check; it supplies the activity and fragment managers and owns the
     * progress view.
     */
    final GSBaseFragment from;
    final int poiType;
    final String src;
    final String code;
    final int gid;

    GSCommentDetailClosure(GSBaseFragment from, int poiType, String src, String code, int gid) {
        this.from = from;
        this.poiType = poiType;
        this.src = src;
        this.code = code;
        this.gid = gid;
    }

    @Override
    public void onSuccess(DistrictCommentValidResponse response) {
        // Called before any branch, so the spinner goes away even when the response is null and
        // nothing else happens.
        from.removeProcessView();
        if (response != null) {
            if (response.result) {
                // Resource id, name, address and rule texts come from the server, while poiType,
                // src, code and gid are the values the caller passed in.
                GSCommentDetail detail = GSCommentDetail.newInstance(response.resourceId, response.resourceName,
                        response.address, poiType, src, code, gid, response.ruleTitle, response.ruleUrl);
                CtripFragmentExchangeController.addFragment(from.getActivity().getSupportFragmentManager(),
                        detail, detail.getTagName());
            } else {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                        CtripDialogType.SINGLE, "comment_checkfail_dialog");
                builder.setDialogTitle("");
                builder.setDialogContext(StringUtil.emptyOrNull(response.resultMessage) ?
                        "很抱歉，请求失败，请稍后重试。" : response.resultMessage);
                builder.setSingleText("确认");
                // The host activity is cast to CtripBaseActivityV2, so this path needs the
                // fragment to sit inside that activity type.
                CtripDialogManager.showDialogFragment(from.getFragmentManager(),
                        builder.creat(), null, (CtripBaseActivityV2) from.getActivity());
            }
        }
    }

    @Override
    public void onFail(int i, ResponseModel responseModel) {
        from.removeProcessView();
        Toast.makeText(from.getActivity(), responseModel.getErrorInfo(), Toast.LENGTH_SHORT).show();
    }
}
