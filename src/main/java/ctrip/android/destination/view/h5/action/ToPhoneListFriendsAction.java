/*
 * Overrides goToActivity from GsBaseActionHolder with an empty body, so this route's own step
 * performs no navigation.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import java.util.Map;

public class ToPhoneListFriendsAction extends GsBaseActionHolder {
    @Override
    protected void goToActivity(Activity activity, Map<String, String> params) {
        // 无操作
    }
}
