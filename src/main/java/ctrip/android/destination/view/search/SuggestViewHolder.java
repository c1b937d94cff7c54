/*
 * Holds a suggestion row's title view, assigned by the adapter, and an SVG icon view found in the
 * constructor; the no-argument constructor leaves both null.
 */
package ctrip.android.destination.view.search;

import android.view.View;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.view.svg.SVGImageView;

class SuggestViewHolder {
    TextView titleView;

    SVGImageView svgImageView;

    SuggestViewHolder() {

    }

    SuggestViewHolder(View view) {
        svgImageView = (SVGImageView) view.findViewById(R.id.svg_iv);
    }
}
