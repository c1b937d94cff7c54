/*
 * Login result callback that opens the community page from getMyCommunityUrl(-1) when login
 * returns RESULT_OK; any other result does nothing.
 */
package ctrip.android.destination.view.gshome;

import android.app.Activity;
import android.content.Intent;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.ActivityStarter$OnActivityResultCallback;

class GSHomeFragmentV2$24$1 implements ActivityStarter$OnActivityResultCallback {
    final GSHomeFragmentV2$24 clickListener;

    GSHomeFragmentV2$24$1(GSHomeFragmentV2$24 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // login succeeded
        if (resultCode == Activity.RESULT_OK) {
            // The URL comes ready-built from getMyCommunityUrl and goes to openUrl, not
            // openFormattedUrl.
            GSH5Util.openUrl(clickListener.fragment.getActivity(), GSH5Url.getMyCommunityUrl(-1), "");
        }
    }
}
