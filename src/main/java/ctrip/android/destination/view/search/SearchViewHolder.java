/*
 * Holds a row's title view, assigned by the caller after construction, and an SVG icon view looked
 * up from the row in the constructor.
 */
package ctrip.android.destination.view.search;

import android.view.View;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.view.svg.SVGImageView;

class SearchViewHolder {
    TextView titleView;

    SVGImageView svgImageView;

    SearchViewHolder(View view) {
        svgImageView = (SVGImageView) view.findViewById(R.id.svg_iv);
    }
}
