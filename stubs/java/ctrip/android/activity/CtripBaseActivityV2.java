/* Host stand-in: the host's second-generation base activity, with its named progress dialogs. */
package ctrip.android.activity;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import ctrip.android.basebusiness.activity.CtripBaseActivity;

public class CtripBaseActivityV2 extends CtripBaseActivity {

    /** Dismisses the dialog fragment shown under this tag, if there is one. */
    public void removeProcessDialog(String tag) {
        Fragment dialog = getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }

    /** Back to the host's home: the launcher activity of this app, with the screens above it closed. */
    public void goHome(int tab) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tab", tab);
            startActivity(intent);
        }
        finish();
    }
}
