/*
 * Click handler for the title bar: the back icon sends a back key event, and the refresh icon
 * calls the activity's goHome with -1.
 */
package ctrip.android.destination.view.comment;

import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.view.R;

class GSPoiCommentListFragmentClosure12 implements View.OnClickListener {

    final GSPoiCommentListFragment fragment;

    GSPoiCommentListFragmentClosure12(GSPoiCommentListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens once the fragment is detached, since the host activity is cast to the
        // base activity type before use.
        if(fragment.getActivity() != null) {
            CtripBaseActivityV2 act = ((CtripBaseActivityV2) fragment.getActivity());
            int viewId = v.getId();
            if (viewId == R.id.iv_back) {
                fragment.sendKeyBackEvent();
            } else if (viewId == R.id.iv_refresh) {
                act.goHome(-1);
            }
        }
    }
}
