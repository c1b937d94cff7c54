/*
 * Holds references to a row's root view, image, title and subtitle text views, and SVG icon.
 */
package ctrip.android.destination.view.strategy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.svg.SVGImageView;

class GroupItemViewHolder
{

    View rootView;

    ImageView imageView;

    TextView titleText;

    TextView subtitleText;

    SVGImageView svgView;
}
