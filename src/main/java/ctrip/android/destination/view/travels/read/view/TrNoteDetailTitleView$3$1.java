/*
 * Completion callback for saving the journal under the local id. Whatever the result code or
 * success flag, it reopens the editor for that local id and closes the activity.
 */
package ctrip.android.destination.view.travels.read.view;

import ctrip.android.destination.sender.destination.core.ProcessCallback;

class TrNoteDetailTitleView$3$1 implements ProcessCallback {
    final TrNoteDetailTitleView$3 owner;

    TrNoteDetailTitleView$3$1(final TrNoteDetailTitleView$3 owner) {
        this.owner = owner;
    }

    @Override
    public void onProcessFinish(int resultCode, Object result) {
        onSaved(resultCode, (Boolean) result);
    }

    public void onSaved(int resultCode, Boolean isSuccess) {
        owner.titleView.exitWithLocalId();
    }
}
