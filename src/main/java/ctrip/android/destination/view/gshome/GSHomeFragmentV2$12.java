/*
 * Shared click handler for the back button and the two community entry views. It first guards
 * against an unusable activity and rapid repeat taps, then routes by view ID.
 */
package ctrip.android.destination.view.gshome;

import android.view.View;

import ctrip.android.destination.R;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.business.cache.ApplicationCache;

class GSHomeFragmentV2$12 implements View.OnClickListener {
    final GSHomeFragmentV2 fragment;

    GSHomeFragmentV2$12(GSHomeFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Returns early when Checker reports the activity should not be acted on, or when this tap
        // follows another too closely, so neither branch runs.
        if (Checker.needBreak(fragment.getActivity()) || CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        int i = view.getId();
        if (i == R.id.mBtnBack) {
            fragment.sendKeyBackEvent();
        } else if (i == R.id.myCommunity || i == R.id.round_private_center) {
            TraceUtil.logCode("c_mycommunity");
            // Hides the guide view before any navigation.
            fragment.renderGuideView(false, "");
            // Logged-in members go straight to the community page. Anyone else is sent to login,
            // and the callback opens the same URL on success.
            if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
                GSH5Util.openFormattedUrl(fragment.getActivity(), "", GSH5Url.MY_COMMUNITY_URL, new Object[0]);
            } else {
                // The callback keeps this listener and reaches the fragment through its field.
                LoginHelper.startLogin(fragment.getActivity(), new GSHomeFragmentV2$12$1(this));
            }
        }
    }
}
