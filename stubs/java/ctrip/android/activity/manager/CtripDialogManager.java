/* Host stand-in: shows a host dialog, as the older framework package names it; the same manager. */
package ctrip.android.activity.manager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;

public class CtripDialogManager {

    public static CtripBaseDialogFragmentV2 showDialogFragment(FragmentManager fm, CtripDialogExchangeModel model,
            Fragment page, FragmentActivity screen) {
        return ctrip.base.component.dialog.CtripDialogManager.showDialogFragment(fm, model, page, screen);
    }
}
