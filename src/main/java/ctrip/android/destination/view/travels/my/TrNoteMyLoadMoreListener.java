/*
 * Passes each page number that DestinationLoadMore asks for straight on to the remote list
 * fragment's loadPage.
 */
package ctrip.android.destination.view.travels.my;

import ctrip.android.destination.view.common.DestinationLoadMore;

class TrNoteMyLoadMoreListener extends DestinationLoadMore {
    final TrNoteMyRemoteListFragment fragment;

    TrNoteMyLoadMoreListener(TrNoteMyRemoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void loadPage(int page) {
        fragment.loadPage(page);
    }
}
