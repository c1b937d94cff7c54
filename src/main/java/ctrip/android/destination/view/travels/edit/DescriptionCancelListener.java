/*
 * Cancel action of the prompt built in DescriptionEditDialog.onConfirmExit. It logs the click and
 * calls resumeEditing on the description dialog it was given, so the user goes back to that
 * dialog.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.View;

import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.DestinationLtImageEditDialog;

class DescriptionCancelListener implements View.OnClickListener
{
    final DescriptionEditDialog owner;
    final DestinationLtImageEditDialog dialog;
    DescriptionCancelListener( DescriptionEditDialog owner, DestinationLtImageEditDialog dialog)
    {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        TraceUtil.logCode( "c_photodescription_cancel");
        dialog.resumeEditing();
    }
}
