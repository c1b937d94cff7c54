/*
 * Loading dialog whose content is a single image created with the fragment's activity. Its onKnown
 * callback clears the fragment's isDraft flag and then finishes the current activity.
 */
package ctrip.android.destination.view.travels.edit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.widget.BaseLoadingDialog;

class TrNoteEditFragment$14
  extends BaseLoadingDialog
{
  final TrNoteEditFragment editFragment;
  
  TrNoteEditFragment$14(TrNoteEditFragment fragment, Context context)
  {
    super(context);
    this.editFragment = fragment;
  }
  
  @Override
  public View createContentView()
  {
    ImageView imageView = new ImageView(this.editFragment.getActivity());
    imageView.setImageResource(R.drawable.dest_ite_save_loading);
    return imageView;
  }
  
  @Override
  public void onKnown()
  {
    this.editFragment.isDraft = false;
    this.editFragment.finishCurrentActivity();
  }
}
