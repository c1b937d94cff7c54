/*
 * Called after EditImageFragment finishes, and always saves the draft. After an edit, rather than
 * a delete, it scrolls to the first node equal to the edited model and refreshes the adapter.
 * After a delete it does neither here.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.android.destination.view.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.destination.view.travels.model.ItineraryImageViewModel;

import java.util.ArrayList;

class ImageEditCallbackImpl implements ImageEditCallback
{
    final DragSortController2 controller;
    ImageEditCallbackImpl( DragSortController2 controller)
    {
        this.controller = controller;
    }

    @Override
    public void onImageEdited(ItineraryImageViewModel model, boolean isDelete)
    {
        controller.fragment.markDraftAndSave();
        if(!isDelete)
        {
            ArrayList<ItineraryBaseNodeViewModel> nodeList = TrNoteEditFragment.editViewModel.nodeList;
            // equals decides the match. If no node matches there is no scroll, but the adapter
            // still refreshes.
            for (int i = 0; i < nodeList.size(); i++)
            {
                ItineraryBaseNodeViewModel nodeModel = nodeList.get( i);
                if (nodeModel.equals( model))
                {
                    controller.fragment.scrollToNode(i);
                    break;
                }
            }
            controller.fragment.adapter.notifyDataSetChanged();
        }
    }
}
