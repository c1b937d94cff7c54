/*
 * After the login screen returns, toggles its CollectButton only on RESULT_OK; any other result
 * leaves the button unchanged.
 */
package ctrip.android.destination.view.widget;

import android.app.Activity;
import android.content.Intent;

import ctrip.android.destination.view.support.ActivityStarter;

class LoginResultCallback implements ActivityStarter.OnActivityResultCallback {
    final CollectButton owner;

    LoginResultCallback(CollectButton button) {
        owner = button;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            owner.toggleCollect();
        }
    }
}
