/*
 * Keeps a HorizontalListView's item counts, selection and saved state in step with its adapter;
 * each notification marks the data changed, updates the counts, then has the list check focus and
 * lay out again.
 */
package ctrip.android.destination.view.widget;

import android.database.DataSetObserver;
import android.os.Parcelable;

class AdapterDataObserver extends DataSetObserver {
    final HorizontalListView listView;

    private Parcelable savedState = null;

    AdapterDataObserver(final HorizontalListView listView) {
        super();
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        listView.dataChanged = true;

        // oldItemCount must be copied before itemCount is overwritten, because the restore check
        // below compares the two.
        this.listView.oldItemCount = this.listView.itemCount;
        this.listView.itemCount = this.listView.getAdapter().getCount();

        // Restores only on a change from zero items to some items, and clears the saved state
        // afterwards, so it is applied once.
        if (listView.saveStateOnInvalidate && this.savedState != null
                && listView.oldItemCount == 0 && listView.itemCount > 0) {
            // Restore the state saved when the data was invalidated.
            listView.onRestoreInstanceState(this.savedState);
            this.savedState = null;
        } else {
            listView.rememberSyncState();
        }
        listView.checkFocus();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        listView.dataChanged = true;

        if (listView.saveStateOnInvalidate) {
            // Save the instance state so it can be restored on the next change.
            this.savedState = listView.onSaveInstanceState();
        }
        this.listView.oldItemCount = this.listView.itemCount;
        this.listView.itemCount = 0;
        // Clears both the current and next selection, with -1 meaning no position and
        // Long.MIN_VALUE no row id.
        this.listView.selectedPosition = -1;
        this.listView.selectedRowId = Long.MIN_VALUE;
        this.listView.nextSelectedPosition = -1;
        this.listView.nextSelectedRowId = Long.MIN_VALUE;
        this.listView.needSync = false;
        listView.checkFocus();
        listView.requestLayout();
    }
}
