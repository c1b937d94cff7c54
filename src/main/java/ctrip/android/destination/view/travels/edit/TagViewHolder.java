/*
 * Holds the tag text view of a tag row, so TagAdapter can rebind a reused row without looking the
 * view up again.
 */
package ctrip.android.destination.view.travels.edit;

import android.widget.TextView;

/**
 * 添加标签
 */
class TagViewHolder
{
     TextView tagText;
}
