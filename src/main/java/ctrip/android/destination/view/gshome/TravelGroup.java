/*
 * Gates the community page behind login. A member goes straight to the page; anyone else goes
 * first through the login screen, whose result decides whether the page opens.
 */
package ctrip.android.destination.view.gshome;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.business.cache.ApplicationCache;

/**
 * The travel-group community reached from the home: its page opens at once for a member, and after
 * a successful login for anyone else.
 */
public class TravelGroup {

    /** Where a login into the community was asked from. */
    public enum TGLoginSource {
        TGLoginSourceFromPushInfoAlarm,
        TGLoginSourceFromPushInfoRecommend
    }

    public static void startTGLogin(final Activity activity, final String page) {
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
            GSH5Util.openH5Page(activity, "", page);
            return;
        }
        // The cast requires the caller's activity to be a FragmentActivity; any other kind throws
        // ClassCastException here.
        LoginHelper.startLogin((FragmentActivity) activity, new ActivityStarter.OnActivityResultCallback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // A cancelled or failed login returns another result code, so the page is not
                // opened.
                if (resultCode == Activity.RESULT_OK) {
                    GSH5Util.openH5Page(activity, "", page);
                }
            }
        });
    }
}
