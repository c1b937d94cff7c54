/*
 * Holds references to a row's linear container, title and subtitle text views, and SVG icon.
 */
package ctrip.android.destination.view.strategy;

import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.svg.SVGImageView;

class ChildItemViewHolder
{

    LinearLayout container;

    TextView titleView;

    SVGImageView svgIcon;

    TextView subtitleView;
}
