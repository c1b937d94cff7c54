/*
 * Retry button handler for a failed book-list load: asks the fragment to load again the area id
 * kept by the failed request's callback.
 */
package ctrip.android.destination.view.strategy;

import android.view.View;

class GS_StategyMainFragment$10$2 implements View.OnClickListener {
    final GS_StategyMainFragment$10 callback;

    GS_StategyMainFragment$10$2(GS_StategyMainFragment$10 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        this.callback.fragment.loadBookForArea(this.callback.categoryId);
    }
}
