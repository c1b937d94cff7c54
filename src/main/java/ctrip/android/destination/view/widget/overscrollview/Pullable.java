/*
 * Asked by PullToRefreshLayout before each new pull, to decide which direction may start.
 */
package ctrip.android.destination.view.widget.overscrollview;

/**
 * A content view of PullToRefreshLayout: tells whether it is at its top (a pull down refreshes)
 * or at its bottom (a pull up loads more).
 */
public interface Pullable {
    boolean canPullDown();

    boolean canPullUp();
}
