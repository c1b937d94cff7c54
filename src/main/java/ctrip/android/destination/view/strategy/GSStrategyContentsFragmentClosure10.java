/*
 * Runnable that finds the fragment's shopping-or-food group in its expandable list, measures that
 * group's rows and starts the flash view over them at their on-screen position. Any failure while
 * reading rows is caught, so the flash is simply skipped.
 */
package ctrip.android.destination.view.strategy;

import android.view.View;

import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.GSViewCompatUtil;

class GSStrategyContentsFragmentClosure10 implements Runnable {
    final GSStrategyContentsFragment fragment;

    GSStrategyContentsFragmentClosure10(GSStrategyContentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        int[] location = new int[2];
        int shoppingOrFoodPosition = this.fragment.getShoppingOrFoodPosition();
        int childIndex = GSViewCompatUtil.flatPositionOf(this.fragment.mListView, shoppingOrFoodPosition);
        // ViewGroup.getChildAt returns null for an index outside the laid-out children. The next
        // call then throws, and the catch below turns that into no flash. The same holds for any
        // child row past the visible range.
        try {
            View view = this.fragment.mListView.getChildAt(childIndex);
            view.getLocationOnScreen(location);
            // Total height of the group row plus all of its child rows
            int measuredHeight = view.getMeasuredHeight() + 0;
            for (int i = 1; i <= this.fragment.mListView.getExpandableListAdapter().getChildrenCount(shoppingOrFoodPosition); i++) {
                measuredHeight += this.fragment.mListView.getChildAt(childIndex + i).getMeasuredHeight();
            }
            // The row's screen y is shifted up by 50dp and the status bar height. For example, y
            // 600 with 50dp = 150px at density 3 and a 72px status bar gives a top of 378.
            int top = location[1] - GSDeviceHelper.dipToPx(50.0f) - GSDeviceHelper.getStatusBarHeight();
            this.fragment.mFlashView.start(top, measuredHeight, 1000, 4.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
