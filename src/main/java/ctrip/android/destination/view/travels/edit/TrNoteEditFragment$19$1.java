/*
 * Deferred task that shows the tip for the captured note's text on the edit fragment;
 * TrNoteEditFragment$19 posts it with a 400 ms delay.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.android.destination.view.travels.model.ItineraryNoteViewModel;

class TrNoteEditFragment$19$1
  implements Runnable
{
  final TrNoteEditFragment$19 noteSelectListener;
  final ItineraryNoteViewModel model;
  
  TrNoteEditFragment$19$1(TrNoteEditFragment$19 noteSelectListener, ItineraryNoteViewModel model)
  {
    this.noteSelectListener = noteSelectListener;
    this.model = model;
  }
  
  @Override
  public void run()
  {
    this.noteSelectListener.editFragment.showNoteTip(this.model.text);
  }
}
