/*
 * Holds a content text, a title text and a container view, plus the GSMyActivitysAdapter passed in
 * at construction.
 */
package ctrip.android.destination.view.gshome.mygs;

import android.view.View;
import android.widget.TextView;

class CommentViewHolder {
    TextView contentView;
    View container;
    TextView titleView;

    final GSMyActivitysAdapter owner;

    CommentViewHolder(GSMyActivitysAdapter adapter) {
        this.owner = adapter;
    }
}
