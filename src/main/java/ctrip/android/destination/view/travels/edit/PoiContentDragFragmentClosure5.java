/*
 * Drags image cells onto the horizontal POI grid. At drag start it brings the image area and the
 * dragged view to the front of each parent, so the view draws above the POI row, and it gives
 * haptic feedback. During the drag it finds the POI cell under the pointer and dims the dragged
 * view unless the view's centre sits over that cell. On release it either refreshes the image grid
 * or hands the drop to handleDrop. In both cases it restores the POI row to the front and clears
 * the scroll view's drag flag.
 */
package ctrip.android.destination.view.travels.edit;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.widget.IteDragListener;

class PoiContentDragFragmentClosure5 extends IteDragListener {

    final PoiContentDragFragment dragFragment;

    PoiContentDragFragmentClosure5(final PoiContentDragFragment poiContentDragFragment, Context context) {
        super(context);
        this.dragFragment = poiContentDragFragment;
    }

    @Override
    public void startDrag(View v, MotionEvent event) {
        super.startDrag(v, event);
        // Each bringChildToFront raises one level of the hierarchy: the scroll container, then the
        // image scroll view, then the grid. All three are needed for the dragged view to draw over
        // the sibling POI layout.
        this.dragFragment.scrollContainer.bringChildToFront(this.dragFragment.imgScrollView);
        this.dragFragment.imgScrollView.bringChildToFront(this.dragFragment.imgGridView);
        this.dragFragment.imgGridView.bringChildToFront(v);
        this.dragFragment.scrollContainer.postInvalidate();
        this.dragFragment.imgScrollView.postInvalidate();
        this.dragFragment.imgGridView.postInvalidate();
        // This flag is cleared again in both branches of endDrag.
        this.dragFragment.imgScrollView.setDrag(true);
        this.dragFragment.imgGridView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }

    @Override
    public void onDrag(View v, MotionEvent event) {
        super.onDrag(v, event);

        View target;
        // The grid's child right edges are in content coordinates, so subtracting the horizontal
        // scroll maps them into view. A cell whose right edge is 480 at scroll 240 is hit by a raw
        // pointer x of 200.
        int scrollX = this.dragFragment.hrScrollView.getScrollX();
        int curX = (int) event.getRawX();
        int index = 0;
        // find the POI cell under the pointer, skipping the first one
        while (true) {
            if (index >= this.dragFragment.poiGridView.getChildCount()) {
                target = null;
                break;
            }
            target = this.dragFragment.poiGridView.getChildAt(index);
            // Index 0 is never chosen as a hover target here, although endDrag can drop onto it;
            // cells are scanned left to right, so the first right edge at or past the pointer
            // wins.
            if (index != 0 && target.getRight() - scrollX >= curX) {
                break;
            }
            index++;
        }

        // The alpha change only runs on API levels at or above HONEYCOMB_MR2.
        if (target != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int[] cur = new int[2];
            v.getLocationOnScreen(cur);
            int curx = cur[0] + v.getWidth() / 2;
            int cury = cur[1] + v.getHeight() / 2;

            int[] des = new int[2];
            target.getLocationOnScreen(des);
            int left = des[0];
            int top = des[1];
            // The hit box uses the dragged view's size, not the target's. A target at (100,50)
            // with a 120x80 dragged view gives the box x 100..220 and y 50..130, and the centre
            // must fall strictly inside it.
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            if (curx > left && curx < right && cury > top && cury < bottom) {
                v.setAlpha(1.0f);
            } else {
                // Outside the target the view is shown at 0.7 alpha as feedback that a release
                // here would not land on that cell.
                v.setAlpha(0.7f);
            }
        }
    }

    @Override
    public void endDrag(View v, MotionEvent event) {
        super.endDrag(v, event);
        View target;
        int index = 0;
        int scrollX = this.dragFragment.hrScrollView.getScrollX();
        int curX = (int) event.getRawX();
        // find the POI cell under the drop point
        while (true) {
            if (index >= this.dragFragment.poiGridView.getChildCount()) {
                // When no cell lies at or right of the drop point, target stays null and the drop
                // counts as a miss.
                index = 0;
                target = null;
                break;
            }
            target = this.dragFragment.poiGridView.getChildAt(index);
            if (target.getRight() - scrollX >= curX) {
                break;
            }
            index++;
        }

        if (target == null) {
            // On a miss the image grid is rebound so the dragged cell is shown in its place again.
            this.dragFragment.dragAdapter.notifyDataSetChanged();
            this.dragFragment.scrollContainer.bringChildToFront(this.dragFragment.newPoiLayout);
            this.dragFragment.newPoiLayout.bringChildToFront(this.dragFragment.hrScrollView);
            this.dragFragment.scrollContainer.postInvalidate();
            this.dragFragment.newPoiLayout.postInvalidate();
            this.dragFragment.imgScrollView.setDrag(false);
        } else {
            // If handleDrop returns false, only the image grid is refreshed. If it returns true,
            // the unknown-drag tip is shown 200 ms later while the preference is true, and that
            // preference defaults to true when the key is unset.
            boolean resort = PoiContentDragFragment.handleDrop(this.dragFragment, v, target, index);
            if (!resort) {
                this.dragFragment.dragAdapter.notifyDataSetChanged();
            } else {
                if (PreferencesHelper.getInstance(this.dragFragment.getActivity()).getBoolean("sp_destination_key_dest_ite_unknown_drag_show", true)) {
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            dragFragment.showUnknownDragTip();
                        }
                    }, 200L);
                }
            }
            // The same z-order restore runs as in the miss branch, putting the POI row back above
            // the image area.
            this.dragFragment.scrollContainer.bringChildToFront(this.dragFragment.newPoiLayout);
            this.dragFragment.newPoiLayout.bringChildToFront(this.dragFragment.hrScrollView);
            this.dragFragment.scrollContainer.postInvalidate();
            this.dragFragment.newPoiLayout.postInvalidate();
            this.dragFragment.imgScrollView.setDrag(false);
            // The finish button is made visible only after a drop onto a cell that leaves the
            // image adapter with no items.
            if (this.dragFragment.dragAdapter.getItems().size() == 0) {
                this.dragFragment.finishButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
