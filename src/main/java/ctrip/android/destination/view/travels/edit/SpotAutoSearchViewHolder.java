/*
 * Holds the icon and text views of one suggestion row, cached in the row's tag by
 * SpotAutoSearchAdapter, together with the owning fragment.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.android.view.svg.SVGImageView;
import ctrip.base.logical.component.widget.CtripTextView;

class SpotAutoSearchViewHolder {

    final SpotAutoSearchFragment fragment;

    SVGImageView iconView;

    CtripTextView textView;

    SpotAutoSearchViewHolder(SpotAutoSearchFragment fragment) {
        this.fragment = fragment;
    }

}
