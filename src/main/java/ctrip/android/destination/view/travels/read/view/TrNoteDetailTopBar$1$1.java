/*
 * Callback for the local-save path of the edit click. When saveDistrictJournal reports completion,
 * it ignores the action and the Boolean result and hands control to the owning listener's
 * saveLocalAndFinish.
 */
package ctrip.android.destination.view.travels.read.view;

import ctrip.android.destination.sender.destination.core.ProcessCallback;

class TrNoteDetailTopBar$1$1 implements ProcessCallback {
    final TrNoteDetailTopBar$1 clickListener;

    TrNoteDetailTopBar$1$1(TrNoteDetailTopBar$1 listener) {
        this.clickListener = listener;
    }

    @Override
    public void onProcessFinish(int action, Object t) {
        onSaved(action, (Boolean) t);
    }

    public void onSaved(int action, Boolean hasSend) {
        this.clickListener.saveLocalAndFinish();
    }
}
