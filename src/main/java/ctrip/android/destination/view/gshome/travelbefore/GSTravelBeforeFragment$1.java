/*
 * Click listener that starts the data load again by calling the owning fragment's requestData each
 * time the bound view is tapped.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.view.View;

class GSTravelBeforeFragment$1 implements View.OnClickListener {
    final GSTravelBeforeFragment fragment;
    
    GSTravelBeforeFragment$1(final GSTravelBeforeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        this.fragment.requestData();
    }
}
