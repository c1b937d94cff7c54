/*
 * Description editor for an image row. When text is confirmed, it writes the text into the image
 * model, saves the draft only if the text changed, and shows the result in the row's descText.
 * When the user tries to leave, it opens a prompt: one listener dismisses the dialog, and the
 * other calls resumeEditing on the editor.
 */
package ctrip.android.destination.view.travels.edit;

import android.app.Dialog;
import android.content.Context;

import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.travels.model.ItineraryImageViewModel;
import ctrip.android.destination.view.widget.DestinationLtImageEditDialog;

class DescriptionEditDialog extends DestinationLtImageEditDialog
{
    final ItineraryImageViewModel model;
    final DragSortController2 controller;
    final SpotImageViewHolder holder;
    DescriptionEditDialog(DragSortController2 controller, Context context, final ItineraryImageViewModel model,
                                 final SpotImageViewHolder holder)
    {
        super(context);
        this.controller = controller;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onTextConfirmed(String s)
    {
        // Text that is null or equal to the current text skips the draft save. It is still written
        // back, so the row always shows exactly what was confirmed.
        if(s != null && !s.equals(model.text))
        {
            this.model.text = s;
            this.controller.fragment.markDraftAndSave();
        }
        else
            this.model.text = s;
        this.holder.descText.setText(this.model.text);
    }

    @Override
    public void onConfirmExit(Dialog dialog, DestinationLtImageEditDialog dialog2)
    {
        // The message and the two button labels are passed as escaped literals.
        // DescriptionDoneListener gets the plain Dialog, and DescriptionCancelListener gets the
        // editor dialog.
        DialogHelper.showDialog( this.controller.fragment.getActivity(),
                "\u7167\u7247\u63cf\u8ff0\u5c1a\u672a\u4fdd\u5b58\uff0c\u786e\u5b9a\u8981\u79bb\u5f00\u5f53\u524d\u9875?", "\u786e\u5b9a",
                "\u53d6\u6d88", new DescriptionDoneListener(this, dialog), new DescriptionCancelListener(this,
                        dialog2));
    }
}
