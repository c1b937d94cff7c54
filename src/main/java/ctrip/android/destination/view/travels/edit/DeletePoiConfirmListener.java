/*
 * Confirm action for deleting a POI row. It logs the click, removes the node at the stored index
 * from the shared node list, and tidies the list with cleanNodes. It then saves the draft and
 * refreshes the adapter so the list redraws.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.View;

import ctrip.android.destination.view.travels.helper.ItineraryNodeHelper;
import ctrip.android.destination.view.util.TraceUtil;

class DeletePoiConfirmListener implements View.OnClickListener
{
    final DragSortController2 owner;
    final int position;

    DeletePoiConfirmListener(DragSortController2 controller, int position)
    {
        super();
        this.owner = controller;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        TraceUtil.logCode( "c_poi_entry_delete");
        // position is an adapter index from which DragSortController2.onRemoveRequest has already
        // taken away the header rows.
        ItineraryNodeHelper.removeNodeAt(TrNoteEditFragment.editViewModel.nodeList, position);
        ItineraryNodeHelper.cleanNodes(TrNoteEditFragment.editViewModel.nodeList);
        owner.fragment.markDraftAndSave();
        this.owner.fragment.adapter.notifyDataSetChanged();
    }
}
