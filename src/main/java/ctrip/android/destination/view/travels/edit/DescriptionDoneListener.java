/*
 * Confirm action of the prompt built in DescriptionEditDialog.onConfirmExit. It logs the click and
 * then dismisses the Dialog it was given.
 */
package ctrip.android.destination.view.travels.edit;

import android.app.Dialog;
import android.view.View;

import ctrip.android.destination.view.util.TraceUtil;

class DescriptionDoneListener implements View.OnClickListener
{
    final DescriptionEditDialog owner;
    final Dialog dialog;
    DescriptionDoneListener( DescriptionEditDialog owner, Dialog dialog)
    {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        TraceUtil.logCode( "c_photodescription_done");
        dialog.dismiss();
    }
}
