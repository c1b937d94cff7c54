/*
 * Routes every click on the view it is set on to OnRefreashClick, whichever view was clicked.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.view.View;

/** The retry of the page's loading view; it is the view's click listener. */
abstract class OnRefreashClickListener implements View.OnClickListener {

    abstract void OnRefreashClick();

    @Override
    public void onClick(View v) {
        OnRefreashClick();
    }
}
