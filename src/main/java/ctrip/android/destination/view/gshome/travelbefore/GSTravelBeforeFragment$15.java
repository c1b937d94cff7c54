/*
 * Click listener for the picture button that only logs the c_picture_button trace code. It opens
 * nothing and changes no fragment state.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.view.View;

import ctrip.android.destination.view.util.TraceUtil;

class GSTravelBeforeFragment$15 implements View.OnClickListener {
    final GSTravelBeforeFragment fragment;
    
    GSTravelBeforeFragment$15(final GSTravelBeforeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        TraceUtil.logCode("c_picture_button");
    }
}
