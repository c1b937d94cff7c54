/* Host stand-in: shows a host dialog over an activity; its buttons go, with the dialog's tag, to
   the page that handles them. */
package ctrip.android.activity.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;

public class CtripDialogManager {

    public static void showDialogFragment(FragmentManager manager, final CtripDialogExchangeModel model,
            Object handler, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final CtripHandleDialogFragmentEvent events = handler instanceof CtripHandleDialogFragmentEvent
                ? (CtripHandleDialogFragmentEvent) handler : null;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(model.dialogContext)
                .setCancelable(model.backable)
                .setPositiveButton(model.postiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (events != null) {
                            events.onPositiveBtnClick(model.tag);
                        }
                    }
                });
        if (model.type == CtripDialogType.EXCUTE) {
            builder.setNegativeButton(model.negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (events != null) {
                        events.onNegtiveBtnClick(model.tag);
                    }
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(model.spaceable);
        dialog.show();
    }
}
