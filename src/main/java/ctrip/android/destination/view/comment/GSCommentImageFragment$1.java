/*
 * Click listener for the header's delete button that asks GSCommentImageFragment, through
 * delImage, to confirm removing the shown image.
 */
package ctrip.android.destination.view.comment;

import android.view.View;

class GSCommentImageFragment$1
  implements View.OnClickListener
{
  final GSCommentImageFragment fragment;

  GSCommentImageFragment$1(GSCommentImageFragment paramGSCommentImageFragment)
  {
    this.fragment = paramGSCommentImageFragment;
  }

  public void onClick(View paramView)
  {
    this.fragment.delImage();
  }
}
