/*
 * Caches one flight row's views so that recycled rows skip findViewById. It is filled by findViews
 * in GSFightCmtAdapter.
 */
package ctrip.android.destination.view.comment.ad;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
	
	  public ImageView icon;
	  public TextView flightName;
	  public TextView content;
    public ImageView arrow;
    public TextView iscomment;

}
