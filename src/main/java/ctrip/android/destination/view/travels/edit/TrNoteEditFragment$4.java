/*
 * DatePickerDialog for the edit fragment whose onStop is overridden with an empty body, so
 * DatePickerDialog's own onStop code does not run.
 */
package ctrip.android.destination.view.travels.edit;

import android.app.DatePickerDialog;
import android.content.Context;

class TrNoteEditFragment$4
  extends DatePickerDialog
{
  final TrNoteEditFragment editFragment;
  
  TrNoteEditFragment$4(TrNoteEditFragment fragment, Context context, int theme, DatePickerDialog.OnDateSetListener listener, int year, int month, int day)
  {
    super(context, theme, listener, year, month, day);
    this.editFragment = fragment;
  }
  
  @Override
  protected void onStop() {}
}
