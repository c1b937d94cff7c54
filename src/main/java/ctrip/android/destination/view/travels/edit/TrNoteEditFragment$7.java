/*
 * Route edit dialog whose dismissal cleans the shared node list, saves the draft only when changed
 * is true, and refreshes the adapter in every case.
 */
package ctrip.android.destination.view.travels.edit;

import android.content.Context;

import ctrip.android.destination.view.travels.helper.ItineraryNodeHelper;

class TrNoteEditFragment$7
  extends CtripRouteEditDialog
{
  final TrNoteEditFragment editFragment;
  
  TrNoteEditFragment$7(TrNoteEditFragment fragment, Context context, int theme)
  {
    super(context, theme);
    this.editFragment = fragment;
  }
  
  @Override
  public void onDialogDismissed(boolean changed)
  {
    ItineraryNodeHelper.cleanNodes(TrNoteEditFragment.editViewModel.nodeList);
    if (changed) {
      this.editFragment.markDraftAndSave();
    }
    this.editFragment.adapter.notifyDataSetChanged();
  }
}
