/*
 * Receives the banner-list response for the home advert. If the activity is still usable, it hides
 * the loading layout and shows the first banner in an advert dialog. Failures are ignored and
 * leave the loading layout as it was.
 */
package ctrip.android.destination.view.gshome;

import ctrip.android.destination.business.districtEx.DistrictBannerListResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.widget.DestHomeAdvertDialog;
import ctrip.business.viewmodel.ResponseModel;

    class AdvertResponseCallback implements ResponseCallback {
        final GSHomeFragmentV2 fragment;

        AdvertResponseCallback(GSHomeFragmentV2 fragment) {
            this.fragment = fragment;
        }

        public void showBannerAdvert(DistrictBannerListResponse adResponse) {
            // Returns before any view is touched when Checker.needBreak reports true for the
            // activity.
            if (Checker.needBreak(fragment.getActivity())) { return; }
            fragment.loadingLayout.hide();
            // An empty banner list only hides the loading layout; otherwise only the first entry's
            // image and link are used.
            if (adResponse.bannerList.size() == 0) { return; }
            new DestHomeAdvertDialog(fragment.getActivity(),
                    adResponse.bannerList.get(0).imgUrl,
                    adResponse.bannerList.get(0).linkUrl
            ).showAdvert();
        }

        @Override
        public void onFail(int requestId, ResponseModel responseMessager) {
        }

        @Override
        public void onSuccess(Object responseMessager) {
            // The success payload is cast to DistrictBannerListResponse; any other type throws
            // ClassCastException.
            DistrictBannerListResponse districtBannerListResponse = (DistrictBannerListResponse) responseMessager;
            showBannerAdvert(districtBannerListResponse);
        }
    }
