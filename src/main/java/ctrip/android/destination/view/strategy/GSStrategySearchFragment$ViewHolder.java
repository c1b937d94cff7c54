/*
 * Plain holder for one row's title text view and two SVG image views, arrow and icon.
 */
package ctrip.android.destination.view.strategy;

import android.widget.TextView;

import ctrip.android.view.svg.SVGImageView;

public class GSStrategySearchFragment$ViewHolder {
	public TextView mTitleView;
	public SVGImageView arrow;
	public SVGImageView icon;
}
