/*
 * Gates a subclass action behind login and a real-name check: doAction ensures the member is
 * logged in, checkIsRealName runs or skips the check, and only then is goToActivity called. A
 * passed check is remembered per user ID in GsTravelShootPreferencesUtil as "true", so later calls
 * for the same user skip the bus check.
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

public abstract  class GsBaseActionHolder implements ActionHolder{
    @Override
    public void doAction(final Activity activity, final Map<String, String> map) {
        if(CtripLoginManager.isMemberLogin()){
            checkIsRealName(activity,map);
        }else {
            // Requires activity to be a FragmentActivity, or the cast throws. Only RESULT_OK
            // continues the chain, so a cancelled login ends the action silently.
            LoginHelper.startLogin((FragmentActivity) activity, new ActivityStarter.OnActivityResultCallback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    switch (resultCode) {
                        case Activity.RESULT_OK:
                            GsBaseActionHolder.this.checkIsRealName(activity,map);
                            return;
                        default:
                            return;
                    }
                }
            });
        }


    }
    /**
     * Either asks the login bus for a real-name check or, when the user is already marked, goes on
     * directly; both paths re-mark the user ID before calling goToActivity.
     */
    protected void checkIsRealName(final Activity activity, final Map<String, String> map){
        if(shouldCheckRealName()){
            CtripLoginManager.CheckRealNameCallBack callBack = new CtripLoginManager.CheckRealNameCallBack() {
                @Override
                public void onCheckResult(int resultType, String flag) {
                    switch (resultType) {
                        // Only result 0 counts as passed; any other result drops the action.
                        case 0:
                            if(User.getUserID()!=null && !TextUtils.isEmpty(User.getUserID())) {
                                GsTravelShootPreferencesUtil.getInstance().putString(User.getUserID(), "true");
                            }
                            GsBaseActionHolder.this.goToActivity(activity,map);
                            return;
                        default:
                            return;
                    }
                }
            };
            Bus.callData(activity, "login/checkRealName", callBack, false, true,true);
        }else{
            if(User.getUserID()!=null && !TextUtils.isEmpty(User.getUserID())) {
                GsTravelShootPreferencesUtil.getInstance().putString(User.getUserID(), "true");
            }
            goToActivity(activity,map);
        }

    }
  /**
   * Called only after login and the real-name step have both succeeded.
   */
  protected abstract void goToActivity(final Activity activity, final Map<String, String> map);

    /**
     * True when there is no user ID or the stored flag for this ID is not "true".
     */
    private boolean shouldCheckRealName(){
        //1.用户未实名登记过，2。实名登记标识为false (表示非当前账号登录)
        return User.getUserID() == null ||TextUtils.isEmpty(User.getUserID())||!GsTravelShootPreferencesUtil.getInstance().getString(User.getUserID()).equals("true");
    }
}
