/*
 * Runnable that opens the cover preview for the shared model's cover image, only when a cover is
 * set and the captured position is above zero.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.foundation.util.StringUtil;

class TrNoteEditFragment$6
  implements Runnable
{
  final TrNoteEditFragment editFragment;
  final int position;
  
  TrNoteEditFragment$6(TrNoteEditFragment fragment, int position)
  {
    this.editFragment = fragment;
    this.position = position;
  }
  
  @Override
  public void run()
  {
    if ((!StringUtil.emptyOrNull(TrNoteEditFragment.editViewModel.coverImg)) && (this.position > 0)) {
      TrNoteEditFragment.showCoverPreview(this.editFragment, TrNoteEditFragment.editViewModel.coverImg);
    }
  }
}
