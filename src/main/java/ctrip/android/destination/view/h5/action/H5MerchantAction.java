/*
 * Passes the link's integer "state" to MerchantAction.navigateByVerifyState. A missing or
 * non-numeric state is caught and printed, and nothing navigates.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.merchant.MerchantAction;

import java.util.Map;

public class H5MerchantAction implements ActionHolder {

    public static int STATE_VERIFY_SUCCESS = 1;

    @Override
    public void doAction(Activity activity, Map<String, String> queryMap) {
        try {
            int state = Integer.parseInt(queryMap.get("state"));
            new MerchantAction().navigateByVerifyState(activity, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
