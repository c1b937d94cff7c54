/*
 * Holds the icon and text views of one ordinary search-result row, stored as the row's tag by
 * SpotSearchAdapter, plus the owning fragment.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.android.view.svg.SVGImageView;
import ctrip.base.logical.component.widget.CtripTextView;

class SpotSearchViewHolder {

    final SpotSearchFragment fragment;

    SVGImageView iconView;

    CtripTextView textView;

    SpotSearchViewHolder(SpotSearchFragment fragment) {
        this.fragment = fragment;
    }

}
