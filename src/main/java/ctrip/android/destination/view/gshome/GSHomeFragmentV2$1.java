package ctrip.android.destination.view.gshome;

import ctrip.android.destination.view.gshome.mvp.GSHomePresenter$GSHomeModelListener;
import ctrip.android.destination.view.support.Checker;

/**
 * Listener the fragment hands to its presenter. Each callback fires when a district page request
 * finishes, and the two non-GPS callbacks rebuild the whole page.
 */
class GSHomeFragmentV2$1 implements GSHomePresenter$GSHomeModelListener {
    final GSHomeFragmentV2 fragment;

    GSHomeFragmentV2$1(GSHomeFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDistrictMainResidenceWithGpsResponseFinished() {
        // Nothing is rendered when Checker.needBreak rejects the fragment's activity.
        if (!Checker.needBreak(fragment.getActivity()))
            fragment.presenter.showAroundHotResidence();
    }

    @Override
    public void onDistrictMainResidenceResponseFinished() {
        // The loading flag is cleared before the activity check, so it resets even when rendering
        // is skipped.
        fragment.presenter.setLoading(false);
        if (!Checker.needBreak(fragment.getActivity())) {
            fragment.presenter.showHeadResidence();
            fragment.presenter.showDailyBest();
            fragment.presenter.showFriendCommunityResidence();
            fragment.presenter.showUserLogo();
            fragment.presenter.showMenu();
            fragment.presenter.showCityName();
            fragment.presenter.showLittleAdvertise();
            fragment.presenter.showComeBack();
            fragment.presenter.showHistoryCities();
            fragment.presenter.showRecommendDestinations();
            fragment.presenter.showDomestic();
            fragment.presenter.showOverseas();
            fragment.presenter.showAround();
            fragment.presenter.showBottomAdvertisementResidence();
            fragment.presenter.showTempAds();
            fragment.presenter.showFullAdvertisement();
            // The loading view is hidden only after every module has been asked to show.
            fragment.presenter.toggleLoadingView(false);

            // On a FAKE_CACHE_PAGE pass the header switches to the temp city once. Clearing the
            // flag keeps later responses from repeating the switch.
            if (fragment.presenter.isFAKE_CACHE_PAGE()) {
                fragment.renderSwitchCity(fragment.presenter.getTempCity());
                fragment.presenter.setFAKE_CACHE_PAGE(false);
            }
            // GPS-based requests go out only after the main response has been rendered.
            fragment.presenter.sendRequestsWithModeAndGps();
        }

    }

    @Override
    public void onDistrictMainTravelingResponseFinished() {
        // As with the residence response, the loading flag resets regardless of the activity
        // state.
        fragment.presenter.setLoading(false);
        if (!Checker.needBreak(fragment.getActivity())) {
            fragment.presenter.showHeadTravel();
            fragment.presenter.showPOI();
            fragment.presenter.showClassicJourney();
            fragment.presenter.showLocalStory();
            fragment.presenter.showStrategy();
            fragment.presenter.showUserLogo();
            fragment.presenter.showCityName();
            fragment.presenter.showPlayTheme();
            fragment.presenter.showMenu();
            fragment.presenter.showPOI();
            fragment.presenter.showLittleAdvertise();
            fragment.presenter.showBottomAdvertisementTravel();
            fragment.presenter.showTravelCommunity();
            fragment.presenter.showTravelReservation();
            fragment.presenter.showFullAdvertisement();
            fragment.presenter.toggleLoadingView(false);
            if (fragment.presenter.isFAKE_CACHE_PAGE()) {
                fragment.renderSwitchCity(fragment.presenter.getTempCity());
                fragment.presenter.setFAKE_CACHE_PAGE(false);
            }
            fragment.presenter.sendRequestsWithModeAndGps();
        }

    }

    @Override
    public void onDistrictMainTravelingWithGpsResponseFinished() {
        fragment.presenter.showRelativeDestinations();
        fragment.travelHeadView.toggle(true);
    }
}
