/*
 * Callback for the advertisement-banner request. On success it first checks that the activity can
 * still show a dialog, then builds the dialog from the first banner's picture and link.
 */
package ctrip.android.destination.view.gshome;

import android.app.Activity;

import ctrip.android.destination.business.districtEx.DistrictBannerListResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.widget.DestHomeAdvertDialog;
import ctrip.business.viewmodel.ResponseModel;

/**
 * Answers the home's splash-advertisement request: the first banner of the reply is shown as the
 * advertisement dialog; an empty or failed reply shows nothing.
 */
public class GSHomeAdBannerLayout implements ResponseCallback<DistrictBannerListResponse> {
    private final Activity activity;

    public GSHomeAdBannerLayout(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DistrictBannerListResponse response) {
        // The activity check comes first because the reply can arrive after the screen has gone.
        // The size check keeps get(0) from throwing on an empty list.
        if (Checker.needBreak(activity) || response.bannerList.size() == 0) {
            return;
        }
        new DestHomeAdvertDialog(activity, response.bannerList.get(0).imgUrl, response.bannerList.get(0).linkUrl).showAdvert();
    }

    @Override
    public void onFail(int errorCode, ResponseModel responseModel) {
    }
}
