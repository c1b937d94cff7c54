/*
 * Holder for image rows. DragSortController2 uses imageView as its second tap target, after the
 * inherited descText.
 */
package ctrip.android.destination.view.travels.edit;

import android.widget.ImageView;

/**
 * 照片
 */
class SpotImageViewHolder extends DateNoteViewHolder
{
    final TrNoteEditFragment fragment;
    ImageView imageView;
    ImageView editIcon;

    SpotImageViewHolder(TrNoteEditFragment fragment)
    {
        super( fragment);
        this.fragment = fragment;
    }
}
