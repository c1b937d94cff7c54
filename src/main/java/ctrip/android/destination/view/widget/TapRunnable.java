/*
 * Runs after a tap's delay. If the list is still in touch mode 0, it moves to mode 1, shows the
 * pressed state and selector on the touched child, and then either starts the long-press check or
 * sets touch mode 2.
 */
package ctrip.android.destination.view.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewConfiguration;

final class TapRunnable implements Runnable {

    final HorizontalListView listView;

    TapRunnable(final HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        if (listView.touchMode == 0) {
            // This should happen the first time someone taps the list,
            // and we have set the pressed state in this state
            listView.touchMode = 1;
            final View child = listView.getChildAt(listView.motionPosition - listView.firstPosition);

            // If there is no child at that position, or the child has focusable descendants, touch
            // mode stays at 1 and nothing is pressed.
            if (child != null && !child.hasFocusable()) {

                listView.layoutMode = 0;
                if (!listView.dataChanged) {
                    listView.setPressed(true);
                    child.setPressed(true);

                    listView.layoutChildren();
                    listView.positionSelector(listView.motionPosition, child);
                    listView.refreshDrawableState();
                    listView.positionSelector(listView.motionPosition, child);
                    listView.refreshDrawableState();
                    final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                    final boolean longClickable = listView
                            .isLongClickable();

                    // A transition selector runs over the system long-press timeout when long
                    // clicks are allowed; otherwise it is reset to its start.
                    if (listView.selector != null) {
                        final Drawable d = listView.selector.getCurrent();
                        if (d != null && d instanceof TransitionDrawable) {
                            if (longClickable) {
                                ((TransitionDrawable) d).startTransition(longPressTimeout);
                            } else {
                                ((TransitionDrawable) d).resetTransition();
                            }
                        }
                    }

                    if (longClickable) {
                        // The long-press check posted here decides the outcome later, and touch
                        // mode stays 1 in the meantime.
                        listView.postLongPressCheck();
                    } else {
                        listView.touchMode = 2;
                    }

                } else {
                    // The data changed since the touch, so nothing is pressed and touch mode goes
                    // straight to 2.
                    listView.touchMode = 2;
                }
            }
        }
    }
}
