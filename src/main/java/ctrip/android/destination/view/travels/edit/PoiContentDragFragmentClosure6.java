/*
 * A loading dialog whose content view is a single ImageView showing the unknown-drag loading
 * drawable, built from the owning fragment's activity rather than from the context passed to the
 * dialog.
 */
package ctrip.android.destination.view.travels.edit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.widget.BaseLoadingDialog;

class PoiContentDragFragmentClosure6 extends BaseLoadingDialog {

    final PoiContentDragFragment dragFragment;

    PoiContentDragFragmentClosure6(final PoiContentDragFragment poiContentDragFragment, Context context) {
        super(context);
        this.dragFragment = poiContentDragFragment;
    }

    @Override
    public View createContentView() {
        ImageView v = new ImageView(this.dragFragment.getActivity());
        v.setImageResource(R.drawable.dest_ite_unknown_drag_loading);
        return v;
    }
}
