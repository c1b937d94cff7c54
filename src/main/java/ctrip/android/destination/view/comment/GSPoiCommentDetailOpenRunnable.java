/*
 * Deferred task, posted by the activity-result callback, that opens the comment detail for the
 * fragment's resource id, suggested type and global POI id.
 */
package ctrip.android.destination.view.comment;

class GSPoiCommentDetailOpenRunnable implements Runnable{

    final GSPoiCommentListFragmentClosure7 parent;

    GSPoiCommentDetailOpenRunnable(GSPoiCommentListFragmentClosure7 parentIn){
        parent = parentIn;
    }

    @Override
    public void run() {
        GSCommentDetail.goWithCheck(parent.fragment, parent.fragment.resId, parent.fragment.resType.suggestResourceType, "", "",
                parent.fragment.mGloblePoiId);
    }
}
