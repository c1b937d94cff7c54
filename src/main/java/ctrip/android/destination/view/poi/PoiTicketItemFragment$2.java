/*
 * Item-click listener for the ticket list. It passes the tapped row's position straight to the
 * fragment's itemSelectedListener, so that listener must be set before any row is tapped.
 */
package ctrip.android.destination.view.poi;

import android.view.View;
import android.widget.AdapterView;

class PoiTicketItemFragment$2 implements AdapterView.OnItemClickListener {
    final PoiTicketItemFragment fragment;
    PoiTicketItemFragment$2(PoiTicketItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.itemSelectedListener.onItemSelected(position);
    }

}
