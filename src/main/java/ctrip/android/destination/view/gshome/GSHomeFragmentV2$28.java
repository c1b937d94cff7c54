/*
 * Handles the come-back card. Hiding the card records the time it was hidden in the fragment's
 * preferences. Its two actions open either a comment page or itinerary creation, and each logs a
 * trace code.
 */
package ctrip.android.destination.view.gshome;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.submodels.GSComeBackModel;
import ctrip.android.destination.view.gshome.mvp.subviews.GSComeBackView$ComebackListener;
import ctrip.android.destination.view.travels.service.ItineraryService;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;

    class ComeBackListener implements GSComeBackView$ComebackListener {
        final GSHomeFragmentV2 fragment;
        final ArrayList<GSComeBackModel> comeBackModels;

        ComeBackListener(GSHomeFragmentV2 fragment, ArrayList<GSComeBackModel> comeBackModels) {
            this.fragment = fragment;
            this.comeBackModels = comeBackModels;
        }

        @Override
        public void onHide() {
            // Stores the time in epoch milliseconds under the key COME_BACK_TIME.
            GSHomeFragmentV2.preferences.put("COME_BACK_TIME", System.currentTimeMillis());
        }

        @Override
        public void makeComment() {
            // Only the first model's district id is used, so the list needs at least one entry
            // here; an empty list throws IndexOutOfBoundsException.
            GSH5Util.openUrl(fragment.getActivity(), GSH5Url.getCommentUrl(comeBackModels.get(0).getDistrictID()), "");
            TraceUtil.logCode("c_order_comment");
        }

        @Override
        public void writeStory() {
            // Makes the same itinerary-creation call as the plus menu's third entry.
            ItineraryService.showCreateItinerary(fragment.getActivity(), true, "");
            TraceUtil.logCode("c_order_travels");
        }
    }
