/*
 * Handles the done button by logging the click and page trace, then saving the dragged POI
 * assignments on the fragment before removing the top fragment.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.View;

import ctrip.android.destination.view.util.TraceUtil;

class PoiContentDragFragmentClosure4 implements View.OnClickListener {

    final PoiContentDragFragment dragFragment;

    PoiContentDragFragmentClosure4(final PoiContentDragFragment fragment) {
        this.dragFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TraceUtil.logClick("c_poi_entry_done");
        TraceUtil.logPageTrace("GS11302", "目的地|游记|关联照片|完成");
        this.dragFragment.saveDraggedPois();
        this.dragFragment.removeTopFragment();
    }
}
