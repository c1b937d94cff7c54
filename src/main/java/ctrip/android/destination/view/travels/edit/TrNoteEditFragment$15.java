/*
 * PoiCommentFragment variant for the edit screen. When a POI is removed, its node is looked up in
 * the shared nodeList and removed, then the list is cleaned, the draft saved and the adapter
 * refreshed.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.android.destination.view.travels.helper.ItineraryNodeHelper;
import ctrip.android.destination.view.travels.model.ItineraryLocationViewModel;

class TrNoteEditFragment$15
  extends PoiCommentFragment
{
  final TrNoteEditFragment editFragment;
  
  TrNoteEditFragment$15(TrNoteEditFragment fragment, ItineraryLocationViewModel model)
  {
    super(model);
    this.editFragment = fragment;
  }
  
  @Override
  void onPoiRemoved(ItineraryLocationViewModel model)
  {
    // indexOf uses equals and yields -1 when the model is absent; removeNodeAt receives that value
    // as is.
    int index = TrNoteEditFragment.editViewModel.nodeList.indexOf(model);
    ItineraryNodeHelper.removeNodeAt(TrNoteEditFragment.editViewModel.nodeList, index);
    ItineraryNodeHelper.cleanNodes(TrNoteEditFragment.editViewModel.nodeList);
    this.editFragment.markDraftAndSave();
    this.editFragment.adapter.notifyDataSetChanged();
  }
}
