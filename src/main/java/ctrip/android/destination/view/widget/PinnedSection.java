/*
 * Holds the pinned-row state for a list that calls it in this order: update on each scroll and
 * layout, draw from dispatchDraw, and onTouch before dispatching a touch. update picks the section
 * row and gets a separate copy of it from the adapter, measured to the list's inner width. draw
 * paints that copy at pinnedTop, with an optional shadow. onTouch hit-tests against the same
 * pinnedTop and height. The copy is never added to the list as a child.
 */
package ctrip.android.destination.view.widget;

import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Keeps the header row of the section in view drawn at the top of a list: the last pinned row at
 * or above the first visible row, pushed up by the next pinned row as it arrives. A tap on it
 * clicks that row. The list says which rows are pinned.
 */
final class PinnedSection {

    interface Rows {
        boolean isPinned(int position);
    }

    private final ListView list;
    private final Rows rows;
    /**
     * A top-to-bottom fade drawn just under the pinned copy, shadowHeight pixels tall.
     */
    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[] {0x40000000, 0x00000000});
    private final int shadowHeight;
    private boolean shadowVisible = true;
    private View pinned;
    /**
     * List position the copy was made from, or -1 when nothing is pinned. A change in it means the
     * copy must be rebuilt.
     */
    private int pinnedPosition = -1;
    /**
     * Top of the copy in list coordinates. It is the top padding, or less while the next section
     * row pushes the copy up.
     */
    private int pinnedTop;
    /**
     * Decided on ACTION_DOWN only, so a gesture that starts outside the copy is never claimed,
     * even after it slides onto the copy.
     */
    private boolean touchOnPinned;

    PinnedSection(ListView list, Rows rows) {
        this.list = list;
        this.rows = rows;
        shadowHeight = (int) (6 * list.getResources().getDisplayMetrics().density);
    }

    void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        list.invalidate();
    }

    /** Finds the section row for the rows in view; call on each scroll and layout. */
    void update() {
        ListAdapter adapter = list.getAdapter();
        int first = list.getFirstVisiblePosition();
        int section = -1;
        if (adapter != null && list.getChildCount() > 0) {
            // Scans upward from the first visible row, clamped to the last adapter position. The
            // first pinned row found is the section. Example: first visible 12 with section rows
            // at 3 and 9 gives 9.
            for (int p = Math.min(first, adapter.getCount() - 1); p >= 0; p--) {
                if (rows.isPinned(p)) {
                    section = p;
                    break;
                }
            }
        }
        // The section row itself at the very top needs no copy.
        if (section < 0 || section == first && list.getChildAt(0).getTop() >= list.getPaddingTop()) {
            // Resetting pinnedPosition forces a fresh copy once one is needed again.
            pinned = null;
            pinnedPosition = -1;
            return;
        }
        if (section != pinnedPosition || pinned == null) {
            // The old copy goes back to the adapter as convertView only when the new section row
            // has the same view type, so the adapter can rebind it. Otherwise the adapter makes a
            // new view.
            pinned = adapter.getView(section, pinned != null && adapter.getItemViewType(section)
                    == adapter.getItemViewType(pinnedPosition) ? pinned : null, list);
            int width = list.getWidth() - list.getPaddingLeft() - list.getPaddingRight();
            // Exact inner width and unbounded height, so the copy is as tall as its own content.
            pinned.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            pinned.layout(0, 0, pinned.getMeasuredWidth(), pinned.getMeasuredHeight());
            pinnedPosition = section;
        }
        // The copy sits at the top padding unless the next section row below comes within the
        // copy's height. Example: a copy 40 px high, padding 0, and the next section row's top at
        // 25 give pinnedTop -15, so 15 px slide off the top.
        pinnedTop = list.getPaddingTop();
        // Starts at child 1, since child 0 is the first visible row, which the upward scan already
        // covered.
        for (int i = 1; i < list.getChildCount(); i++) {
            int p = first + i;
            if (p < adapter.getCount() && rows.isPinned(p)) {
                View next = list.getChildAt(i);
                pinnedTop = Math.min(pinnedTop, next.getTop() - pinned.getMeasuredHeight());
                break;
            }
        }
    }

    void draw(Canvas canvas) {
        if (pinned == null) {
            return;
        }
        int save = canvas.save();
        // From here the canvas uses the copy's own coordinates. The left padding lines the copy up
        // with the rows.
        canvas.translate(list.getPaddingLeft(), pinnedTop);
        pinned.draw(canvas);
        if (shadowVisible) {
            shadow.setBounds(0, pinned.getMeasuredHeight(), pinned.getMeasuredWidth(),
                    pinned.getMeasuredHeight() + shadowHeight);
            shadow.draw(canvas);
        }
        canvas.restoreToCount(save);
    }

    /** True when the touch was a tap on the pinned row, which then clicks it. */
    boolean onTouch(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Uses the same top and height that draw uses, so the tappable band matches the copy.
            // The shadow is not part of it.
            touchOnPinned = pinned != null && ev.getY() >= pinnedTop
                    && ev.getY() <= pinnedTop + pinned.getMeasuredHeight();
        }
        // Events outside the band, or in a gesture that did not start on the copy, go on to the
        // list.
        if (!touchOnPinned || pinned == null || ev.getY() < pinnedTop
                || ev.getY() > pinnedTop + pinned.getMeasuredHeight()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Reports the list position and the adapter's id for it, as a tap on the real row
            // would.
            list.performItemClick(pinned, pinnedPosition, list.getAdapter().getItemId(pinnedPosition));
        }
        return true;
    }
}
