/*
 * Exposes each child of a HorizontalListView to accessibility services and carries out their
 * requests. Both node info and actions first map the host view to an adapter position, and give up
 * when it is -1, when the adapter is missing, or when the list or the item is disabled. Select and
 * clear-selection go through setSelection. Click and long click reuse the list's own item click
 * and long-press paths, and are offered only when the list is clickable or long-clickable.
 */
package ctrip.android.destination.view.widget;

import android.os.Bundle;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ListAdapter;

class HorizontalAccessibilityDelegate extends AccessibilityDelegateCompat {
    final HorizontalListView listView;

    HorizontalAccessibilityDelegate(final HorizontalListView listView) {
        super();
        this.listView = listView;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);

        final int position = listView.getPositionForView(host);
        final ListAdapter adapter = listView.getAdapter();

        if ((position == -1) || (adapter == null)) {
            return;
        }

        if (!listView.isEnabled()) {
            return;
        }

        if (adapter.isEnabled(position)) {
            // The selected item offers only clear-selection and every other item offers only
            // select, which matches the checks in performAccessibilityAction.
            if (position == listView.getSelectedItemPosition()) {
                info.setSelected(true);
                info.addAction(AccessibilityNodeInfo.ACTION_CLEAR_SELECTION);
            } else {
                info.addAction(AccessibilityNodeInfo.ACTION_SELECT);
            }

            if (listView.isClickable()) {
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK);
                info.setClickable(true);
            }

            if (listView.isLongClickable()) {
                info.addAction(AccessibilityNodeInfo.ACTION_LONG_CLICK);
                info.setLongClickable(true);
            }
        }
    }

    @Override
    public boolean performAccessibilityAction(final View host, final int action, final Bundle arguments) {
        // Actions that the base delegate already handles return true here and never reach the
        // list-specific cases.
        if (super.performAccessibilityAction(host, action, arguments)) {
            return true;
        }

        final int position = listView.getPositionForView(host);
        final ListAdapter adapter = listView.getAdapter();

        if ((position == -1) || (adapter == null)) {
            // Cannot perform actions on invalid items
            return false;
        }

        if (!listView.isEnabled()) {
            // Cannot perform actions on disabled items
            return false;
        }

        if (!adapter.isEnabled(position)) {
            // Cannot perform actions on disabled items
            return false;
        }

        // The row id is fetched once, for the click and long-click cases.
        final long id = listView.getItemIdAtPosition(position);

        // Each case that does not apply breaks out to return false, for example select on the item
        // that is already selected, or click while the list is not clickable.
        switch (action) {
            case AccessibilityNodeInfo.ACTION_SELECT: {
                if (listView.getSelectedItemPosition() != position) {
                    listView.setSelection(position);
                    return true;
                }
            } break;

            case AccessibilityNodeInfo.ACTION_CLEAR_SELECTION: {
                if (listView.getSelectedItemPosition() == position) {
                    // Setting position -1 removes the selection rather than selecting another
                    // item.
                    listView.setSelection(-1);
                    return true;
                }
            } break;

            case AccessibilityNodeInfo.ACTION_CLICK: {
                if (listView.isClickable()) {
                    return listView.performItemClick(host, position, id);
                }
            } break;

            case AccessibilityNodeInfo.ACTION_LONG_CLICK: {
                if (listView.isLongClickable()) {
                    return listView.performLongPress(host, position, id);
                }
            } break;
        }

        return false;
    }
}
