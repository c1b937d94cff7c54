/*
 * Click handler that logs a trace code and opens TitleFragment, seeded with the edit fragment's
 * current title text.
 */
package ctrip.android.destination.view.travels.edit;

import android.os.Bundle;
import android.view.View;

import ctrip.android.destination.R;
import ctrip.android.destination.view.util.FragmentUtil;
import ctrip.android.destination.view.util.TraceUtil;

class TrNoteEditFragment$12
  implements View.OnClickListener
{
  final TrNoteEditFragment editFragment;
  
  TrNoteEditFragment$12(TrNoteEditFragment fragment)
  {
    this.editFragment = fragment;
  }
  
  @Override
  public void onClick(View view)
  {
    TraceUtil.logCode("c_title_edit");
    TitleFragment titleFragment = new TitleFragment();
    Bundle bundle = new Bundle();
    bundle.putString(TitleFragment.keyTitle, this.editFragment.titleText.getText().toString());
    titleFragment.setArguments(bundle);
    // The callback is built with this listener, which gives it a path back to the edit fragment.
    titleFragment.setCallback(new TrNoteEditFragment$12$1(this));
    // The title screen is placed in android.R.id.content, the activity's root container, with its
    // class name as the tag and four animation resources.
    FragmentUtil.replaceFragment(this.editFragment.getActivity().getSupportFragmentManager(), titleFragment, android.R.id.content, titleFragment.getClass().getName(), 2130968587, R.anim.dest_anim_fragment_bottom_out, R.anim.dest_anim_fragment_bottom_close_in, R.anim.dest_anim_fragment_bottom_close_out);
  }
}
