/*
 * Shows one-time hint dialogs whose "stop showing" choice is kept as a boolean flag in
 * PreferencesHelper. showFavSuccessDg supplies a fixed key and texts to showCommonLeadingDg. That
 * method shows the dialog only while the stored flag for the key is true, which is also the
 * default when the key is unset. The click listener it hands to DialogHelper clears the flag.
 */
package ctrip.android.destination.view.widget.dialog;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import ctrip.android.destination.R;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.base.logical.component.CtripBaseApplication;

public class LeadingDialog {

    /**
     * Created once when the class loads, from the application instance, so every call shares the
     * same preference store.
     */
    private static final PreferencesHelper prefHelper = PreferencesHelper.getInstance(CtripBaseApplication.getInstance());

    public static boolean showFavSuccessDg(FragmentActivity activity) {
        // A null activity returns false without reading the flag or showing anything.
        if (activity == null) {
            return false;
        }
        String key = "sp_destination_key_fav_dg_show";
        return showCommonLeadingDg(activity, key, CtripBaseApplication.getInstance().getResources().getString(R.string.destination_fav_success), "确认", "不再提示");
    }


    public static boolean showCommonLeadingDg(FragmentActivity activity, final String key, final String content,
                                              String confirmBtnStr, final String cancelBtnStr) {
        boolean show = false;
        // An unset key counts as true, so the first call for a new key shows the dialog; once the
        // flag is written false, no later call shows it and the method returns false.
        if (prefHelper.getBoolean(key, true)) {
            DialogHelper.showDialog(activity, content, confirmBtnStr, cancelBtnStr, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    prefHelper.putBoolean(key, false);
                }
            }, false);
            // True only means the dialog was requested here, not that the user has answered it.
            show = true;
        }
        return show;
    }

}
