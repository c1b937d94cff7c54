package ctrip.android.destination.view.comment;

import android.view.View;

class GSCommentImageFragment$2
  implements View.OnClickListener
{
  final GSCommentImageFragment fragment;

  GSCommentImageFragment$2(GSCommentImageFragment paramGSCommentImageFragment)
  {
    this.fragment = paramGSCommentImageFragment;
  }

  public void onClick(View paramView)
  {
    // Removes the current image; an empty list returns at once so the caller receives no pictures.
    this.fragment.allImageList.remove(this.fragment.currentImageIndex);
    if (this.fragment.allImageList.size() == 0)
    {
      this.fragment.back();
      return;
    }
    this.fragment.count = (-1 + this.fragment.count);
    this.fragment.imageAdapter.notifyDataSetChanged();
    int i = 0;
    // With more than one image left the current index is kept, falling back to 0 if it is
    // negative or to the last image if it is past the end; with one left, index 0 is shown.
    if (this.fragment.allImageList.size() > 1)
    {
      i = this.fragment.currentImageIndex;
      boolean bool = i < 0;
      i = 0;
      if (!bool)
        i = this.fragment.currentImageIndex;
      if (i >= this.fragment.allImageList.size())
        i = this.fragment.allImageList.size() - 1;
    }
    this.fragment.setImageInfo(i);
  }
}
