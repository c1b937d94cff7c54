/*
 * Callback that hands over a chosen note view model together with an integer position.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.android.destination.view.travels.model.ItineraryNoteViewModel;

interface OnNoteSelectListener
{
  void onNoteSelected(ItineraryNoteViewModel model, int position);
}
