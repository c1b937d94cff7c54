/*
 * Handles the uncollect request's result for a CollectButton, writing its requesting, collected
 * and view state directly and then redrawing.
 */
package ctrip.android.destination.view.widget;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.activity.manager.CtripH5Manager;
import ctrip.android.destination.business.districtEx.DistrictCollectionDeleteResponse;
import ctrip.android.destination.view.common.ReqCallback;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.util.AnimationUtil;
import ctrip.base.core.util.CommonUtil;

class UncollectCallback extends ReqCallback {
    final CollectButton owner;

    UncollectCallback(CollectButton button, FragmentActivity activity) {
        super(activity);
        owner = button;
    }

    @Override
    public void onReqSuccess(Object data) {
        // Casts the payload to the delete response; any other type throws ClassCastException.
        handleUncollectResponse((DistrictCollectionDeleteResponse) data);
    }

    public void handleUncollectResponse(DistrictCollectionDeleteResponse response) {
        // When Checker.needBreak is true for the activity, nothing here runs and the button state,
        // requesting included, is left as it is.
        if (!Checker.needBreak(owner.activity)) {
            owner.requesting = false;
            // Code 0 means success: notify H5 pages, show a toast, play the result animation,
            // clear collected and redraw. Any other code shows the server message.
            if (response.code == 0) {
                CtripH5Manager.notifyHTML5(owner.activity);
                CommonUtil.showToast("已取消收藏");
                AnimationUtil.startResultAnimation(owner.iconView);
                owner.collected = false;
                owner.labelView.setText("收藏");
                owner.updateView();
            } else {
                DialogHelper.showInfo(owner.activity, response.msg);
            }
        }
    }

    @Override
    public void onReqFail(int code, String msg) {
        CommonUtil.showToast("取消收藏失败");
        owner.requesting = false;
        owner.iconView.setAnimation(null);
    }
}
