/*
 * Passes the context and orientation straight to DividerItemDecoration and adds nothing; any
 * orientation other than 0 or 1 makes the parent throw IllegalArgumentException.
 */
package ctrip.android.destination.library.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A line between a list's items, across (HORIZONTAL, 0) or along (VERTICAL, 1) the list, in the
 * theme's list divider.
 */
public class GSDividerItemDecoration extends DividerItemDecoration {

    public GSDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
