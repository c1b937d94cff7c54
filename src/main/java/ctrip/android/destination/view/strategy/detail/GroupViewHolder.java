/*
 * Plain holder for a group row's container, title, divider and icon; with no constructor, the
 * creator assigns each field.
 */
package ctrip.android.destination.view.strategy.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.svg.SVGImageView;

class GroupViewHolder {
    public LinearLayout container;
    public TextView titleTV;
    public View divider;
    public SVGImageView iconView;
}
