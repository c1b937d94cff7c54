/*
 * Reaches the editor through the listener it was built with: the new name goes to the editor's
 * title box and the static editViewModel, then markDraftAndSave stores it.
 */
package ctrip.android.destination.view.travels.edit;

/**
 * Takes the title written in the title editor into the note and its header.
 */
class TrNoteEditFragment$12$1
  implements TitleFragment.OnNameChangeListener
{
  final TrNoteEditFragment$12 titleClickListener;

  TrNoteEditFragment$12$1(TrNoteEditFragment$12 titleClickListener)
  {
    this.titleClickListener = titleClickListener;
  }

  @Override
  public void onNameChanged(String name)
  {
    this.titleClickListener.editFragment.titleText.setText(name);
    TrNoteEditFragment.editViewModel.title = name;
    this.titleClickListener.editFragment.markDraftAndSave();
  }
}
