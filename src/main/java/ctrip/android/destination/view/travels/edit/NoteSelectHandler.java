/*
 * Receives the note returned by AddNoteFragment. It saves the draft, scrolls to the first node
 * equal to that note, then refreshes the adapter.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.android.destination.view.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.destination.view.travels.model.ItineraryNoteViewModel;

import java.util.ArrayList;

class NoteSelectHandler implements OnNoteSelectListener
{
    final DragSortController2 controller;

    NoteSelectHandler( DragSortController2 controller)
    {
        super();
        this.controller = controller;
    }

    @Override
    public void onNoteSelected(ItineraryNoteViewModel model, int poiId)
    {
        controller.fragment.markDraftAndSave();
        ArrayList<ItineraryBaseNodeViewModel> nodeList = TrNoteEditFragment.editViewModel.nodeList;
        // If no node equals the model there is no scroll, but the refresh below still runs.
        for(int i = 0; i < nodeList.size(); i++)
        {
            ItineraryBaseNodeViewModel nodeModel = nodeList.get(i);
            if(nodeModel.equals(model))
            {
                controller.fragment.scrollToNode(i);
                break;
            }
        }
        controller.fragment.adapter.notifyDataSetChanged();
    }
}
