/*
 * Presenter contract: read the launch intent, show loading, and load journal detail.
 */
package ctrip.android.destination.view.travels.read.presenter;

import android.content.Intent;

public interface ITrNoteDetailHomePresenter {
    void loadDetail();
    void readIntent(Intent intent);
    void showLoading();
}
