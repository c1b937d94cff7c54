/*
 * Caches the four views of one spot grid cell so SpotAdapter avoids repeated lookups.
 */
package ctrip.android.destination.view.travels.edit;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

class SpotViewHolder
{
  TextView nameText;
  ImageView spotImage;
  ImageView addImage;
  FrameLayout itemLayout;
}
