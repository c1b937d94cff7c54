/*
 * Runnable that selects the list row at the position captured when it was created.
 */
package ctrip.android.destination.view.travels.edit;

class TrNoteEditFragment$2
  implements Runnable
{
  final TrNoteEditFragment editFragment;
  final int position;
  
  TrNoteEditFragment$2(TrNoteEditFragment fragment, int position)
  {
    this.editFragment = fragment;
    this.position = position;
  }
  
  @Override
  public void run()
  {
    this.editFragment.listView.setSelection(this.position);
  }
}
