/*
 * Click handler shared by the filter and sort buttons that opens the matching popup window,
 * comparing the clicked view by identity with the fragment's two containers.
 */
package ctrip.android.destination.view.comment;

import android.view.View;

import ctrip.base.core.util.CheckDoubleClick;

class GSPoiCommentListFragmentClosure2 implements View.OnClickListener {

    final GSPoiCommentListFragment fragment;

    GSPoiCommentListFragmentClosure2(GSPoiCommentListFragment fragmentIn) {
        fragment = fragmentIn;
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped so a popup is not toggled open and shut at once.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (v == fragment.llFilterButtonContainer) {
            fragment.toggleFilterPopupWindow(v);
        } else if (v == fragment.llSortButtonContainer) {
            fragment.toggleSortPopupWindow(v);
        } else {
            assert false;
        }

    }
}
