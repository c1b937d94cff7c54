/*
 * Moves the pager one page per tick and re-posts itself, bouncing between the first and last page
 * instead of wrapping. With totalCount 3 and a start at 0, the positions go 1, 2, 1, 0, 1 and so
 * on.
 */
package ctrip.android.destination.view.common.slide;

class MoveRunnable implements Runnable {
    final AbsSlideFragment fragment;
    private boolean reverse;
    private int totalCount;

    public MoveRunnable(AbsSlideFragment fragment, int count) {
        this.fragment = fragment;
        reverse = false;
        totalCount = count;
    }
    public void run() {
        // With zero or one page it returns without re-posting, so auto-advance stops until
        // resetMovingCity posts it again.
        if (totalCount <= 1) {
            return;
        }
        // Starts from the current page, so a manual swipe shifts where the next move goes.
        int pos = fragment.slideView.getCurrentItem();
        if (reverse) {
            pos--;
            if (pos < 0) {
                reverse = false;
                pos = 1;
            }
        } else {
            pos++;
            if (pos == totalCount) {
                reverse = true;
                // At the end it turns back: with totalCount 3, pos reaches 3 and becomes 1.
                pos = totalCount - 2;
            }
        }
        fragment.slideView.setCurrentItem(pos, true);
        fragment.mHandler.postDelayed(fragment.mMoveRunable, AbsSlideFragment.CITY_MOVE_TIME);
    }
}
