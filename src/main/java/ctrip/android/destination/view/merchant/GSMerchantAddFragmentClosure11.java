/*
 * Handles the reply to a merchant-add request: onSuccess casts the payload and passes it to
 * showResult, while onFail reports the error. Each path tells the user through a dialog or a
 * toast. The toast paths send what -1 to the fragment's handler themselves, while the dialog paths
 * leave that message to their button listeners, which also finish the activity.
 */
package ctrip.android.destination.view.merchant;

import android.widget.Toast;

import ctrip.android.destination.business.districtEx.DistrictMerchantsAddResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

class GSMerchantAddFragmentClosure11 implements ResponseCallback
{
    final GSMerchantAddFragment fragment;

    GSMerchantAddFragmentClosure11(GSMerchantAddFragment paramGSMerchantAddFragment)
    {
        this.fragment = paramGSMerchantAddFragment;
    }

    @Override
    public void onSuccess(Object paramObject)
    {
        showResult((DistrictMerchantsAddResponse) paramObject);
    }

    public void showResult(DistrictMerchantsAddResponse paramDistrictMerchantsAddResponse)
    {
        // A non-zero resultStatus ends in a dialog whose button closes the screen; status 0 only
        // shows a toast and keeps the screen open.
        if (paramDistrictMerchantsAddResponse.resultStatus != 0) {
            // Server text is preferred; a null or empty message falls back to a fixed built-in
            // text.
            if (!StringUtil.emptyOrNull(paramDistrictMerchantsAddResponse.resultMessage)) {
                DialogHelper.showInfo(this.fragment.getActivity(), paramDistrictMerchantsAddResponse.resultMessage, "确定", new GSMerchantAddFragment$11$1(this));
            } else {
                DialogHelper.showInfo(this.fragment.getActivity(), "感谢添加商户，我们会尽快核实并通知你结果。", "确定", new GSMerchantAddFragment$11$2(this));
            }
        } else {
            if (!StringUtil.emptyOrNull(paramDistrictMerchantsAddResponse.resultMessage)) {
                Toast.makeText(this.fragment.getActivity(), paramDistrictMerchantsAddResponse.resultMessage, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(2131296884), Toast.LENGTH_SHORT).show();
            }
            // Dropping the uploaded pictures means a later submit uploads them afresh instead of
            // adding them twice.
            if (this.fragment.uploadedPictures != null) {
                this.fragment.uploadedPictures = null;
            }
            this.fragment.handler.sendEmptyMessage(-1);
        }
    }

    @Override
    public void onFail(int paramInt, ResponseModel paramResponseModel)
    {
        // A null response model or empty error info falls back to the same resource string the
        // success toast uses when it has no message.
        if ((paramResponseModel != null) && (!StringUtil.emptyOrNull(paramResponseModel.getErrorInfo()))) {
            Toast.makeText(this.fragment.getActivity(), paramResponseModel.getErrorInfo(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(2131296884), Toast.LENGTH_SHORT).show();
        }
        this.fragment.handler.sendEmptyMessage(-1);
    }
}
