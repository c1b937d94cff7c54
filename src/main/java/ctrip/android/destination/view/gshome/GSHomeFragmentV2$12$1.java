/*
 * Result callback passed to the login flow by the community click handler; it opens the community
 * page only after a successful login result.
 */
package ctrip.android.destination.view.gshome;

import android.app.Activity;
import android.content.Intent;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.ActivityStarter$OnActivityResultCallback;

class GSHomeFragmentV2$12$1 implements ActivityStarter$OnActivityResultCallback {
    final GSHomeFragmentV2$12 clickListener;

    GSHomeFragmentV2$12$1(GSHomeFragmentV2$12 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // login succeeded
        if (resultCode == Activity.RESULT_OK) {
            // Any result other than RESULT_OK leaves the user where they are. The community URL
            // takes no format arguments, hence the empty array.
            GSH5Util.openFormattedUrl(clickListener.fragment.getActivity(), "", GSH5Url.MY_COMMUNITY_URL, new Object[0]);
        }
    }
}
