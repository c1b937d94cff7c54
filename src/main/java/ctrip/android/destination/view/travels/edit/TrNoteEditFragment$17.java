package ctrip.android.destination.view.travels.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.widget.BaseLoadingDialog;

class TrNoteEditFragment$17
  extends BaseLoadingDialog
{
  final TrNoteEditFragment editFragment;
  final String noteText;
  
  TrNoteEditFragment$17(TrNoteEditFragment fragment, Context context, String noteText)
  {
    super(context);
    this.editFragment = fragment;
    this.noteText = noteText;
  }
  
  @Override
  public View createContentView()
  {
    // noteText is captured at construction, so later edits to the note do not change what this
    // dialog shows.
    View view = LayoutInflater.from(this.editFragment.getActivity()).inflate(R.layout.dest_gs_itinerary_note_loading, null);
    ((TextView)view.findViewById(R.id.note)).setText(this.noteText);
    return view;
  }
}
