/* Host stand-in: shows a host dialog for a model, on behalf of a page (a fragment) or, with no
   page, a screen. */
package ctrip.base.component.dialog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class CtripDialogManager {

    public static CtripBaseDialogFragmentV2 showDialogFragment(FragmentManager fm, CtripDialogExchangeModel model,
            Fragment page, FragmentActivity screen) {
        if (fm == null || model == null) {
            return null;
        }
        CtripBaseDialogFragmentV2 dialog = model.settings.type == CtripDialogType.PROGRESS
                ? new CtripProcessDialogFragmentV2() : new CtripBaseDialogFragmentV2();
        Bundle arguments = new Bundle();
        arguments.putSerializable(CtripBaseDialogFragmentV2.MODEL_KEY, model.settings);
        dialog.setArguments(arguments);
        dialog.host = page != null ? page : screen;
        dialog.mBussinessCode = model.settings.tag;
        fm.beginTransaction().add(dialog, model.settings.tag).commitAllowingStateLoss();
        return dialog;
    }
}
