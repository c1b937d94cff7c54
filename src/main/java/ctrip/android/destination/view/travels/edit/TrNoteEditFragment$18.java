/*
 * Click handler that scrolls the list back to its first row and opens the keyboard on the title
 * field, doing nothing while titleText is null.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.View;

import ctrip.android.destination.view.util.KeyboardUtil;

class TrNoteEditFragment$18
  implements View.OnClickListener
{
  final TrNoteEditFragment editFragment;
  
  TrNoteEditFragment$18(TrNoteEditFragment fragment)
  {
    this.editFragment = fragment;
  }
  
  @Override
  public void onClick(View view)
  {
    if (this.editFragment.titleText != null)
    {
      this.editFragment.listView.setSelection(0);
      KeyboardUtil.showKeyboard(this.editFragment.titleText);
    }
  }
}
