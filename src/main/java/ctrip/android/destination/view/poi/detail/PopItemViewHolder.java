/*
 * Caches a popup row's views; each layout sets either iconImage or filterText, never both.
 */
package ctrip.android.destination.view.poi.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class PopItemViewHolder {

	View selectedMark;
	TextView labelText;
	ImageView iconImage;
        TextView filterText;
}
