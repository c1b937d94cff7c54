/*
 * Handles the collect request's result for a CollectButton, writing its requesting, collected and
 * view state directly and then redrawing.
 */
package ctrip.android.destination.view.widget;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.activity.manager.CtripH5Manager;
import ctrip.android.destination.business.districtEx.DistrictCollectionAddResponse;
import ctrip.android.destination.view.common.ReqCallback;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.util.AnimationUtil;
import ctrip.android.destination.view.widget.dialog.LeadingDialog;
import ctrip.base.core.util.CommonUtil;

class CollectCallback extends ReqCallback {
    final CollectButton owner;

    CollectCallback(CollectButton button, FragmentActivity activity) {
        super(activity);
        owner = button;
    }

    @Override
    public void onReqSuccess(Object data) {
        // Casts the payload to the add response; any other type throws ClassCastException.
        handleCollectResponse((DistrictCollectionAddResponse) data);
    }

    /**
     * Clears requesting first, so the button takes clicks again whatever the result. Code 0 means
     * success: notify H5 pages, show the leading dialog and a toast, play the result animation,
     * set collected and redraw. Any other code shows the server message and a failure toast and
     * stops the click animation.
     */
    public void handleCollectResponse(DistrictCollectionAddResponse response) {
        owner.requesting = false;
        if (response.code == 0) {
            CtripH5Manager.notifyHTML5(owner.activity);
            LeadingDialog.show(owner.activity);
            CommonUtil.showToast("收藏成功");
            AnimationUtil.startResultAnimation(owner.iconView);
            owner.collected = true;
            owner.labelView.setText("已收藏");
            owner.updateView();
        } else {
            DialogHelper.showInfo(owner.activity, response.msg);
            CommonUtil.showToast("收藏失败");
            owner.iconView.setAnimation(null);
        }
    }

    @Override
    public void onReqFail(int code, String msg) {
        owner.requesting = false;
        CommonUtil.showToast("收藏失败");
        owner.iconView.setAnimation(null);
    }
}
