/*
 * Change listener that calls markDraftAndSave on the edit fragment for every change notification
 * it receives.
 */
package ctrip.android.destination.view.travels.edit;

class TrNoteEditFragment$5
  implements OnChangeListener
{
  final TrNoteEditFragment editFragment;
  
  TrNoteEditFragment$5(TrNoteEditFragment fragment)
  {
    this.editFragment = fragment;
  }
  
  @Override
  public void onChanged()
  {
    this.editFragment.markDraftAndSave();
  }
}
