/*
 * Activity-result callback that, only when the started activity returns RESULT_OK, posts a task
 * that opens the comment detail after 500 ms; other result codes do nothing.
 */
package ctrip.android.destination.view.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import ctrip.android.destination.view.support.ActivityStarter;

class GSPoiCommentListFragmentClosure7 implements ActivityStarter.OnActivityResultCallback {

    final GSPoiCommentListFragment fragment;

    GSPoiCommentListFragmentClosure7(GSPoiCommentListFragment fragmentIn) {
        fragment = fragmentIn;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            new Handler().postDelayed(new GSPoiCommentDetailOpenRunnable(this), 500);
        }
    }

}
