/*
 * Share button handler that ignores fast repeat taps, then logs "c_share" and asks the title view
 * to share its current journal.
 */
package ctrip.android.destination.view.travels.read.view;

import android.view.View;

import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CheckDoubleClick;

class TrNoteDetailTitleView$1 implements View.OnClickListener {
    final TrNoteDetailTitleView titleView;

    TrNoteDetailTitleView$1(final TrNoteDetailTitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            TraceUtil.logCode("c_share");
            titleView.share();
        }
    }
}
