/*
 * Caches one row's name, state and arrow views so that QualityItemAdapter can skip the
 * findViewById calls on recycled rows.
 */
package ctrip.android.destination.view.merchant.acquirer.quality;

import android.widget.ImageView;
import android.widget.TextView;

class QualityViewHolder {
	TextView nameView;
	TextView stateView;
	ImageView arrowView;

	QualityViewHolder() {}

}
