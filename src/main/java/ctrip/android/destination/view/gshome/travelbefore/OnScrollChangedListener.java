package ctrip.android.destination.view.gshome.travelbefore;

/**
 * Single-method callback that takes four int values and returns nothing.
 */
interface OnScrollChangedListener
{
    void onScrollChanged(final int p0, final int p1, final int p2, final int p3);
}
