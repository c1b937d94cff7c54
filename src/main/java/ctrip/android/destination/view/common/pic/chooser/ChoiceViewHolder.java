/*
 * Groups a choice page's header views with the DestBasePicChoiceFragment that owns them. Only the
 * fragment is set at construction, and the constructor is package-private while the view fields
 * are public.
 */
package ctrip.android.destination.view.common.pic.chooser;

import android.widget.TextView;

import ctrip.base.logical.component.widget.CtripTitleView;

/**
 * The header views of a picture choice page: its title bar, the count of picked pictures and the
 * hint line.
 */
public class ChoiceViewHolder {

    final DestBasePicChoiceFragment fragment;
    public CtripTitleView titleView;
    public TextView countView;
    public TextView hintView;

    ChoiceViewHolder(DestBasePicChoiceFragment fragment) {
        this.fragment = fragment;
    }
}
