/*
 * Opens the circle-publish screen for an article after making sure the user is logged in and, when
 * needed, real-name verified. A logged-out user is sent to login first, and the flow continues
 * only if login returns RESULT_OK. The real-name check continues only on result 0. The activity
 * and map are captured by these callbacks and used after the user comes back.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.bus.Bus;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.destination.view.util.GsTravelShootPreferencesUtil;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.User;

import java.util.Map;

public class ToCirclePublishEditAction implements ActionHolder {
    @Override
    public void doAction(final Activity activity, final Map<String, String> map) {
        if(CtripLoginManager.isMemberLogin()){
            goToActivity(activity, map);
            return;
        }
        // The cast requires a FragmentActivity host.
        LoginHelper.startLogin((FragmentActivity) activity, new ActivityStarter.OnActivityResultCallback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if(resultCode != Activity.RESULT_OK){
                    return;
                }
                goToActivity(activity, map);
            }
        });
    }

    private void goToActivity(final Activity activity, final Map<String, String> map) {
        if(shouldCheckRealName()){
            Bus.callData(activity, "login/checkRealName", new Object[]{new CtripLoginManager.CheckRealNameCallBack() {
                @Override
                public void onCheckResult(int i, String s) {
                    if(i != 0){
                        return;
                    }
                    toCirPublish(activity, map);
                }
            }, false, true, true});
            return;
        }
        toCirPublish(activity, map);
    }

    /**
     * Both branches send the same single-element array; articleId stays 0 when the key is missing,
     * and a non-integer value makes parseInt throw.
     */
    private void toCirPublish(Activity activity, Map<String, String> map) {
        long articleId = 0;
        if(map != null && map.containsKey("articleId")){
            articleId = Integer.parseInt(map.get("articleId"));
            Bus.callData(activity,"destination_story/circle_publish" ,new Object[]{articleId});
        }else {
            Bus.callData(activity,"destination_story/circle_publish" ,new Object[]{articleId});
        }
    }

    /**
     * Returns false only when a user id exists and the preference stored under it equals true.
     */
    private boolean shouldCheckRealName() {
        if(User.getUserID() == null || TextUtils.isEmpty(User.getUserID())){
            return true;
        }
        String realNameCheck = GsTravelShootPreferencesUtil.getInstance().getString(User.getUserID());
        if(realNameCheck.equals("true")){
            return false;
        }
        return true;
    }
}
