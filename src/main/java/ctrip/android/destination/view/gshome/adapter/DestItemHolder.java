/*
 * Cached view references for one GSDestAdapter row, stored as the row view's tag so findViewById
 * is not repeated.
 */
package ctrip.android.destination.view.gshome.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DestItemHolder {
    public ImageView image;
    public ImageView maskImage;
    public TextView nameCh;
    public TextView nameEn;

    DestItemHolder() {
    }
}
