/*
 * Plain row holder: the owning AlbumAdapter is fixed at construction, and the three
 * package-private view fields are assigned afterwards.
 */
package ctrip.android.destination.view.common.pic.chooser;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row of the album list: cover, name and picture count.
 */
class AlbumViewHolder {

    final AlbumAdapter adapter;
    ImageView imageView;
    TextView nameView;
    TextView countView;

    AlbumViewHolder(AlbumAdapter adapter) {
        this.adapter = adapter;
    }
}
