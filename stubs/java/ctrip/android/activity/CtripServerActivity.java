/* Host stand-in: the host's base activity for screens that send service requests; it takes down the
   progress dialog shown under a tag. */
package ctrip.android.activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import ctrip.android.basebusiness.activity.CtripBaseActivity;

public class CtripServerActivity extends CtripBaseActivity {

    public void removeProcessDialog(String tag) {
        Fragment dialog = getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }
}
