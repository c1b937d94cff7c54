/*
 * Reacts to a note being picked. It finds the note in the shared nodeList by equals, then
 * refreshes the adapter and scrolls to it. It marks the draft and saves whether or not the note
 * was found, and finally schedules the note tip if the preference allows.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.destination.view.travels.model.ItineraryNoteViewModel;

import java.util.ArrayList;

class TrNoteEditFragment$19
  implements OnNoteSelectListener
{
  final TrNoteEditFragment editFragment;
  
  TrNoteEditFragment$19(TrNoteEditFragment fragment)
  {
    this.editFragment = fragment;
  }
  
  @Override
  public void onNoteSelected(ItineraryNoteViewModel model, int position)
  {
    ArrayList<ItineraryBaseNodeViewModel> nodeList = TrNoteEditFragment.editViewModel.nodeList;
    for (int index = 0; index < nodeList.size(); index++)
    {
      if (nodeList.get(index).equals(model))
      {
        this.editFragment.adapter.notifyDataSetChanged();
        TrNoteEditFragment.scrollToNode(this.editFragment, index);
        break;
      }
    }
    this.editFragment.markDraftAndSave();
    // The preference defaults to true, so the tip keeps appearing until that key is stored as
    // false; the delay puts the tip after the refresh and scroll.
    if (PreferencesHelper.getInstance(this.editFragment.getActivity()).getBoolean("sp_destination_key_dest_ite_note_show", true)) {
      this.editFragment.handler.postDelayed(new TrNoteEditFragment$19$1(this, model), 400L);
    }
  }
}
