/*
 * Routes taps on the home screen's plus menu, with one handler for each menu entry. Each handler
 * opens its target page from the fragment's activity and then logs a trace code. The fourth entry
 * first checks for a member login, and the main button only logs.
 */
package ctrip.android.destination.view.gshome;

import ctrip.android.destination.view.ask.GSAskaddFragment;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.subviews.GSHomeMenu$MenuListener;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.destination.view.travels.service.ItineraryService;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.cache.ApplicationCache;

    class GSHomeFragmentV2$24 implements GSHomeMenu$MenuListener {
        /**
         * Owning fragment; every handler takes the activity it opens pages from through this
         * field.
         */
        final GSHomeFragmentV2 fragment;

        GSHomeFragmentV2$24(GSHomeFragmentV2 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void oneClicked() {
            // Appends the #create fragment to the companion page URL; the title argument is a
            // fixed string.
            GSH5Util.openH5Page(fragment.getActivity(), "发结伴", GSH5Url.companionUrl + "#create");
            TraceUtil.logCode("c_plus_comments");
        }

        @Override
        public void twoClicked() {
            GSAskaddFragment.start(fragment.getActivity());
            TraceUtil.logCode("c_plus_travelnotes");
        }

        @Override
        public void threeClicked() {
            ItineraryService.showCreateItinerary(fragment.getActivity(), true, "");
            TraceUtil.logCode("c_plus_ask");
        }

        @Override
        public void fourClicked() {
            // Any login status other than member login goes through the login flow, and the
            // callback object handles the result. Only members already logged in open the comment
            // page directly.
            if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin) {
                LoginHelper.startLogin(fragment.getActivity(), new GSHomeFragmentV2$24$1(this));
            } else {
                // Builds the comment URL with district id -1 rather than a specific district.
                GSH5Util.openUrl(fragment.getActivity(), GSH5Url.getCommentUrl(-1), "");
            }
            // Logged on both branches, whether or not a login was needed.
            TraceUtil.logCode("c_plus_company");
        }

        @Override
        public void mainClicked() {
            TraceUtil.logCode("c_plus");
        }
    }
