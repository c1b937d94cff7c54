/*
 * Click handler for the author avatar. It logs the "c_profile" trace code and opens the author's
 * profile as an H5 page, passing the author's user id as the URL argument.
 */
package ctrip.android.destination.view.travels.read.view;

import android.view.View;

import ctrip.android.destination.business.districtEx.model.JournalAuthorModel;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.foundation.util.StringUtil;

class TrNoteDetailCoverView$3 implements View.OnClickListener {
    final TrNoteDetailCoverView coverView;

    final JournalAuthorModel author;

    TrNoteDetailCoverView$3(final TrNoteDetailCoverView coverView, final JournalAuthorModel author) {
        this.coverView = coverView;
        this.author = author;
    }

    @Override
    public void onClick(View v) {
        TraceUtil.logCode("c_profile");
        // The tap is logged even when the user id is empty or null; only a non-empty id opens the
        // page.
        if (!StringUtil.emptyOrNull(author.userId)) {
            GSH5Util.openH5Page(coverView.coverContainer.getContext(), "", GSH5Url.USER_PROFILE,
                    new Object[]{author.userId});
        }
    }
}
