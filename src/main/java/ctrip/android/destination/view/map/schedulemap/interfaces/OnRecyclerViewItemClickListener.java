/*
 * Callback for a list row click, passing the clicked view and an untyped object.
 */
package ctrip.android.destination.view.map.schedulemap.interfaces;

import android.view.View;

public interface OnRecyclerViewItemClickListener {
    public void onItemClick(View view, Object object);
}
